package com.taltatia.zenrorix.favorites

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase
import com.taltatia.zenrorix.favorites.data.FavoritesDatabaseImpl
import com.taltatia.zenrorix.favorites.interactor.FavoritesInteractor
import com.taltatia.zenrorix.favorites.presenter.FavoritesPresenter

import dagger.Binds
import dagger.Module

/**
 * Binds the favorites contract to its implementations. Only the database binding carries
 * ApplicationScope, so a single FavoritesDatabaseImpl is shared for that scope's lifetime.
 */
@Module
abstract class FavoritesModule {

    /**
     * Provides the interactor.
     *
     * @param interactor The interactor instance.
     *
     * @return The interactor instance.
     */
    @Binds
    internal abstract fun provideFavoriteInteractor(interactor: FavoritesInteractor): FavoritesContract.Interactor

    /**
     * Provides the presenter.
     *
     * @param presenter The presenter instance.
     *
     * @return The presenter instance.
     */
    @Binds
    internal abstract fun provideFavoritePresenter(presenter: FavoritesPresenter): FavoritesContract.Presenter

    /**
     * Provides the single instance of data source.
     *
     * @param database The data source instance.
     *
     * @return The database instance.
     */
    @ApplicationScope
    @Binds
    internal abstract fun providesFavoriteDatabase(database: FavoritesDatabaseImpl): FavoritesDatabase
}
