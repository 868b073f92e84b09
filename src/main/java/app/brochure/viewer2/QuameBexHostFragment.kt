package app.brochure.viewer2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.commit
import app.R
import app.brochure13.BrochureFragment as DynamicBrochureFragment

/**
 * The viewer page of a dynamic brochure (pages created with "isDynamic"): the brochure's web page,
 * app.brochure13.BrochureFragment, hosted with this page's arguments.
 */
class QuameBexHostFragment : BrochureBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.dynamic_brochure_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    /**
     * Adds the web page once; after a recreation the child fragment manager has restored it under
     * its tag.
     */
    override fun bindContent() {
        if (childFragmentManager.findFragmentByTag(TAG_DYNAMIC_BROCHURE) != null) return
        childFragmentManager.commit {
            replace(R.id.dynamic_brochure_container, DynamicBrochureFragment.newInstance(arguments), TAG_DYNAMIC_BROCHURE)
        }
    }

    private companion object {
        const val TAG_DYNAMIC_BROCHURE = "DynamicBrochureFragment"
    }
}
