/*
 * Turns a LastPage's three brochure lists into one flat list of items in a fixed order: publisher,
 * then sector, then popular. Each non-empty list becomes a header followed by its brochures, all
 * converted with the same formatter and last-page screen name.
 */
package app.brochure.lastpage

import analytics.ScreenName
import app.brochure.model.toAdItemWithOverrides
import app.brochure9.BrochurePreview
import app.validity.ValidityFormatter
import brochure.sort.LastPage

/**
 * Adds a header and at most [maxItems] brochures, unless [list] is empty.
 */
private fun MutableList<LastPageState>.addSection(
    list: List<BrochurePreview>,
    headerType: LastPageState.SectionType,
    validityFormatter: ValidityFormatter,
    featureName: ScreenName,
    maxItems: Int = Int.MAX_VALUE
) {
    // An empty list adds nothing, not even a header, so a section never appears without brochures.
    if (list.isNotEmpty()) {
        add(LastPageState.LastPageHeaderState(headerType))
        addAll(list.take(maxItems).map {
            LastPageState.LastPageBrochureState(it.toAdItemWithOverrides(validityFormatter, featureName))
        })
    }
}

/**
 * Build the ordered [LastPageState] items displayed on the brochure viewer's last page.
 */
fun LastPage.buildLastPageItems(validityFormatter: ValidityFormatter): List<LastPageState> {
    val items = mutableListOf<LastPageState>()

    val featureName = ScreenName.QuameBexLastPage

    items.addSection(publisher, LastPageState.SectionType.Publisher, validityFormatter, featureName)

    items.addSection(sector, LastPageState.SectionType.Sector, validityFormatter, featureName)

    val popularSection = LastPageState.SectionType.Popular

    // Only the popular section passes its cap. With 10 popular brochures, this adds a header plus
    // the first 6, giving 7 items.
    items.addSection(
        popular,
        headerType = popularSection,
        validityFormatter,
        featureName,
        maxItems = popularSection.maxItems
    )

    return items
}
