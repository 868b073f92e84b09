/*
 * Feeds a ViewPager2 exactly three tour pages, making a TourScreenFragment for each position 0 to
 * 2 with the same image-fallback flag and screen type.
 */
package onboarding.tour

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.screen2.ComposeScreen

class TourPagerAdapter(
    fragment: Fragment,
    private val fallbackToImage: Boolean,
    private val screenType: ComposeScreen.InjectionParameters,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = TourScreenFragment.create(position, fallbackToImage, screenType)
}
