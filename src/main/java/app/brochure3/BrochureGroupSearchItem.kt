/*
 * Wraps one brochure group search result together with its already-built brochure view models, so
 * the group can be shown and marked as a favorite. The group's type string decides both which
 * field is used as the favorite value and which SearchTarget it maps to.
 */
package app.brochure3

import app.brochure9.BrochureGroupSearchResult
import app.brochure9.Favoritable
import app.brochure9.SearchTarget

public class BrochureGroupSearchItem(
    brochureGroupSearchResult: BrochureGroupSearchResult,
    searchBrochureViewModels: List<BrochureItemViewModel>
) : Favoritable {

  public val id: String? = brochureGroupSearchResult.id?.stringId
  public val type: String = brochureGroupSearchResult.type
  public val items: List<BrochureItemViewModel> = searchBrochureViewModels
  public val name: String? = brochureGroupSearchResult.label

  /**
   * Both SECTOR and RETAILER use the group id, and any other type uses the label; the label must
   * be non-null for those other types, or `!!` throws.
   */
  override val favoriteValue: String get() = when (type) {
    "SECTOR", "RETAILER" -> id.toString()
    else -> name!!
  }

  /**
   * MANUFACTURER and any unlisted type both map to SEARCH.
   */
  override val favoriteType: SearchTarget get() = when (type) {
    "MANUFACTURER" -> SearchTarget.SEARCH
    "RETAILER" -> SearchTarget.PUBLISHER
    "SECTOR" -> SearchTarget.SECTOR
    else -> SearchTarget.SEARCH
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || this::class != other::class) {
      return false
    }

    other as BrochureGroupSearchItem
    return id == other.id &&
        type == other.type &&
        items == other.items &&
        name == other.name
  }

  override fun hashCode(): Int {
    // `hashCode()` on the nullable `id` and `name` yields 0 for null, so a missing id or label
    // adds nothing before the next multiply by 31.
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + items.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }
}
