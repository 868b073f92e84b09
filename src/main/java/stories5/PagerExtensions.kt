package stories5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * The fragment of the page the pager shows. A FragmentStateAdapter adds each page's fragment to
 * [fragmentManager] under the tag "f" followed by the page's item id.
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    val itemId = adapter?.getItemId(currentItem) ?: return null
    return fragmentManager.findFragmentByTag("f$itemId")
}
