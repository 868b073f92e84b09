/*
 * A settings screen that hosts InterestsFragment without its title, under a toolbar with an up
 * arrow. Pressing up opens HomeActivity with CLEAR_TOP and NEW_TASK and finishes this activity.
 * All other menu items are handled by the superclass.
 */
package com.taltatia.zenrorix.interests

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey

class InterestsSettingsActivity : BaseNavigationActivity(), ComposeScreen {
    override val component: PreferenceKey = createFullScreen("interests_picker")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interests_settings)
        setupToolbar()
        supportActionBar?.title = getString(R.string.interests_settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment is added only on first creation; after recreation it is restored and would
        // otherwise be duplicated.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.interests_settings,
                    InterestsFragment.newInstance(showTitle = false)
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the up arrow sends once it is enabled in onCreate.
        return if (item.itemId == android.R.id.home) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
