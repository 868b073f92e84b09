/*
 * Checks how GetLocationPermissionOptInStateUseCase turns the granted location permissions and the
 * stored blocked mark into an opt-in state. Robolectric's shadow application grants the
 * permissions, and the use case reads them through a real PermissionManager. Each run can also
 * rewrite the mark in LocationSettings.
 */
package com.taltatia.location

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.taltatia.location.domain.model.LocationPermissionOptInState
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings
import com.taltatia.settings.SettingsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location permission state that the tour, the location screen and the geofences read: the
 * granted permissions decide, and the stored "permanently denied" mark only counts while the
 * foreground permission is missing. Settings come from the app's settings module.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPermissionStateRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var locationSettings: LocationSettings
    private lateinit var useCase: GetLocationPermissionOptInStateUseCase

    @Before
    fun setUp() {
        // Koin gets the app context before the settings module is built, and tearDown stops it so
        // the next test can start Koin again.
        startKoin { androidContext(app) }
        locationSettings = SettingsModule(false).appSettings.location
        useCase = GetLocationPermissionOptInStateUseCase(PermissionManager(app), locationSettings)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aGrantedPermissionLiftsAStoredBlock() {
        // The mark is stored before any grant, so this shows that granted fine and coarse
        // permissions outrank it.
        locationSettings.isLocationPermissionBlocked = true
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Without background access the answer is "while in use", and running the use case clears
        // the stored mark.
        assertEquals(LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE, useCase.run())
        assertFalse(locationSettings.isLocationPermissionBlocked)
    }

    @Test
    fun aBlockWithoutPermissionIsPermanentAndBackgroundAloneIsNotEnough() {
        // With fresh settings and no grants the answer is plain DENIED, because no mark is stored
        // yet.
        assertEquals(LocationPermissionOptInState.DENIED, useCase.run())

        // Background access without a foreground permission still counts as DENIED.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(LocationPermissionOptInState.DENIED, useCase.run())

        locationSettings.isLocationPermissionBlocked = true
        // The mark now counts, and the run keeps it stored.
        assertEquals(LocationPermissionOptInState.PERMANENTLY_DENIED, useCase.run())
        assertTrue(locationSettings.isLocationPermissionBlocked)

        // Shadow grants add up, so background access from above plus fine and coarse gives
        // ALLOWED_ALWAYS even though the mark is set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(LocationPermissionOptInState.ALLOWED_ALWAYS, useCase.run())
    }
}
