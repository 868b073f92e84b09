package com.taltatia.zenrorix.dynamic_viewer

import android.os.Bundle
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import fr.taltatia.android.R

/**
 * Hosts the dynamic brochure viewer (DBV): the [DynamicQuameBexFragment] gets the extras that
 * QuameBexIntentBuilder put into the intent. Back goes through the viewer's own history first.
 */
class DynamicQuameBexActivity : BaseFragmentActivity() {

    private val fragment: DynamicQuameBexFragment?
        get() = supportFragmentManager.findFragmentById(R.id.dynamicQuameBexContainer) as? DynamicQuameBexFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_quame_bex)

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.dynamicQuameBexContainer, DynamicQuameBexFragment.newInstance(intent.extras ?: Bundle()))
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fragment?.goBack() != true) {
            super.onBackPressed()
        }
    }
}
