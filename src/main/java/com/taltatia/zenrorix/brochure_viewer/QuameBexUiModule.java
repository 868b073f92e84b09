/*
 * Binds three interfaces to their implementations. Each method returns its argument unchanged, so
 * the implementation class's own injectable constructor decides how it is built.
 */
package com.taltatia.zenrorix.brochure_viewer;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverview;
import com.taltatia.zenrorix.brochure_viewer.pages_overview.PagesOverviewPresenter;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochures;
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresPresenter;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl;

import dagger.Provides;

@dagger.Module
public class QuameBexUiModule {

    @Provides
    @ApplicationScope
    QuameBexNextBrochureManager providesQuameBexNextBrochureManager(QuameBexNextBrochureManagerImpl impl){
        return impl;
    }

    /**
     * This binding has no scope, so each request gets whatever the PagesOverviewPresenter binding
     * yields, which is a new presenter unless that class is scoped itself.
     */
    @Provides
    PagesOverview.Presenter providesPagesOverviewPresenter(PagesOverviewPresenter presenter){
        return presenter;
    }

    @Provides
    SimilarBrochures.Presenter providesSimilarBrochuresPresenter(SimilarBrochuresPresenter presenter){
        return presenter;
    }

}
