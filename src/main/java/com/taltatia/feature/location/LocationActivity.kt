/*
 * Hosts LocationFragment in its container and listens to navigation events from the view model it
 * shares with that fragment. On LocationState.Done it finishes with RESULT_OK, and it ignores
 * every other event.
 */
package com.taltatia.feature.location

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R

internal class LocationActivity : BaseActivity() {

    private val viewModel: LocationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)

        // The fragment is added only on first creation, because after a configuration change the
        // fragment manager restores the existing fragment and adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, LocationFragment.newInstance())
                .commit()
        }

        val navigationEvents = viewModel.navigationEvents
        lifecycleScope.launch {
            // Collection lasts as long as lifecycleScope, so events are handled until the activity
            // is destroyed.
            navigationEvents.collect { event ->
                when (event) {
                    LocationState.Done -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    else -> Unit
                }
            }
        }
    }
}
