/*
 * Onboarding GDPR consent screen: the shared GDPR fragment, bound to GdprViewModel and tracked as
 * onboarding_gdpr_consent.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import com.taltatia.zenrorix.commongdpr.fragments.BaseGdprFragment
import com.taltatia.zenrorix.tracking.screen.TrackableScreen

class OnboardingGdprFragment : BaseGdprFragment<GdprViewModel>(), TrackableScreen {

    override val screenData = screen("onboarding_gdpr_consent")

    override val viewModelType = GdprViewModel::class.java

}
