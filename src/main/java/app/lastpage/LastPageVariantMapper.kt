/*
 * Maps raw experiment values 1 to 4 onto variants B, C, D and full display. Any other value, null
 * included, falls back to Control.
 */
package app.lastpage

import app.experiments.VariantConverter

class LastPageVariantMapper : VariantConverter<LastPageVariant> {
    override fun fromVariant(variant: Any?): LastPageVariant = when (variant) {
        1 -> LastPageVariant.VariantBNoLastPageDisplay
        2 -> LastPageVariant.VariantCNoLastPageDisplay
        3 -> LastPageVariant.VariantDNoLastPageDisplay
        4 -> LastPageVariant.FullLastPageDisplay
        else -> LastPageVariant.Control
    }
}
