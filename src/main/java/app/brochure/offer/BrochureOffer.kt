package app.brochure.offer

import core.Identifiable

/**
 * Closed set of brochure list rows; each supplies an id and sortOrder.
 */
sealed interface BrochureOffer : Identifiable
