/*
 * Holds the Adjust app token, an installation id key and the event key strings as one immutable
 * value.
 */
package app.adjust

/**
 * Every property is a non-null String with no default, so each key must be given when the config
 * is built. As a data class it gets generated equals, hashCode, copy and toString. The numbered
 * brochure view keys run from 2 to 15, then 20, with none for 16 through 19.
 */
data class AdjustConfig(
    val installationIdKey: String,
    val appToken: String,
    val eventKeyAppStart: String,
    val eventKeyFavoriteAdded: String,
    val eventKeyFavoriteRemoved: String,
    val eventKeyRemarketingOptInFacebook: String,
    val eventKeyRemarketingOptOutFacebook: String,
    val eventKeyRemarketingOptInGoogle: String,
    val eventKeyRemarketingOptOutGoogle: String,
    val eventKeyBrochureView: String,
    val eventOnboardingCompletedKey: String,

    val eventKeyBrochureView2Bv: String,
    val eventKeyBrochureView3Bv: String,
    val eventKeyBrochureView4Bv: String,
    val eventKeyBrochureView5Bv: String,
    val eventKeyBrochureView6Bv: String,
    val eventKeyBrochureView7Bv: String,
    val eventKeyBrochureView8Bv: String,
    val eventKeyBrochureView9Bv: String,
    val eventKeyBrochureView10Bv: String,
    val eventKeyBrochureView11Bv: String,
    val eventKeyBrochureView12Bv: String,
    val eventKeyBrochureView13Bv: String,
    val eventKeyBrochureView14Bv: String,
    val eventKeyBrochureView15Bv: String,
    val eventKeyBrochureView20Bv: String,
)
