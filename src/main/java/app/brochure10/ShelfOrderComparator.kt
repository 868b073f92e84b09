package app.brochure10

import app.brochure9.BrochurePage

class ShelfOrderComparator: Comparator<BrochurePage> {

    /**
     * Orders pages by their page value.
     */
    override fun compare(page1: BrochurePage, page2: BrochurePage): Int {
        // Sorts ascending by page; compareValues ranks null before any non-null value.
        return compareValues(page1.page, page2.page)
    }
}
