/*
 * Kinds of location input the location screen distinguishes: postal code or address.
 */
package location.ui

enum class LocationType {
  Zip,
  Address
}
