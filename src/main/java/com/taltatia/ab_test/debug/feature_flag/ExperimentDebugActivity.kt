/*
 * Hosts the experiment debug screen by inflating its layout and placing a new debug fragment into
 * the container view.
 */
package com.taltatia.ab_test.debug.feature_flag

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.taltatia.ab_test.R

class ExperimentDebugActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experiment_debug)
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, ExperimentDebugFragment.newInstance())
            }
        }
    }
}
