/*
 * Chooses between the placeholder variant and the normal variant of every dornetec part, based on
 * one feature flag. The flag is read once in the constructor, so one instance gives the same mode
 * for all four requests and keeps the model, adapter delegate, fragment modifier and view-model
 * modifier in agreement. A flag change after construction has no effect on an existing instance.
 */
package com.taltatia.zenrorix.shelfv2.dornetec

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.banner.AdViewListener
import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemAdapterAbstractDelegate
import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemAdapterDelegate
import com.taltatia.zenrorix.shelfv2.adapter.dornetec.AppNexusItemPlaceholderAdapterDelegate
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.dornetec.fragment.AbstractFragmentBehaviorModifier
import com.taltatia.zenrorix.shelfv2.dornetec.fragment.NormalFragmentBehaviorModifier
import com.taltatia.zenrorix.shelfv2.dornetec.fragment.DornetecPlaceholderFragmentBehaviorModifier
import com.taltatia.zenrorix.shelfv2.dornetec.vm.AbstractViewModelBehaviorModifier
import com.taltatia.zenrorix.shelfv2.dornetec.vm.NormalViewModelBehaviorModifier
import com.taltatia.zenrorix.shelfv2.dornetec.vm.DornetecPlaceholderViewModelBehaviorModifier
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

import kotlin.Pair

@ApplicationScope
class DornetecSwitcherImpl(
    featureFlagResolver: FeatureFlagResolver
) : DornetecSwitcher {

    private val usePlaceholder = featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.DorneTecPlaceholder)

    /**
     * With the flag on, the caller's isPlaceholder is ignored and every model is built with false.
     * With the flag off, the argument is passed through unchanged, so (keys, true) yields a model
     * whose isPlaceholder is true.
     */
    override fun requestItemModel(
        keys: List<Pair<String, String>>,
        isPlaceholder: Boolean
    ): ShelfListItemModel.AppNexusItemModel = if (usePlaceholder) {
        ShelfListItemModel.AppNexusItemModel(
            keys,
            isPlaceholder = false
        )
    } else {
        ShelfListItemModel.AppNexusItemModel(
            keys,
            isPlaceholder
        )
    }

    override fun requestAdapter(
        context: Context,
        listener: AdViewListener,
        impressionTracker: ImpressionTracker
    ): AppNexusItemAdapterAbstractDelegate<ShelfListItemModel> = if (usePlaceholder) {
        // Both delegates take the same constructor arguments, so switching modes needs no change
        // where this is called.
        AppNexusItemPlaceholderAdapterDelegate(context, listener, impressionTracker)
    } else {
        AppNexusItemAdapterDelegate(context, listener, impressionTracker)
    }

    override fun requestFragmentBehaviorModifier(
        shelfList: RecyclerView,
        adapter: DelegateRecyclerViewAdapter<ShelfListItemModel>,
        appnexusDelegate: AppNexusItemAdapterAbstractDelegate<ShelfListItemModel>
    ): AbstractFragmentBehaviorModifier = if (usePlaceholder) {
        // The placeholder modifier never scrolls to the dornetec item on request. After an insert,
        // it scrolls up only when a topic shelf appears near the top.
        DornetecPlaceholderFragmentBehaviorModifier(shelfList, adapter, appnexusDelegate)
    } else {
        NormalFragmentBehaviorModifier(shelfList, adapter, appnexusDelegate)
    }

    override fun requestViewModelBehaviorModifier(): AbstractViewModelBehaviorModifier = if (usePlaceholder) {
        DornetecPlaceholderViewModelBehaviorModifier()
    } else {
        NormalViewModelBehaviorModifier()
    }
}
