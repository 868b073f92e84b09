/*
 * Sets up the shelf's GDPR consent settings page on top of a shared base fragment, which supplies
 * the layout binding and the setListeners helper. This subclass names GdprShelfViewModel as its
 * view model type and reports the page to tracking under a fixed screen name. In initializePage it
 * hands each SDK's allow and deny check boxes to setListeners, together with the injected
 * application info.
 */
package com.taltatia.zenrorix.shelf.gdpr

import android.widget.CheckBox
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.zenrorix.commongdpr.fragments.BaseGdprSdkSelectionFragment
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import javax.inject.Inject

internal class GdprShelfSdkSelectionFragment : BaseGdprSdkSelectionFragment<GdprShelfViewModel>(), TrackableScreen {

    override val viewModelType: Class<GdprShelfViewModel> = GdprShelfViewModel::class.java

    override val screenData: TrackableScreenData = screen("gdpr_consent_settings")

    /**
     * Field-injected, so it must be set before initializePage runs; reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var applicationInfo: ApplicationInfo

    /**
     * Wires nine SDKs, each as an Sdks constant plus its allow and deny check boxes from one
     * section of the binding. sdk is reassigned before every call, so each pair is matched to its
     * own constant.
     */
    override fun initializePage() {
        var sdk = Sdks.LOCALYTICS
        setListeners(applicationInfo, sdk, binding.gdprSectLocalytics.sdkAllowLocalytics, binding.gdprSectLocalytics.sdkDenyLocalytics)
        sdk = Sdks.FACEBOOK
        setListeners(applicationInfo, sdk, binding.gdprSectFacebook.sdkAllowFacebook, binding.gdprSectFacebook.sdkDenyFacebook)
        sdk = Sdks.APPNEXUS
        setListeners(applicationInfo, sdk, binding.gdprSectAppnexus.sdkAllowAppnexus, binding.gdprSectAppnexus.sdkDenyAppnexus)
        sdk = Sdks.ADJUST
        setListeners(applicationInfo, sdk, binding.gdprSectAdjust.sdkAllowAdjust, binding.gdprSectAdjust.sdkDenyAdjust)
        sdk = Sdks.ZENDESK
        setListeners(applicationInfo, sdk, binding.gdprSectZendesk.sdkAllowZendesk, binding.gdprSectZendesk.sdkDenyZendesk)
        sdk = Sdks.FIREBASE
        setListeners(applicationInfo, sdk, binding.gdprSectFirebase.sdkAllowFirebase, binding.gdprSectFirebase.sdkDenyFirebase)
        sdk = Sdks.REMARKETING
        setListeners(applicationInfo, sdk, binding.gdprSectCookiesRemarketing.sdkAllowCookiesRemarketing, binding.gdprSectCookiesRemarketing.sdkDenyCookiesRemarketing)
        sdk = Sdks.KRAKEN
        // KRAKEN is bound to the internal-tracking cookies section, and this line is where that
        // pairing is made.
        setListeners(applicationInfo, sdk, binding.gdprSectCookiesInternalTracking.sdkAllowInternalTracking, binding.gdprSectCookiesInternalTracking.sdkDenyInternalTracking)
        sdk = Sdks.RADAR
        setListeners(applicationInfo, sdk, binding.gdprSectRadar.sdkAllowRadar, binding.gdprSectRadar.sdkDenyRadar)
    }
}
