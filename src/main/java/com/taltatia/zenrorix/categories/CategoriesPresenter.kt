/*
 * Drives the categories screen. init() creates a CompositeDisposable and loads categories from the
 * interactor on the io scheduler, then hands them on the ui scheduler to the attached view as a
 * list, an empty view or an error view. setView must come before init, because the broadcast
 * receiver is built around the view present at that moment. That receiver listens for local
 * "FavoriteIntentServiceFinished" broadcasts and asks the view to update. onPause unregisters the
 * receiver so the next init registers a fresh one, and destroy disposes pending loads and detaches
 * the view.
 */
package com.taltatia.zenrorix.categories

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.brochures.BrochureViewModel
import com.taltatia.zenrorix.brochures.BrochureViewModelMapper
import com.taltatia.zenrorix.favorites.data.Favorable
import com.taltatia.zenrorix.rx.SchedulersProvider
import io.reactivex.disposables.CompositeDisposable

class CategoriesPresenter(
    private val interactor: Categories.Interactor,
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val brochureViewModelMapper: BrochureViewModelMapper
) : Categories.Presenter {

    private var view: Categories.View? = null
    /**
     * Holds the latest successful result and starts as an empty list.
     */
    private var categories: List<CategoriesViewModel>
    private var messageReceiver: BroadcastReceiver? = null
    private var subscriptions: CompositeDisposable? = null

    /**
     * Keeps the view it was built with, so a later setView does not change whom it notifies until
     * the receiver is rebuilt.
     */
    private class CategoriesBroadcastReceiver(private val view: Categories.View) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            view.notifyUpdate()
        }
    }

    init {
        categories = ArrayList()
    }

    private fun loadCategories() {
        // With no composite (before init or after destroy), the safe call skips the whole add, so
        // interactor.categories is not evaluated and nothing loads.
        subscriptions?.add(interactor.categories
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({ categories ->
                this.categories = categories
                showCategories(categories)
            }, { throwable ->
                view?.showErrorView()
                Hipster.e(throwable)
            })
        )
    }

    private fun showCategories(categories: List<CategoriesViewModel>) {
        view?.let {
            // An empty result shows the empty view instead of an empty list.
            if (categories.isNotEmpty()) {
                it.showCategories(categories)
            } else {
                it.showEmptyView()
            }
        }
    }

    override fun destroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so it is cleared
        // here and the next init() creates a fresh one and loads again.
        subscriptions?.dispose()
        subscriptions = null
        view = null
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // Only an init() with no composite creates one and loads; later calls do not reload.
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
            loadCategories()
        }

        if (messageReceiver == null) {
            // With no view attached, no receiver is made and messageReceiver stays null, so a
            // later init tries again.
            view?.let { messageReceiver = CategoriesBroadcastReceiver(it) }
            messageReceiver?.let {
                LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("FavoriteIntentServiceFinished"))
            }
        }
    }

    override fun onCardLocationClicked(brochure: CategoryBrochureViewModel) {
        // Clicks are ignored while no view is attached.
        val view = view ?: return
        // Mall publishers are located by publisher id, and all others by brochure id and publisher
        // name.
        when (brochure.publisherType) {
            "MALL" -> view.showMallLocation(brochure.publisherId)
            else -> view.showRetailerLocation(brochure.id, brochure.publisherName)
        }
    }

    override fun onCategoryMoreClicked(category: CategoryHeaderViewModel) {
        // The category's brochures are mapped for the overflow list and tagged with the
        // SectorShelf feature.
        val brochureViewModels: List<BrochureViewModel> = brochureViewModelMapper.map(category.brochures, FeatureName.SectorShelf)
        view?.showOverflowBrochures(category.name, brochureViewModels)
    }

    override fun onDestroyView() {
        destroy()
    }

    override fun onFavoriteButtonClicked(favorable: Favorable) {
        // Toggling needs the view's activity, so it does nothing while no view is attached.
        view?.let { interactor.toggleFavorite(favorable, it.activity) }
    }

    override fun onPause() {
        // Clearing the field lets the next init register a new receiver.
        messageReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
            messageReceiver = null
        }
    }

    /**
     * Like swipe-to-refresh, this reloads only while a composite exists.
     */
    override fun onReloadClicked() {
        loadCategories()
    }

    override fun onSwipeToRefresh() {
        loadCategories()
    }

    override fun setView(categoriesView: Categories.View) {
        this.view = categoriesView
    }
}
