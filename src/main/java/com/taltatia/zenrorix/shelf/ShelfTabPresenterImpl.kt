/*
 * Sets the pager's offscreen limit from the number of home sections; setView must come before
 * init, because view is lateinit.
 */
package com.taltatia.zenrorix.shelf

import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider

class ShelfTabPresenterImpl( private val homeSectionsProvider: HomeSectionsProvider) : ShelfTabContract.Presenter {
    private lateinit var view: ShelfTabContract.View
    private var initiliazed: Boolean = false


    override fun init() {
        if (!initiliazed) {
            // With 4 sections the limit is 3, which keeps every other page alive from any
            // position.
            val numberOfPages = homeSectionsProvider.sections.size - 1;
            view.setupPagerView(numberOfPages)
        }
    }


    override fun setView(view: ShelfTabContract.View) {
        this.view = view
    }

    override fun destroy() {
    }
}
