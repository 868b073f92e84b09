@file:JvmName("ToPrettyDistanceKt")

package com.taltatia.location.domain.model

import com.taltatia.common.locale.LocaleUtils
import java.util.Formatter
import kotlin.math.roundToInt

fun Double.toPrettyDistance(): String {
    return StringBuilder().apply {
        val formatter = Formatter(this, LocaleUtils.deviceLocale)

        // Input is in kilometres. Exactly 10 falls to the else branch: 0.4567 gives "457m", 10.0
        // gives "10.00km" and 12.6 gives "13km". The decimal separator follows the device locale.
        when {
            // displays only meters, for distance less than 1 km and rounds the distance
            this@toPrettyDistance < 1 -> formatter.format("%dm", (this@toPrettyDistance * 1000).roundToInt())

            // displays the distance in km without decimal places, if the distance is greater than 10 km
            this@toPrettyDistance > 10 -> formatter.format("%.0fkm", this@toPrettyDistance)

            // displays the distance in km with two decimal places, if the distance is between 1 and 10 km
            else -> formatter.format("%.2fkm", this@toPrettyDistance)
        }

        formatter.close()
    }.toString()
}
