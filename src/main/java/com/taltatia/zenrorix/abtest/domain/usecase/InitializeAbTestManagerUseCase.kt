package com.taltatia.zenrorix.abtest.domain.usecase

import android.content.Context

import com.taltatia.ab_test.AbTestManager
import com.taltatia.zenrorix.abtest.TestParticipationChangedListener

import fr.taltatia.android.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Initialize A/B test manager.
 *
 * @property context Android resources.
 * @property abTestManager Used for initializing Apptimize SDK and configure its setup
 * @property testParticipationChangedListener Used to listen to changes in test participation.
 * @property useCaseScope The scope in which the initialization job is launched.
 * @property ioDispatcher Performs heavy use or blocking calls.
 */
class InitializeAbTestManagerUseCase(
    private val context: Context,
    private val abTestManager: AbTestManager,
    private val testParticipationChangedListener: TestParticipationChangedListener,
    private val useCaseScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Initialize A/B test manager and listen to changes in test participation.
     */
    fun run() {
        // Runs on ioDispatcher, so run() returns before setup has finished. Cancelling
        // useCaseScope cancels the setup.
        useCaseScope.launch(ioDispatcher) {
            val apptimizeKey = context.getString(R.string.apptimize_key)

            // The listener is registered before setup, so participation changes reported during
            // setup reach it.
            abTestManager.testParticipationChangedListener = testParticipationChangedListener
            abTestManager.setup(apptimizeKey)
        }
    }
}
