/*
 * Runs a screen that resolves a DCL deeplink into a brochure or closes itself. On creation it
 * starts collecting DclViewModel state in lifecycleScope and then passes the navigator's resolved
 * DclParams and deeplink text to openDcl. The state collection starts first, and a StateFlow hands
 * each new collector its current value, so the latest outcome still arrives. StateEmitter turns
 * Dismissed into finish() and GoToBrochure into a brochure intent followed by finish().
 */
package com.taltatia.zenrorix.deeplinks.dcl

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.quamebex.QuameBexIntentBuilder
import com.taltatia.zenrorix.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import dcl.navigation.DclParams

internal class DclDeeplinkDispatchActivity : BaseActivity(), KoinComponent {

    private val viewModel by viewModel<DclViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dcl_dispatch)
        // Taps outside the window do not close the screen, so only a published state ends it.
        setFinishOnTouchOutside(false)
        startDcl()
    }

    private fun startDcl() {
        lifecycleScope.launch {
            viewModel.state.collect(StateEmitter(this@DclDeeplinkDispatchActivity))
        }
        // A missing deeplink becomes an empty string, so the tracked and stored link is just the
        // scheme prefix.
        viewModel.openDcl(navigator.resolveArguments<DclParams>(), navigator.getDeeplink() ?: "")
    }

    /**
     * Holds the activity only while collection runs in its lifecycleScope, which is cancelled when
     * the activity is destroyed.
     */
    private class StateEmitter(
        private val activity: DclDeeplinkDispatchActivity,
    ) : FlowCollector<DclState> {
        override suspend fun emit(value: DclState) {
            when (value) {
                // Idle is the initial value, published before openDcl has produced a result.
                DclState.Idle -> { /*Do nothing*/
                }

                DclState.Dismissed -> {
                    activity.finish()
                }

                is DclState.GoToBrochure -> {
                    // The new coroutine lets emit return at once, and it finishes this screen
                    // right after starting the brochure screen so the dispatcher does not stay on
                    // the back stack.
                    activity.lifecycleScope.launch {
                        activity.startActivity(
                            QuameBexIntentBuilder(
                                brochureId = value.brochureId,
                                isDynamicBrochure = value.isDyco,
                                page = value.page,
                                pageType = value.pageType,
                                sourcePlacement = value.placement,
                                sourceFeature = value.feature,
                                sourceElement = value.element,
                                cameFrom = value.source
                            )
                                .putExtraString("dclId", value.dclId.stringId)
                                .putExtraString("dclLink", value.dclLink.value)
                                .putExtraBoolean("IsADclLink", true)
                                .createIntent(activity)
                        )
                        activity.finish()
                    }
                }
            }
        }
    }
}
