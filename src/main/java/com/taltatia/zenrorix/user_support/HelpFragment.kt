/*
 * Shows two buttons that forward to the hosting activity's help center and contact-us actions. The
 * host is captured in onAttach and must implement HelpContainer. The button listeners and the two
 * public methods all delegate to it.
 */
package com.taltatia.zenrorix.user_support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import de.zenrorix.android.databinding.FragmentHelpCenterBinding

class HelpFragment : Fragment() {

    private var helpContainer: HelpContainer? = null

    /**
     * The check runs before super.onAttach, so attaching to any other activity fails with
     * IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        // sanity check
        if (activity !is HelpContainer) {
            throw IllegalArgumentException("Parent activity must implement HelpContainer")
        }
        helpContainer = activity as HelpContainer
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after onAttach, so requireActivity() has a host here.
        AppDependencyInjection.getComponent(requireActivity()).inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = FragmentHelpCenterBinding.inflate(inflater)
        // Clicks do nothing while helpContainer is null.
        binding.helpCenterButton.setOnClickListener { helpContainer?.openHelpCenter() }
        binding.contactUsButton.setOnClickListener { helpContainer?.openContactUs() }
        return binding.root
    }

    fun openHelpCenter() {
        helpContainer?.openHelpCenter()
    }

    fun openContactUs() {
        helpContainer?.openContactUs()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HelpFragment {
            return HelpFragment()
        }
    }
}
