/*
 * A TabLayout whose tabs can be hidden by title: assigning hiddenTabTitles shows tabs whose titles
 * left the set and hides tabs whose titles joined it, and addTab hides a new tab whose title is
 * already in the set. Tabs are matched by their text, so tabs sharing a title are shown or hidden
 * together.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class LazyTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle
) : TabLayout(context, attributeSet, defStyleAttr) {


    /**
     * Only the difference is applied. Example: going from {"A","B"} to {"B","C"} shows A, hides C
     * and leaves B alone. The field is assigned last because both differences read the old value.
     */
    var hiddenTabTitles = setOf<String>()
        set(value) {
            val tabs = (0 until tabCount).mapNotNull { index ->
                this.getTabAt(index)
            }

            (hiddenTabTitles - value).let { list ->
                tabs.filter {
                    list.contains(it.text)
                }
            }.also { tabsToVisible ->
                for (tab in tabsToVisible) {
                    tab.view.setVisibility(View.VISIBLE)
                }
            }

            (value - hiddenTabTitles).let { list ->
                tabs.filter {
                    list.contains(it.text)
                }

            }.also { tabsToHide ->
                for (tab in tabsToHide) {
                    tab.view.setVisibility(View.GONE)
                }
            }
            field = value
        }

    /**
     * The tab is still added at the requested position; only its view is set to GONE.
     */
    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        if (hiddenTabTitles.contains(tab.text)) {
            tab.view.setVisibility(View.GONE)
        }
        super.addTab(tab, position, setSelected)
    }
}
