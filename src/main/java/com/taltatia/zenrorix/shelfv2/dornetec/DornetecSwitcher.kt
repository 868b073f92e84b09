/*
 * Declares what the shelf screen asks for to build one dornetec mode: the item model, the adapter
 * delegate that renders it, and the fragment and view-model behaviour modifiers.
 * requestFragmentBehaviorModifier takes a delegate of the type requestAdapter returns, so the
 * fragment modifier can act on the banner delegate that the adapter uses.
 */
package com.taltatia.zenrorix.shelfv2.dornetec

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.banner.AdViewListener
import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemAdapterAbstractDelegate
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.dornetec.fragment.AbstractFragmentBehaviorModifier
import com.taltatia.zenrorix.shelfv2.dornetec.vm.AbstractViewModelBehaviorModifier
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

import kotlin.Pair

/**
 * Factory for the dornetec pieces. Each method returns the variant for one mode, placeholder or
 * normal.
 */
interface DornetecSwitcher {
    /**
     * isPlaceholder is a request that an implementation may override depending on its mode.
     */
    fun requestItemModel(
        keys: List<Pair<String, String>>,
        isPlaceholder: Boolean
    ): ShelfListItemModel.AppNexusItemModel

    fun requestAdapter(
        context: Context,
        listener: AdViewListener,
        impressionTracker: ImpressionTracker
    ): AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>

    fun requestFragmentBehaviorModifier(
        shelfList: RecyclerView,
        adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>,
        appnexusDelegate: AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>
    ) : AbstractFragmentBehaviorModifier

    fun requestViewModelBehaviorModifier(): AbstractViewModelBehaviorModifier
}
