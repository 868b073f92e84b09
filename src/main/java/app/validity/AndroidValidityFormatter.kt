/*
 * Turns validity end dates into text by putting the day and month into the %@ placeholder of the
 * valid_until string resource. All three methods ignore the start value. Day and month are not
 * zero-padded, so 5 March gives "5.3.".
 */
package app.validity

import android.content.Context
import app.common.toLocalDateTime2
import de.zenrorix.android.R
import java.time.LocalDateTime
import java.time.ZonedDateTime

class AndroidValidityFormatter(private val applicationContext: Context) : ValidityFormatter {

    override fun formatValidityMillis(validFromMillis: Long, validUntilMillis: Long): String {
        val texts = applicationContext.getString(R.string.valid_until)
        // The millis value is converted twice, once for the day and once for the month.
        return texts.replace("%@", "${validUntilMillis.toLocalDateTime2().dayOfMonth}.${validUntilMillis.toLocalDateTime2().monthValue}.")
    }

    override fun formatValidityDates(validFrom: LocalDateTime, validUntil: LocalDateTime): String {
        val texts = applicationContext.getString(R.string.valid_until)
        return texts.replace("%@", "${validUntil.dayOfMonth}.${validUntil.monthValue}.")
    }

    override fun formatValidUntil(validUntil: ZonedDateTime): String {
        val texts = applicationContext.getString(R.string.valid_until)
        return texts.replace("%@", "${validUntil.dayOfMonth}.${validUntil.monthValue}.")
    }
}
