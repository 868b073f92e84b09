/*
 * Holds the shopping planner name as one shared string value.
 */
package analytics

object ShoppingPlannerName {

    val shoppingPlannerName = "shopping_planner"
}
