/*
 * Converts Places autocomplete predictions to Place2 and derives a flag from whether the
 * prediction's types include any entry in a fixed set of region types.
 */
package places2

import com.google.android.libraries.places.api.model.AutocompletePrediction
import placemodel.Place2

object PredictionMapper {
    /**
     * A prediction carrying any of these types gets false as the last Place2 argument.
     */
    private val regionTypes: Set<String> = setOf(
        "administrative_area_level_1", "administrative_area_level_2", "administrative_area_level_3", "administrative_area_level_4", "administrative_area_level_5", "administrative_area_level_6", "administrative_area_level_7",
        "archipelago", "continent", "country", "locality", "neighborhood", "postal_code", "postal_code_prefix",
        "postal_code_suffix", "postal_town", "sublocality", "sublocality_level_1", "sublocality_level_2", "sublocality_level_3", "sublocality_level_4",
        "sublocality_level_5"
    )

    /**
     * AutocompletePrediction types analysis
     * Verify that this prediction corresponds to a region.
     */
    private fun mapPrediction(prediction: AutocompletePrediction): Place2 {
        // The text is read with a null style argument. The last value is true only when types and
        // regionTypes share nothing, so [locality, political] gives false.
        return Place2(
            prediction.placeId,
            prediction.getPrimaryText(null).toString(),
            prediction.getSecondaryText(null).toString(),
            !prediction.types.intersect(regionTypes).any()
        )
    }

    fun toPrediction(raw: AutocompletePrediction): Place2 {
        return mapPrediction(raw)
    }
}
