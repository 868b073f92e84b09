/*
 * Dagger module that binds the categories interactor, presenter and fetcher interfaces to their
 * concrete classes, so consumers depend only on Categories.Interactor, Categories.Presenter and
 * CategoryFetcher.
 */
package com.taltatia.zenrorix.categories;

import dagger.Module;
import dagger.Provides;

@Module
public class CategoriesModule {

    @Provides
    Categories.Interactor provideCategoriesInteractor(CategoriesInteractor interactor) {
        return interactor;
    }

    @Provides
    Categories.Presenter provideCategoriesPresenter(CategoriesPresenter presenter) {
        return presenter;
    }

    @Provides
    CategoryFetcher provideCategoryFetcher(CategoryFetcherImpl categoryFetcher) {
        return categoryFetcher;
    }
}
