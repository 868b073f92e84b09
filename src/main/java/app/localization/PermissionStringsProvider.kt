/*
 * Supplies the HelpConfig texts for the location permission help and background-location dialogs
 * by reading string resources from the given Context. Each value is looked up once, when the
 * object is constructed, and stored for later reads.
 */
package app.localization

import android.content.Context
import app.help.HelpConfig
import de.zenrorix.android.R

class PermissionStringsProvider(context: Context) : HelpConfig {
    /**
     * Every property is a plain initialised val, so all lookups run in the constructor. A missing
     * resource fails construction rather than a later read. A language change after construction
     * is not reflected until a new instance is made.
     */
    override val locationHelpTitle = context.getString(R.string.permission_location_help_title)
    override val locationPermanentlyDeniedText = context.getString(R.string.permission_location_permanently_denied_text_android)
    override val locationHelpPositiveButton = context.getString(R.string.permission_location_help_positive_button)
    override val locationHelpBackgroundTitle = context.getString(R.string.permission_location_help_background_title)
    override val locationHelpBackgroundPositiveButton = context.getString(R.string.permission_location_help_background_message_positive_button)
    override val locationHelpBackgroundNegativeButton = context.getString(R.string.permission_location_help_background_message_negative_button)
    override val helpBackgroundLocationRationaleTitle = context.getString(R.string.permission_help_background_location_rationale_title)
    override val helpLocationTitle = context.getString(R.string.permission_help_location_title)
    override val helpNegativeButton = context.getString(R.string.permission_help_negative_button)
    override val helpLocationMessage = context.getString(R.string.permission_help_location_message)
    override val helpBackgroundMessage = context.getString(R.string.permission_help_background_message)
    override val helpPositiveButton = context.getString(R.string.permission_help_positive_button)
}
