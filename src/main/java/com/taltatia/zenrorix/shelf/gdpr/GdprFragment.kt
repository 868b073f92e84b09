/*
 * Turns navigation events from GdprShelfViewModel into GDPR screens. Two event strings replace the
 * fragment in gdprLocationHolder in the activity's fragment manager, and a third opens the privacy
 * dialog. Observation is tied to this fragment's own lifecycle.
 */
package com.taltatia.zenrorix.shelf.gdpr

import android.os.Bundle
import androidx.lifecycle.Observer
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment
import com.taltatia.zenrorix.commongdpr.fragments.BaseGdprFragment
import fr.taltatia.android.R

class GdprFragment : BaseGdprFragment<GdprShelfViewModel>() {

    override val viewModelType: Class<GdprShelfViewModel>
        get() = GdprShelfViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.navigateToGdprScreen.observe(this, Observer { nextScreen ->
            nextScreen.contentIfNotHandled?.let {
                // When contentIfNotHandled returns null, nothing happens, and strings other than
                // these three are ignored as well.
                when (it) {
                    "Confirm" -> showLocationOverlay()
                    "Personalize" -> showPersonalizeScreen()
                    "Privacy_page" -> showPrivacyDialog()
                }
            }
        })
    }

    private fun showPersonalizeScreen() {
        // Replaces whatever fragment currently occupies gdprLocationHolder and adds no back stack
        // entry.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.gdprLocationHolder, GdprShelfSdkSelectionFragment())
            .commit()
    }

    private fun showLocationOverlay() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.gdprLocationHolder, GdprShelfLocationFragment())
            .commit()
    }

    /**
     * The dialog's class name serves as its fragment tag.
     */
    private fun showPrivacyDialog() {
        PrivacyDialogFragment().show(
            requireActivity().supportFragmentManager,
            PrivacyDialogFragment::class.java.name
        )
    }
}
