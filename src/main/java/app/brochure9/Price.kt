/*
 * Holds a price as display text plus an optional exact amount, minimum and maximum, and makes it
 * Parcelable with value equality. The parcel form writes the fields in constructor order, with
 * each nullable amount as a presence flag and the boolean as an int.
 */
package app.brochure9

import android.os.Parcel
import android.os.Parcelable

class Price(
    val currencyCode: String,
    val displayAmount: String,
    val amount: Double? = null,
    val minAmount: Double? = null,
    val maxAmount: Double? = null,
    val unitPrice: String? = null,
    val isRecommendedRetailPrice: Boolean
) : Parcelable {
    /**
     * Derived and never parcelled. For example, amount=null, minAmount=2.0 and maxAmount=5.0 give
     * true, and any non-null amount gives false. The constructor recomputes it after unparcelling.
     */
    val isRangeOnly = amount == null && minAmount != null && maxAmount != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(displayAmount)
        parcel.writeAmount(amount)
        parcel.writeAmount(minAmount)
        parcel.writeAmount(maxAmount)
        parcel.writeString(unitPrice)
        parcel.writeInt(isRecommendedRetailPrice.toInt())
    }

    /**
     * Writes 0 for null, or 1 and then the double. For example, 4.5 becomes the int 1 followed by
     * 4.5. readAmount reverses this.
     */
    private fun Parcel.writeAmount(value: Double?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(value)
        }
    }

    private fun Boolean.toInt(): Int = if (this) 1 else 0

    companion object CREATOR : Parcelable.Creator<Price> {
        /**
         * Reads in the exact order writeToParcel wrote. currencyCode and displayAmount use !!, so
         * a null there throws, while unitPrice may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = Price(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readAmount(),
            parcel.readAmount(),
            parcel.readAmount(),
            parcel.readString(),
            parcel.readInt().toBoolean()
        )

        override fun newArray(size: Int): Array<out Price?> = arrayOfNulls(size)

        private fun Parcel.readAmount(): Double? = if (readInt() == 0) null else readDouble()

        /**
         * Any non-zero int reads as true, which matches toInt writing 1 for true and 0 for false.
         */
        private fun Int.toBoolean(): Boolean = this != 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        if (currencyCode != other.currencyCode) return false
        if (displayAmount != other.displayAmount) return false
        if (amount != other.amount) return false
        if (minAmount != other.minAmount) return false
        if (maxAmount != other.maxAmount) return false
        if (unitPrice != other.unitPrice) return false
        if (isRecommendedRetailPrice != other.isRecommendedRetailPrice) return false

        return true
    }

    /**
     * Uses the same seven fields as equals, with 0 for each null. isRangeOnly is left out of both
     * because it follows from the amounts.
     */
    override fun hashCode(): Int {
        var result = currencyCode.hashCode()
        result = 31 * result + displayAmount.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (minAmount?.hashCode() ?: 0)
        result = 31 * result + (maxAmount?.hashCode() ?: 0)
        result = 31 * result + (unitPrice?.hashCode() ?: 0)
        result = 31 * result + isRecommendedRetailPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "Price(currencyCode=$currencyCode, displayAmount=$displayAmount, amount=$amount, minAmount=$minAmount, maxAmount=$maxAmount, unitPrice=$unitPrice, isRecommendedRetailPrice=$isRecommendedRetailPrice)"
    }
}
