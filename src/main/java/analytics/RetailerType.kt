/*
 * Declares the only retailer type, Retailer, used in analytics tracking.
 */
package analytics

enum class RetailerType {
    Retailer,
}
