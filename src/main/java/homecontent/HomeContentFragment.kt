package homecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.bottomsection.SectionsPagerAdapter
import app.bottomsection.TabbedSectionNavigator
import app.ui.state.RankingIdsSource
import app.ui.state.Titled
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The home tab of the bottom navigation: the home sections (shelf, categories) in a pager under
 * the home activity's tab row. Page changes go to the [TabbedSectionNavigator], which tells the
 * rest of the app which section is visible.
 */
class HomeContentFragment : Fragment(), KoinComponent {

    private val sectionNavigator: TabbedSectionNavigator by inject()

    private var pager: ViewPager? = null
    private var pagerAdapter: SectionsPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SectionsPagerAdapter(requireContext(), childFragmentManager)
        val viewPager = view.findViewById<ViewPager>(R.id.homeContentPager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(sectionNavigator)
        (activity as? HomeActivity)?.getHomeViews()?.tabLayout?.setupWithViewPager(viewPager)
        // The requested section is opened only on a fresh start; a restored pager keeps its page.
        if (savedInstanceState == null) {
            viewPager.currentItem = arguments?.getInt(ARG_SECTION_INDEX) ?: 0
        }
        pager = viewPager
        pagerAdapter = adapter
    }

    override fun onDestroyView() {
        pager?.removeOnPageChangeListener(sectionNavigator)
        pager = null
        pagerAdapter = null
        super.onDestroyView()
    }

    /**
     * The fragment of the section on screen, or null before the pager is set up.
     */
    private fun currentSectionFragment(): Fragment? {
        val viewPager = pager ?: return null
        return pagerAdapter?.instantiateItem(viewPager, viewPager.currentItem) as? Fragment
    }

    /**
     * The items of the section on screen that the info center explains.
     */
    fun getInfoCenterItems(): List<String> = (currentSectionFragment() as? RankingIdsSource)?.getIds().orEmpty()

    /**
     * The title of the section on screen, handed to the info center as its query.
     */
    fun getInfoCenterQuery(): String = (currentSectionFragment() as? Titled)?.title.orEmpty()

    companion object {
        private const val ARG_SECTION_INDEX = "sectionIndex"

        fun newInstance(sectionIndex: Int) = HomeContentFragment().apply {
            arguments = bundleOf(ARG_SECTION_INDEX to sectionIndex)
        }
    }
}
