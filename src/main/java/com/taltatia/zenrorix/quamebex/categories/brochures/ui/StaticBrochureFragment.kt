/*
 * Hosts a brochure screen built from a tab layout, a view pager and left and right step buttons,
 * with the toolbar set as the host activity's action bar. onViewCreated creates the
 * StaticBrochurePagerAdapter, links the tabs to the pager and wires the buttons. Each tab
 * selection, plus the page shown at start, goes through onPageSelected, which calls either
 * ui.close() or ui.open(). The pages field is only set in onViewCreated, so nothing may read it
 * before then.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import kb.BrochureSettings
import m8.BrochureRepository
import nd.PageType
import nd.StaticBrochurePagerAdapter
import od.MoreContentItem
import org.jetbrains.anko.AnkoContext
import org.koin.android.ext.android.inject
import ri.LazyTabSelectedListener
import w6.BrochureNavigator
import xc.BrochureService
import z7.BrochureTracker

internal class StaticBrochureFragment : ToolbarFragment() {

    private val brochureService: BrochureService by inject()

    private val brochureTracker: BrochureTracker by inject()

    private val brochureNavigator: BrochureNavigator by inject()

    private val brochureSettings: BrochureSettings by inject()

    private val brochureRepository: BrochureRepository by inject()

    override val ui: StaticBrochureUI by unsafeLazy { StaticBrochureUI() }

    private lateinit var pages: StaticBrochurePagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        return ui.createView(AnkoContext.create(inflater.context, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if the host is not an AppCompatActivity.
        val activity: AppCompatActivity = activity as AppCompatActivity

        activity.setSupportActionBar(ui.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pages = StaticBrochurePagerAdapter(childFragmentManager)
        ui.viewPager.adapter = pages
        ui.tabLayout.apply {
            addOnTabSelectedListener(object : LazyTabSelectedListener(this) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)

                    // Selecting the "more" tab notifies its page
                    if (tab.position == pages.positionOf(PageType.MORE)) {
                        (pages.pageOf(PageType.MORE) as MoreContentItem?)
                                ?.onMoreSelected()
                    }

                    // Every selected tab ends here, including the MORE tab after its page has been
                    // notified.
                    onPageSelected(tab.position)
                }
            })
        }
        ui.btnRight.setOnClickListener {
            // There is no bounds check here because ViewPager clamps currentItem into range, so
            // pressing right on the last page stays on it.
            ui.viewPager.currentItem = ui.viewPager.currentItem + 1
        }
        ui.btnLeft.setOnClickListener {
            ui.viewPager.currentItem = ui.viewPager.currentItem - 1
        }

        ui.tabLayout.setupWithViewPager(ui.viewPager)

        // Applies the open or close choice to the first page too, since no tab selection has
        // happened yet.
        onPageSelected(ui.viewPager.currentItem)
    }

    /**
     * Position 0 always closes, and a DesignedMoreItem page closes when isPremium is true. Any
     * other page, or a null from the as? cast, opens: for example, position 2 holding another page
     * type gives false, so ui.open() runs.
     */
    private fun onPageSelected(position: Int) {
        when {
            position == 0 -> ui.close()
            (pages.getItem(position) as? DesignedMoreItem)?.isPremium ?: false -> ui.close()
            else -> ui.open()
        }

    }
}
