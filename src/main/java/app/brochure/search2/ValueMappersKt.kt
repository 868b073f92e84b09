/*
 * Wraps the id() of a QuameBexView into a SuggestedProduct.
 */
package app.brochure.search2

import app.brochure9.SuggestedProduct

fun QuameBexView.toValue() =
    SuggestedProduct(
        id = id()
    )
