package app.offers.ui2

import androidx.fragment.app.Fragment
import app.shoppinglist.empty.ShoppingListEmptyScreenFragment

class SlidesPagerAdapter(
    private val slidesLength: Int,
    fragment: Fragment,
) :
    s1.a_2(fragment) {

    /**
     * Builds a new fragment for each requested position and passes that position to it.
     */
    override fun e(position: Int): Fragment =
        ShoppingListEmptyScreenFragment.newInstance(position)

    override fun getItemCount(): Int = slidesLength
}
