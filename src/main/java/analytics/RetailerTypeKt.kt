/*
 * Maps the retailer type to its fixed tracking string "retailer".
 */
package analytics

fun RetailerType.krakenString(): String {
    return when (this) {
        RetailerType.Retailer -> "retailer"
    }
}
