/*
 * Pages a fixed number of empty screen slides, creating one fragment per page that receives its
 * page index.
 */
package app.offers.ui2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.shoppinglist.empty.ShoppingListEmptyScreenFragment

class SlidesPagerAdapter(
    private val slidesLength: Int,
    fragment: Fragment,
) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        ShoppingListEmptyScreenFragment.newInstance(position)

    /**
     * The count is fixed at construction, so positions run from 0 to slidesLength minus 1.
     */
    override fun getItemCount(): Int = slidesLength
}
