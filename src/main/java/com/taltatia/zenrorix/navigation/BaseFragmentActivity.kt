/*
 * Base activity that fills its injected fields through Dagger's AndroidInjection in onCreate. On
 * Android M and later it also gives the status bar a white background with dark icons. Subclasses
 * call initToolBar once their layout is set, and may keep tracking data in screen.
 */
package com.taltatia.zenrorix.navigation

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.tracking.platforms.agof.AgofManager
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.settings.AppSettings
import dagger.android.AndroidInjection
import fr.taltatia.android.R
import javax.inject.Inject

/**
 * Base Fragment Activity we extends with
 * - Inject fields
 */
abstract class BaseFragmentActivity : AppCompatActivity() {
    @Inject
    lateinit var tokenProvider: GcmManager

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var agofManager: AgofManager

    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    protected fun initToolBar(): Toolbar {
        // The current layout must contain R.id.toolbar; setSupportActionBar then makes it the
        // action bar.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        return toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate, so reading the lateinit fields before this point
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        // The light-status-bar flag needs API 23; it keeps the dark icons readable on the white
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }
    }

    protected var screen: TrackableScreenData? = null
}
