/*
 * Maps a navigation privacy option type to a GdprType, so MoreMenu stays MoreMenu and Personalize
 * becomes PersonalizeAfterUpdate.
 */
package consent2

import app.gdpr2.GdprType
import app.navigation.params.PrivacyOptionsParams

internal fun PrivacyOptionsParams.PrivacyOptionType.mapToGdprType() =
    when (this) {
        PrivacyOptionsParams.PrivacyOptionType.MoreMenu -> GdprType.MoreMenu
        PrivacyOptionsParams.PrivacyOptionType.Personalize -> GdprType.PersonalizeAfterUpdate
    }
