/*
 * Activity that shows the debug info layout. It sets up the toolbar after setContentView and then
 * titles the action bar, a step skipped when there is no action bar.
 */
package com.taltatia.zenrorix.debug

import android.os.Bundle
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import fr.taltatia.android.R

class DebugInfoActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_info)
        initToolBar()
        supportActionBar?.title = getString(R.string.more_debug)
    }
}
