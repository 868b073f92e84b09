/*
 * Shows an in-app news dialog when the handler receives MSG_SHOW_DIALOG; other message codes are
 * ignored. The use case is injected in the constructor. Handling the message starts a coroutine in
 * the given lifecycle scope that fetches the message and, if there is one, shows a dialog fragment
 * for its content URL.
 */
package com.taltatia.zenrorix.navigation.home

import android.os.Handler
import android.os.Message

import androidx.fragment.app.FragmentActivity as c
import androidx.lifecycle.LifecycleCoroutineScope as m_2

import com.taltatia.api.portal.domain.usecase.GetInAppNewsMessageUseCase
import com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection

import javax.inject.Inject

import kotlinx.coroutines.yield

class InAppMessageDialogHandler(
    private val fragmentActivity: c,
    private val coroutineScope: m_2
) : Handler() {

    @Inject
    lateinit var getInAppNewsMessageUseCase: GetInAppNewsMessageUseCase

    init {
        AppDependencyInjection.getComponent(fragmentActivity).inject(this)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_SHOW_DIALOG -> {
                // The block waits until the lifecycle is at least STARTED, so the fragment
                // transaction is begun while the activity is started.
                coroutineScope.launchWhenStarted {
                    // A null result ends the coroutine without a dialog.
                    val message = getInAppNewsMessageUseCase.run() ?: return@launchWhenStarted
                    yield() // Check job cancellation before starting FragmentTransaction
                    val ft = fragmentActivity.supportFragmentManager.beginTransaction()
                    val inAppMessageDialogFragment = InAppMessageDialogFragment.newInstance(message.contentUrl)
                    inAppMessageDialogFragment.show(ft, "dialog")
                }
            }
        }
    }

    companion object {
        const val MSG_SHOW_DIALOG: Int = 10
    }
}
