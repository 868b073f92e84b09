/*
 * Holds a price as a currency code and display text, with either a single amount or a min and max
 * range, and writes it to and reads it from an Android Parcel by hand.
 */
package com.taltatia.model

import android.os.Parcel
import android.os.Parcelable

data class Price(val currencyCode: String,
                 val displayAmount: String,
                 val amount: Double? = null,
                 val minAmount: Double? = null,
                 val maxAmount: Double? = null) : Parcelable {

    /**
     * True only when amount is absent and both bounds exist, e.g. amount=null, min=5.0, max=10.0
     * gives true, while any set amount gives false; it is not parcelled but recomputed on
     * construction.
     */
    val isRange = amount == null && minAmount != null && maxAmount != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(displayAmount)
        // Each optional amount is written as a 1 or 0 presence flag, followed by the double only
        // when present.
        if(amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }

        if(minAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(minAmount)
        } else {
            parcel.writeInt(0)
        }

        if(maxAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(maxAmount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Price> {
        /**
         * Reads in exactly the order writeToParcel writes, so changing either side shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): Price = Price(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null
        )
        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }
}
