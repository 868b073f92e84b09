/*
 * Onboarding screen for location consent that builds on a shared base fragment and fills in its
 * privacy link and its two answer hooks. Accepting asks the hosting activity for device location,
 * denying asks for manual location, and both then call startSdk. The host is captured in onAttach,
 * so it must implement TourFragmentContainer.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import android.content.Context
import androidx.core.text.HtmlCompat
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment
import com.taltatia.zenrorix.commongdpr.fragments.BaseGdprLocationFragment
import com.taltatia.zenrorix.onboarding.TourFragmentContainer
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import fr.taltatia.android.R

class GdprLocationFragment : BaseGdprLocationFragment<GdprLocationViewModel>(),
    TrackableScreen {
    override val viewModelType: Class<GdprLocationViewModel>
        get() = GdprLocationViewModel::class.java

    override val screenData = TrackableScreenData("onboarding_geoconsent", false, true)

    private lateinit var listener: TourFragmentContainer

    override fun beforeViewCreated() {
        binding.gdprPrivacyPage.text = HtmlCompat.fromHtml(
            getString(R.string.gdpr_welcome_privacy_link),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.gdprPrivacyPage.setOnClickListener {
            val dialogFragment = PrivacyDialogFragment()
            dialogFragment.show(requireActivity().supportFragmentManager, PrivacyDialogFragment::class.java.name)
        }
    }

    override fun onAcceptClicked() {
        // Both answer paths request a location choice before startSdk.
        listener.requestDeviceLocation()
        listener.startSdk()
    }

    override fun onDenyClicked() {
        listener.requestManualLocation()
        listener.startSdk()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the activity, so a wrong host fails
            // on attach rather than on the first click.
            listener = activity as TourFragmentContainer
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement TourFragmentContainer")
        }
    }
}
