/*
 * Bottom sheet explaining the ranking: close dismisses it, and terms opens the
 * terms-and-conditions web page at the ranking criteria anchor. Listeners are attached in
 * onViewCreated, once the root of the lazily inflated binding exists.
 */
package app.ui.state

import databinding.RankingInfoBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.params.WebParams
import app.ui.compose.BottomSheetFragment
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition
import org.koin.android.ext.android.inject

internal class RankingInfoDialog : BottomSheetFragment() {
    /**
     * Inflated on first access in onCreateView, using the fragment's own layoutInflater with no
     * parent; later reads reuse the same binding.
     */
    private val binding: RankingInfoBinding by lazy { RankingInfoBinding.inflate(layoutInflater) }
    private val navigator: Navigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.termsButton.setOnClickListener { onTermsClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onTermsClicked(view: View) {
        // Navigates with no transition and leaves this sheet open.
        navigator.navigateWithParams(WebParams(linkType = WebParams.LinkType.TermsAndConditions, anchor = "#ranking-criteria"), WebParams::class.java, null, null, NoTransition)
    }

    companion object {
        fun newInstance(): RankingInfoDialog = RankingInfoDialog()
    }
}
