/*
 * Supplies the tab pager with one fragment and one title per entry of the Koin-injected
 * HomeSectionsProvider. Page count, fragment choice and title all index the same section list, so
 * positions line up across them.
 */
package app.bottomsection

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.categories.CategoriesFragment
import app.shelf2.ShelfFragment
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm), KoinComponent {

    private val sectionsProvider: HomeSectionsProvider by inject()

    override fun getItem(position: Int): Fragment {
        return try {
            // The when covers every ShelfSection entry, so a new entry needs a branch here.
            when (sectionsProvider.sections[position]) {
                ShelfSection.SHELF -> ShelfFragment()
                ShelfSection.CATEGORIES -> CategoriesFragment()
            }
        } catch (e: Exception) {
            Logger.error(e, "Couldn't instantiate item for tab pager.")
            Fragment()
        }
    }

    override fun getCount(): Int {
        return sectionsProvider.sections.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        val titleResourceId = sectionsProvider.sections[position].titleResourceId
        val pageTitle = context.getString(titleResourceId)
        Logger.debug("getPageTitle $pageTitle")
        return pageTitle
    }
}
