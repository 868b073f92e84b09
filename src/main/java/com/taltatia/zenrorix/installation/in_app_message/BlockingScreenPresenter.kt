/*
 * Loads the blocking message in a coroutine that runs only while the view's lifecycle is at least
 * CREATED. A found message has its content URL shown, and a null result closes the screen.
 */
package com.taltatia.zenrorix.installation.in_app_message

import androidx.lifecycle.LifecycleCoroutineScope

import com.taltatia.api.portal.domain.usecase.GetInAppBlockingMessageUseCase

class BlockingScreenPresenter(
        private val getInAppBlockingMessageUseCase: GetInAppBlockingMessageUseCase
) : BlockingScreenContract.Presenter {

    override fun onCreate(view: BlockingScreenContract.View, coroutineScope: LifecycleCoroutineScope) {
        coroutineScope.launchWhenCreated {
            val inAppMessage = getInAppBlockingMessageUseCase.run()
            inAppMessage?.let {
                view.showBlockingFlashMessage(it.contentUrl)
            } ?: run {
                view.exit()
            }
        }
    }

    /**
     * Does nothing.
     */
    override fun onDestroy() {}
}
