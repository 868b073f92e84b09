/*
 * Debug feature-flag screen module that shows a state's message as a long Android toast for each
 * handled state that has a non-null message.
 */
package com.taltatia.feature_ab_test.debug.feature_flag.view.module

import android.widget.Toast
import com.taltatia.feature.common.fragment.ComposeViewModule
import featureflag.FeatureFlagEvent
import featureflag.FeatureFlagState

class ShowErrorViewModule : ComposeViewModule<FeatureFlagEvent, FeatureFlagState>() {
    override suspend fun handleState(state: FeatureFlagState) {
        state.message?.let { msg ->
            Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
        }
    }
}
