/*
 * Formats and parses date strings with the shared offset formatter, returning null for null input
 * or any exception; parsed values move to the system default zone while keeping their instant.
 */
package app.shoppinglist

import datetime.DateUtils
import java.time.ZoneId
import java.time.ZonedDateTime

class ZonedDateTimeFormatter {

    fun format(date: ZonedDateTime?): String? {
        return try {
            date?.let {
                DateUtils.createOffsetDateTimeFormatter().format(date)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun parse(dateString: String?): ZonedDateTime? {
        return try {
            dateString?.let {
                ZonedDateTime.parse(dateString, DateUtils.createOffsetDateTimeFormatter())
                        .withZoneSameInstant(ZoneId.systemDefault())
            }
        } catch (e: Exception) {
            null
        }
    }
}
