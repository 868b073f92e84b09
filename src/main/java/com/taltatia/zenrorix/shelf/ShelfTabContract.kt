/*
 * Pairs the shelf pager view, which accepts an offscreen page limit, with the presenter that
 * drives it.
 */
package com.taltatia.zenrorix.shelf

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView

interface ShelfTabContract {
    interface View : BaseView<Presenter> {
        fun setupPagerView(offscreenTabLimit: Int)
    }

    interface Presenter : BasePresenter<View>
}
