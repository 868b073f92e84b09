/*
 * Shows a full-screen blocking in-app message. On first creation it hands itself and its lifecycle
 * scope to the presenter, which then either asks it to add a message fragment into a container
 * built in code or to finish. The presenter is lateinit and must be assigned before onCreate runs,
 * or that call throws.
 */
package com.taltatia.zenrorix.installation.in_app_message

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.taltatia.common.installation.in_app_message.BlockingInAppMessageDialogFragment
import com.taltatia.zenrorix.navigation.BaseFragmentActivity

class BlockingScreenActivity : BaseFragmentActivity(), BlockingScreenContract.View {

    lateinit var presenter: BlockingScreenContract.Presenter

    /**
     * Used as the id of the code-built FrameLayout, so fragment transactions can target it as
     * their container.
     */
    private val MSG_ID = 1928462672

    override fun exit() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FrameLayout(this).apply {
            id = MSG_ID
            setContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // On recreation the fragment manager restores the fragment added earlier, so loading again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            presenter.onCreate(this, lifecycleScope)
        }
    }

    override fun onDestroy() {
        // The presenter is told first, before the activity's own teardown in super.onDestroy.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showBlockingFlashMessage(url: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(MSG_ID, BlockingInAppMessageDialogFragment.newInstance(url))
        fragmentTransaction.commit()
    }
}
