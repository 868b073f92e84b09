/*
 * Shows the feature flag debug screen in Compose, and the screen's back button finishes this
 * activity.
 */
package com.taltatia.feature_ab_test.debug.feature_flag

import androidx.compose.runtime.Composable
import app.base.ComposeActivity
import featureflag.ui.FeatureFlagScreen

class ExperimentDebugActivity : ComposeActivity() {

    @Composable
    override fun Content() {
        FeatureFlagScreen(
            onBackButtonClick = {
                finish()
            }
        )
    }
}
