/*
 * Enumerates four brochure search categories: query, retailer, sector and others.
 */
package app.brochure3

public enum class BrochureSearchType {
  QUERY,
  RETAILER,
  SECTOR,
  OTHERS
}
