/*
 * Builds one AdjustConfig from string resources the first time strings is read and caches it.
 * Every argument is a String, so two swapped entries still compile. Any reorder or insertion
 * therefore has to be checked by hand against the constructor's parameter list, since it silently
 * shifts all later values.
 */
package app.tracking13

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.adjust.AdjustConfig
import de.zenrorix.android.R

/**
 * The context is captured by the lazy initializer, so resources are read only when strings is
 * first accessed, not at construction.
 */
@StabilityInferred(parameters = 0)
class StringResources(context: Context) {
  // Values are read from string resources and passed in constructor order
  val strings by lazy {
    // Twenty-six values: the installation id key, the app token, then event tokens. The unnumbered
    // brochure view sits before onboarding completed, and the numbered brochure views run from 2
    // to 15, then 20.
    AdjustConfig(
      context.getString(R.string.adjust_config_installation_id_key),
      context.getString(R.string.adjust_config_app_token),
      context.getString(R.string.adjust_config_event_app_start),
      context.getString(R.string.adjust_config_event_favorite_added),
      context.getString(R.string.adjust_config_event_favorite_removed),
      context.getString(R.string.adjust_config_event_remarketing_opt_in_facebook),
      context.getString(R.string.adjust_config_event_remarketing_opt_out_facebook),
      context.getString(R.string.adjust_config_event_remarketing_opt_in_google),
      context.getString(R.string.adjust_config_event_remarketing_opt_out_google),
      context.getString(R.string.adjust_config_event_brochure_view),
      context.getString(R.string.adjust_config_event_onboarding_completed),
      context.getString(R.string.adjust_config_event_brochure_view_2),
      context.getString(R.string.adjust_config_event_brochure_view_3),
      context.getString(R.string.adjust_config_event_brochure_view_4),
      context.getString(R.string.adjust_config_event_brochure_view_5),
      context.getString(R.string.adjust_config_event_brochure_view_6),
      context.getString(R.string.adjust_config_event_brochure_view_7),
      context.getString(R.string.adjust_config_event_brochure_view_8),
      context.getString(R.string.adjust_config_event_brochure_view_9),
      context.getString(R.string.adjust_config_event_brochure_view_10),
      context.getString(R.string.adjust_config_event_brochure_view_11),
      context.getString(R.string.adjust_config_event_brochure_view_12),
      context.getString(R.string.adjust_config_event_brochure_view_13),
      context.getString(R.string.adjust_config_event_brochure_view_14),
      context.getString(R.string.adjust_config_event_brochure_view_15),
      context.getString(R.string.adjust_config_event_brochure_view_20)
    )
  }
}
