package api.results

import app.brochure9.Experiment
import app.brochure9.Offer

/**
 * The offers of a brochure and the experiment the response says they were chosen in, if any.
 */
data class BrochureOffersResult(
    val experiment: Experiment?,
    val offers: List<Offer>,
)
