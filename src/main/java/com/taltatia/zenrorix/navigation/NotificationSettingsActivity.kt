package com.taltatia.zenrorix.navigation

import android.os.Bundle
import android.view.MenuItem
import com.taltatia.zenrorix.gcm.GcmManager
import com.taltatia.zenrorix.navigation.fragment.NotificationSettingsFragment
import fr.taltatia.android.R
import javax.inject.Inject

/**
 * In-app notification settings, for Android versions without the system's per-app notification
 * page. Hosts [NotificationSettingsFragment]; when the user leaves, the push registration is sent
 * again so the backend knows the current choice.
 */
class NotificationSettingsActivity : BaseFragmentActivity() {

    @Inject
    lateinit var gcmManager: GcmManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_toolbar)
        initToolBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.notification_settings_title)
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, NotificationSettingsFragment())
                .commit()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            gcmManager.forceGcmRegistration()
            gcmManager.updateGcmRegistration()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
