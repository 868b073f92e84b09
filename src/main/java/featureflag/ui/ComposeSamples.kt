/*
 * Provides sample Compose content: a preview that builds one model per feature flag and per A/B
 * test, with random enabled states, and passes them to showExperimentList with no-op callbacks. It
 * also provides two button label slots that show the platform OK and Cancel strings.
 */
package featureflag.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.experiments.AbTest
import app.experiments.FeatureFlag
import variant.VariantModel.DynamicVariableModel
import variant.VariantModel.FeatureFlagModel
import kotlin.random.Random

object ComposeSamples {

    val listPreview: @Composable () -> Unit = {
        val flags = FeatureFlag.entries.map {
            // Random.nextBoolean runs inside the composable lambda, so the enabled states can
            // differ each time it composes.
            FeatureFlagModel(entry = it, enabled = Random.nextBoolean())
        }
        val abTests = AbTest.entries.map {
            DynamicVariableModel(
                abTest = it,
                name = it.name,
                value = "",
                enabled = Random.nextBoolean()
            )
        }
        showExperimentList(
            error = { },
            state = listOf(flags, abTests).flatten(),
            onFlagEnabled = {},
            onVariantSelected = {}
        )
    }

    val ButtonStartLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    val ButtonEndLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }
}
