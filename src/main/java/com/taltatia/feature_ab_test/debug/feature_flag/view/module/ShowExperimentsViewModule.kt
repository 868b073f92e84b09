package com.taltatia.feature_ab_test.debug.feature_flag.view.module

import com.taltatia.feature.common.fragment.ComposeViewModule
import featureflag.FeatureFlagEvent
import featureflag.FeatureFlagState

/**
 * Takes the same event and state types as ShowErrorViewModule.
 */
class ShowExperimentsViewModule : ComposeViewModule<FeatureFlagEvent, FeatureFlagState>() {
    override suspend fun handleState(state: FeatureFlagState) {
        // State changes are not rendered by this module.
    }
}
