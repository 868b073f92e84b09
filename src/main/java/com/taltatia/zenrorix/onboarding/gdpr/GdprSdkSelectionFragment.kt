/*
 * Builds the onboarding consent settings page, where each SDK section of the layout gets its allow
 * and deny controls wired through the base class's setListeners, together with the matching Sdks
 * entry. The privacy link's text is rendered as HTML, and a tap on it goes to the view model. The
 * base class gets the screen's tracking data and the view model class through overrides.
 * applicationInfo has to be assigned before initializePage runs, because every setListeners call
 * passes it.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import androidx.core.text.HtmlCompat
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.zenrorix.commongdpr.fragments.BaseGdprSdkSelectionFragment
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import fr.taltatia.android.R

class GdprSdkSelectionFragment : BaseGdprSdkSelectionFragment<GdprViewModel>(), TrackableScreen {

    /**
     * As a lateinit property, reading it before assignment throws
     * UninitializedPropertyAccessException instead of giving null.
     */
    lateinit var applicationInfo: ApplicationInfo

    override val screenData = TrackableScreenData("onboarding_gdpr_consent_settings", false, true)

    override val viewModelType = GdprViewModel::class.java

    /**
     * Nine SDKs get toggles here; APPTIMIZE and GEOLOCATION from Sdks get none on this page.
     */
    override fun initializePage() {

        setListeners(
            applicationInfo,
            Sdks.LOCALYTICS,
            binding.gdprSectLocalytics.sdkAllowLocalytics,
            binding.gdprSectLocalytics.sdkDenyLocalytics
        )

        setListeners(
            applicationInfo,
            Sdks.FACEBOOK,
            binding.gdprSectFacebook.sdkAllowFacebook,
            binding.gdprSectFacebook.sdkDenyFacebook
        )

        setListeners(
            applicationInfo,
            Sdks.APPNEXUS,
            binding.gdprSectAppnexus.sdkAllowAppnexus,
            binding.gdprSectAppnexus.sdkDenyAppnexus
        )

        setListeners(
            applicationInfo,
            Sdks.ADJUST,
            binding.gdprSectAdjust.sdkAllowAdjust,
            binding.gdprSectAdjust.sdkDenyAdjust
        )

        setListeners(
            applicationInfo,
            Sdks.ZENDESK,
            binding.gdprSectZendesk.sdkAllowZendesk,
            binding.gdprSectZendesk.sdkDenyZendesk
        )

        setListeners(
            applicationInfo,
            Sdks.FIREBASE,
            binding.gdprSectFirebase.sdkAllowFirebase,
            binding.gdprSectFirebase.sdkDenyFirebase
        )

        // The remarketing and internal tracking sections are bound to REMARKETING and KRAKEN, and
        // these two are the choices that onUserConfirmSelection in the view model checks.
        setListeners(
            applicationInfo,
            Sdks.REMARKETING,
            binding.gdprSectCookiesRemarketing.sdkAllowCookiesRemarketing,
            binding.gdprSectCookiesRemarketing.sdkDenyCookiesRemarketing
        )

        setListeners(
            applicationInfo,
            Sdks.KRAKEN,
            binding.gdprSectCookiesInternalTracking.sdkAllowInternalTracking,
            binding.gdprSectCookiesInternalTracking.sdkDenyInternalTracking
        )

        setListeners(
            applicationInfo,
            Sdks.RADAR,
            binding.gdprSectRadar.sdkAllowRadar,
            binding.gdprSectRadar.sdkDenyRadar
        )

        // FROM_HTML_MODE_LEGACY parses the string resource's markup, so its formatting shows as
        // styled text rather than raw tags.
        binding.gdprSectCookiesPrefs.gdprPrivacyPage.text = HtmlCompat.fromHtml(getString(R.string.gdpr_welcome_privacy_link), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.gdprSectCookiesPrefs.gdprPrivacyPage.setOnClickListener {
            // The view model answers this by posting the Privacy_page navigation event.
            viewModel.onGdprPrivacyPageClicked()
        }
    }

}
