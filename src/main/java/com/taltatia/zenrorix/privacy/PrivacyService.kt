/*
 * Background IntentService that turns an incoming intent into a remarketing opt-in or opt-out call
 * on the injected view model, choosing by an integer task type extra.
 */
package com.taltatia.zenrorix.privacy

import android.app.IntentService
import android.content.Intent
import dagger.android.AndroidInjection
import javax.inject.Inject

class PrivacyService : IntentService(TAG) {

    init {
        // Redeliver the intent if the process dies before it has been handled
        setIntentRedelivery(true)
    }

    @Inject
    lateinit var viewModel: RemarketingViewModel

    override fun onCreate() {
        // Injection runs first so viewModel is set before onHandleIntent can use it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent yields null and a missing extra yields -1; neither matches a task, so
        // nothing runs.
        when (intent?.getIntExtra(PARAM_TASK_TYPE, -1)) {
            TASK_OPT_IN_REMARKETING -> {
                viewModel.onOptInToRemarketingDeeplinkOpened()
            }

            TASK_OPT_OUT_REMARKETING -> {
                viewModel.onOptOutOfRemarketingDeeplinkOpened()
            }
        }
    }

    companion object {
        private const val TAG = "PrivacyService"
        const val TASK_OPT_IN_REMARKETING = 0
        const val TASK_OPT_OUT_REMARKETING = 1
        const val PARAM_TASK_TYPE: String = "taskType"
    }

}
