/*
 * Groups a shelf sort order, coordinates and user state into one value.
 */
package shelf

import brochure.sort.BrochureSort
import app.userstate.UserState

data class ShelfRequest(val shelfSorting : BrochureSort, val latitude : Double, val longitude : Double, val userState : UserState)
