/*
 * Shows the home sections in a ViewPager inside HomeActivity and, when the activity exposes a
 * TabLayout, links that tab row to the pager and restyles tab labels on selection. onCreateView
 * builds the adapter, wires the tabs, styles the first two tabs, registers the section event bus
 * as a page listener and then jumps to the requested tab. setupPagerView writes to binding, so it
 * only works once onCreateView has run.
 */
package com.taltatia.zenrorix.shelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.taltatia.zenrorix.architecture.BaseMVPFragment
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus
import com.taltatia.zenrorix.navigation.home.HomeSectionsPagerAdapter
import com.taltatia.zenrorix.navigation.home.HomeSectionsProvider
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.navigation.homev2.HomeViews
import com.google.android.material.tabs.TabLayout
import de.zenrorix.android.databinding.ShelfTabFragmentBinding
import fr.taltatia.android.R
import java.util.ArrayList
import javax.inject.Inject

class ShelfTabFragment : BaseMVPFragment<ShelfTabContract.Presenter>(), ShelfTabContract.View, TabLayout.OnTabSelectedListener {

    companion object {
        private const val EXTRA_TAB_POSITION = "TAB_POSITION"
        /**
         * Keeps the starting tab in the arguments so it survives fragment recreation; onCreateView
         * reads it back, defaulting to 0.
         */
        @JvmStatic
        fun newInstance(tabPosition: Int): ShelfTabFragment {
            val arguments = Bundle()
            arguments.putInt(EXTRA_TAB_POSITION, tabPosition)
            val shelfTabFragment = ShelfTabFragment()
            shelfTabFragment.arguments = arguments
            return shelfTabFragment
        }
    }

    private lateinit var binding: ShelfTabFragmentBinding
    @Inject lateinit var homeSectionEventBus: HomeSectionEventBus
    @Inject lateinit var homeSectionsProvider: HomeSectionsProvider

    /**
     * Looked up on every access; a host that is not a HomeActivity throws ClassCastException.
     */
    private val homeViews: HomeViews
        get() = (requireActivity() as HomeActivity).getHomeViews()

    /**
     * The home screen's tab row is a Compose view now; the pager's tabs are wired only where the
     * activity still hands out a TabLayout.
     */
    private val tabLayout: TabLayout?
        get() = (homeViews.tabLayout as View) as? TabLayout

    override fun inject() {
        AppDependencyInjection.getComponent(requireActivity()).inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        binding = ShelfTabFragmentBinding.inflate(inflater)
        binding.container.adapter = HomeSectionsPagerAdapter(requireContext(), childFragmentManager)
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must already
        // be set.
        tabLayout?.setupWithViewPager(binding.container)
        tabLayout?.addOnTabSelectedListener(this)
        val initialTabPosition = arguments?.getInt(EXTRA_TAB_POSITION,0) ?: 0

        // Sets initial styling by hand, since the listener only reports later changes; getTabAt
        // returns null when the index is out of range, and the calls then do nothing.
        onTabSelected(tabLayout?.getTabAt(0))
        onTabUnselected(tabLayout?.getTabAt(1))
        binding.container.addOnPageChangeListener(homeSectionEventBus)
        // The bus is told page 0 first; with a start position of 2, the listener added above then
        // reports page 2 when currentItem changes.
        homeSectionEventBus.onPageSelected(0)
        binding.container.currentItem = initialTabPosition
        return binding.root
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {


    }

    /**
     * Collects views under the tab's view that match the tab's title and gives the TextViews the
     * selected appearance at full opacity; a null tab leaves the list empty.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val shelfTab = tab?.view
        val list = ArrayList<View>()
        shelfTab?.findViewsWithText(
            list,
            tab?.text,
            View.FIND_VIEWS_WITH_TEXT
        )
        list.forEach(){
            if(it is TextView){
                TextViewCompat.setTextAppearance(it, R.style.TabTextAppearanceSelected)
                it.alpha = 1F
            }
        }

    }

    /**
     * Same search as onTabSelected, but applies the unselected appearance and dims the label to
     * 70% opacity.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val shelfTab = tab?.view
        val list = ArrayList<View>()
        shelfTab?.findViewsWithText(
            list,
            tab?.text,
            View.FIND_VIEWS_WITH_TEXT
        )
        list.forEach(){
            if(it is TextView){
                TextViewCompat.setTextAppearance(it, R.style.TabTextAppearanceUnselected)
                it.alpha = 0.7F
            }
        }
    }

    /**
     * The TabLayout belongs to the activity and can outlive this view, so removing the listener
     * stops callbacks into a fragment without a view.
     */
    override fun onDestroyView() {
        tabLayout?.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }

    override fun setupPagerView(offscreenTabLimit: Int) {
        binding.container.offscreenPageLimit = offscreenTabLimit
    }
}
