/*
 * Exposes the generated styleable array and its attribute indices for a privacy switch; each index
 * is a position inside styleable, so an index is only meaningful with that array.
 */
package privacy

import de.zenrorix.android.R

/**
 * The attributes a privacy switch reads from its layout.
 */
object PrivacyOptionsSwitchAttrs {
    val styleable: IntArray = R.styleable.PrivacyOptionsSwitchView
    val titleAttr: Int = R.styleable.PrivacyOptionsSwitchView_privacySwitchTitle
    val moreLinkUrlAttr: Int = R.styleable.PrivacyOptionsSwitchView_privacySwitchMoreLinkUrl
    val switchCheckedAttr: Int = R.styleable.PrivacyOptionsSwitchView_privacySwitchChecked
    val switchEnabledAttr: Int = R.styleable.PrivacyOptionsSwitchView_privacySwitchEnabled
    val hideMoreLinkAttr: Int = R.styleable.PrivacyOptionsSwitchView_privacySwitchHideMoreLink
}
