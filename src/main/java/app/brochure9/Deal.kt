package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Deal and condition details.
 * @property description Description of the [Price].
 * @property condition Condition to avail of the [Price].
 * @property frequency Frequency after which the [Price] gets updated.
 */
@Parcelize
data class Deal(
    override val type: PriceType,
    val description: String,
    val condition: String,
    val frequency: UpdateFrequency?,
    val requiresLoyaltyCard: Boolean,
    val loyaltyProgramName: String?,
    override val price: Price?
) : TypedPrice(price, type), Parcelable
