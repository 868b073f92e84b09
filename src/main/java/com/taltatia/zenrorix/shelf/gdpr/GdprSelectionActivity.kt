/*
 * Shows the GDPR consent flow for the shelf UI and handles the location callbacks from its
 * fragments. On first creation it puts a GdprFragment into the container, and it ignores the back
 * button. startSdk starts the third-party SDKs and marks onboarding as seen. requestDeviceLocation
 * either uses a permission the app already has or asks the system for it, logging the dialog's
 * impression and the user's answer. Once permission is granted, findUserLocation stores the GPS
 * location, reads it back and closes the activity.
 */
package com.taltatia.zenrorix.shelf.gdpr

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.DeviceUtils
import com.taltatia.zenrorix.architecture.BaseMvvmActivity
import com.taltatia.zenrorix.onboarding.gdpr.GdprViewModel
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyManager
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.BasicUiImpression
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.tracking.events.GdprLocationOptInEvent
import com.taltatia.zenrorix.tracking.events.LocationEventType
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.util.trackingName
import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.taltatia.location.domain.model.isAllowed
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import de.zenrorix.android.databinding.ActivityGdprSelectionBinding
import fr.taltatia.android.R
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch

class GdprSelectionActivity : BaseMvvmActivity<GdprViewModel>(), TrackableScreen, GdprLocationListener {
    override val screenData: TrackableScreenData = screen("gdpr_consent")
    private var locationUpdateDisposable: Disposable? = null
    private lateinit var binding: ActivityGdprSelectionBinding
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var thirdPartyManager: ThirdPartyManager
    @Inject
    lateinit var deviceUtils: DeviceUtils
    @Inject
    lateinit var requestLocationPermissionsUseCase: RequestLocationPermissionsUseCase
    @Inject
    lateinit var hasLocationPermissionsUseCase: HasLocationPermissionsUseCase
    @Inject
    lateinit var setGpsUserLocationUseCase: SetGpsUserLocationUseCase
    @Inject
    lateinit var getUserLocationUseCase: GetUserLocationUseCase

    override fun getViewModelType(): Class<GdprViewModel> = GdprViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only smartphones are locked to sensor portrait; other devices keep the default
        // orientation.
        if (deviceUtils.isSmartphone) {
            requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gdpr_selection)

        // After recreation the fragment manager restores the existing GdprFragment, so adding it
        // again would put a second one into the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.gdprSelectionContainer, GdprFragment()
                )
                commit()
            }
        }
    }

    override fun onDestroy() {
        locationUpdateDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Back does nothing, so this screen closes only when one of the location callbacks below calls
     * finish().
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun startSdk() {
        thirdPartyManager.initThirdParties()
        // appSettings comes from the base activity; this flag is set on both accept and deny,
        // because the fragment calls startSdk in both cases.
        appSettings.tracking.hasSeenGdprOnboarding = true
    }

    override fun onLocationPermissionDenied() {
        finish()
    }

    override fun requestDeviceLocation() {
        // Fast path: if permission is already held, there is no dialog and no dialog tracking.
        if (hasLocationPermissionsUseCase.run()) {
            findUserLocation()
            return
        }
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the permission request returns.
        lifecycleScope.launch {
            trackingEventNotifier.notifyEvent(
                BasicUiImpression(
                    featureName = FeatureName.LocationSystemPermissionDialog
                )
            )
            val result = requestLocationPermissionsUseCase.run()
            // Results with no trackingName send no interaction event.
            result.trackingName?.let {
                trackingEventNotifier.notifyEvent(
                    BasicUiInteraction(
                        feature = FeatureName.LocationSystemPermissionDialog,
                        element = it
                    )
                )
            }
            if (result.isAllowed) {
                findUserLocation()
                return@launch
            }
            // Only a permanent denial closes the screen here; any other result that is not allowed
            // leaves the activity open.
            if (result == LocationPermissionOptInState.PERMANENTLY_DENIED) {
                finish()
            }
        }
    }

    private fun findUserLocation() {
        lifecycleScope.launch {
            // The GPS location is stored first and then read back; the read may return a different
            // UserLocation type, and that case is only logged. Either way the activity finishes.
            setGpsUserLocationUseCase.run()
            val gpsUserLocation = getUserLocationUseCase.run()
            if (gpsUserLocation is UserLocation.GpsUserLocation) {
                Hipster.d("Got location: %s", gpsUserLocation)
            } else {
                Hipster.d("Could not get user location during onboarding")
            }
            finish()
        }

        // This runs right after the coroutine starts, so the opt-in event is sent before the
        // location lookup finishes.
        trackingEventNotifier.notifyEvent(GdprLocationOptInEvent(false, LocationEventType.AUTOMATIC))
    }
}
