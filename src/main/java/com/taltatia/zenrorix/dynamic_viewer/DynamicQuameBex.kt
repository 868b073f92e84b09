package com.taltatia.zenrorix.dynamic_viewer

import android.content.Intent

/**
 * Contract between view, presenter and interactor of the dynamic brochure viewer (DBV), which
 * shows a brochure page and product in a WebView.
 */
interface DynamicQuameBex {

    /**
     * Implemented by the screen hosting the WebView. The presenter calls it only after onCreate
     * has handed it over.
     */
    interface View {

        /**
         * Loads the given [url] within the WebView hosting the DBV.
         */
        fun loadUrl(url: String)

        /**
         * Opens the given [intent] parsed from a link clicked within the DBV.
         */
        fun openIntent(intent: Intent)
    }

    /**
     * onCreate must run before onViewCreated and shouldHandleIntentLink, because both use the view
     * and the config stored by onCreate.
     */
    interface Presenter {

        /**
         * Should be called when the DBV is created. Sets up all relevant data such as brochure
         * ID, publisher, or page type and tracks the newly opened DBV.
         */
        fun onCreate(view: View,
                     brochureId: Long,
                     publisherId: Long,
                     pageType: String?,
                     lat: Double,
                     lng: Double,
                     offerId: String?,
                     searchId: String?)

        /**
         * Should be called when the view of the DBV is created.
         */
        fun onCreateView()

        /**
         * Should be called when the DBV is destroyed.
         */
        fun onDestroy()

        /**
         * Should be called when the web view of the DBV was created. Builds the DBV URL from the
         * params passed in [onCreate] and loads it.
         */
        fun onViewCreated()

        /**
         * Should be called when the view of the DBV is destroyed.
         */
        fun onDestroyView()

        /**
         * Should be called whenever a new link within the dynamic brochure viewer was clicked.
         * Returns true if [url] is an intent link clicked while [currentUrl] belongs to the DBV;
         * in that case the intent parsed from the link, if valid, is opened.
         */
        fun shouldHandleIntentLink(url: String, currentUrl: String): Boolean
    }

    /**
     * Builds and checks URLs against the current API configuration and stores viewed brochures.
     */
    interface Interactor {

        /**
         * Construct the necessary URL to dynamic brochure viewer given the brochure, page, and offer
         * details.
         */
        fun constructDynamicBrochureUrl(listener: DynamicBrochureUrlPresenter,
                                        brochureId: Long,
                                        pageType: String?,
                                        lat: Double,
                                        lng: Double,
                                        offerId: String?,
                                        searchId: String?)

        /**
         * Records that the user has viewed a brochure.
         */
        fun insertReadBrochure(brochureId: Long, publisherId: Long)

        /**
         * Checks whether the given [url] is part of the DBV.
         */
        fun isUrlPartOfDynamicQuameBex(url: String): Boolean

        /**
         * Receives the built URL back from constructDynamicBrochureUrl.
         */
        interface DynamicBrochureUrlPresenter {

            /**
             * DynamicQuameBexInteractor calls this synchronously, before
             * constructDynamicBrochureUrl returns.
             */
            fun onDynamicBrochureUrlConstructed(url: String)
        }
    }
}
