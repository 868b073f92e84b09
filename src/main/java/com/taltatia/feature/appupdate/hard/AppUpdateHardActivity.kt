/*
 * Shows a blocking app-update screen that the user cannot back out of. start() puts the update
 * info into an Intent extra, launches this activity so that it clears the whole task, and finishes
 * the caller. onCreate reads the extra back and adds the fragment only on a fresh start. If the
 * extra is missing, the activity closes at once.
 */
package com.taltatia.feature.appupdate.hard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.base.BaseActivity
import app.util.getParcelableExtraCompat
import app.brochure9.AppUpdateInfo.Hard as AppUpdateInfo
import ids.LayoutIds
import app.resources.ViewIds

class AppUpdateHardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.appUpdateHard)
        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already holds, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val data = intent.getParcelableExtraCompat(AppUpdateLauncher.APP_UPDATE_INFO, AppUpdateInfo::class.java)

            // Without update info there is nothing to show, so the screen closes immediately.
            if (data == null) {
                finish()
            } else {
                supportFragmentManager.commit {
                    add(ViewIds.fragmentContainer, AppUpdateHardFragment.newInstance(data))
                }
            }
        }
    }

    companion object AppUpdateLauncher {
        /**
         * The same key is written by start() and read in onCreate; the two must stay in step.
         */
        private const val APP_UPDATE_INFO = "app_update"

        fun start(activity: Activity, data: AppUpdateInfo) {
            Intent(activity, AppUpdateHardActivity::class.java)
                .putExtra(APP_UPDATE_INFO, data)
                .apply {
                    // NEW_TASK combined with CLEAR_TASK removes every existing activity in the
                    // task, so this prompt becomes the only screen and back cannot reach the app
                    // behind it.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                .also { activity.startActivity(it) }

            activity.finish()
        }
    }
}
