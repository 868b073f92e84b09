/*
 * Keeps one unique string id per page index. The ids are created from a page count and saved to
 * and restored from a Bundle under a fixed key.
 */
package app.brochure.viewer

import android.os.Bundle
import app.common.UuidProvider

class PageIdRegistry {

  private val pageIds = ArrayList<String>()

  private fun generatePageId(): String {
    var uuid = UuidProvider.generateUuid()
    while (pageIds.contains(uuid)) {
      uuid = UuidProvider.generateUuid()
    }
    return uuid
  }

  /**
   * A null or out-of-range index returns null. Otherwise it returns the current id and, when
   * regenerate is set, replaces it afterwards: for index 2 this call returns the old id and later
   * calls return the new one.
   */
  fun getPageId(index: Int?, regenerate: Boolean): String? {
    val pageId = pageIds.getOrNull(index ?: -1)

    if (pageId != null && regenerate && index != null) {
      val newPageId = generatePageId()
      pageIds[index] = newPageId
    }
    return pageId
  }

  fun generatePageIds(pageCount: Int) {
    // Does nothing once ids exist, so a list that was already restored is kept.
    if (pageIds.isEmpty()) {
      repeat(pageCount) {
        pageIds.add(generatePageId())
      }
    }
  }

  fun restoreState(savedInstanceState: Bundle) {
    pageIds.clear()
    pageIds.addAll(
      savedInstanceState.getStringArrayList("brochurePageIdsList") ?: emptyList(),
    )
  }

  fun saveState(outState: Bundle) {
    outState.putStringArrayList("brochurePageIdsList", ArrayList(pageIds))
  }
}
