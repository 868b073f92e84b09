package menu

import de.zenrorix.android.R

/**
 * The shopping list's section actions by their menu item ids (menu/shopping_list), in the order the
 * toolbar shows them: share, sort, delete all, delete checked, delete expired.
 */
object MenuItemType {
    val SHARE: Int = R.id.firstSectionAction
    val SORT: Int = R.id.secondSectionAction
    val DELETE_ALL: Int = R.id.thirdSectionAction
    val DELETE_CHECKED: Int = R.id.fourthSectionAction
    val DELETE_EXPIRED: Int = R.id.fifthSectionAction
}
