/*
 * Holds shared English-locale timestamp formatters and two zone offsets, which
 * DateUtils.parseLocalDateTime uses to parse timestamps and shift them into system-local time.
 */
package datetime

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import locale.LocaleProvider

object DateFormats {
    /**
     * The pattern letter Z reads offsets written without a colon, such as +0100 or -0500.
     */
    private val isoMillisOffsetFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocaleProvider.getEnglish())
    
    private val isoOffsetFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", LocaleProvider.getEnglish())
    
    private val isoLocalFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", LocaleProvider.getEnglish())
    
    /**
     * Both offsets are read once, when the object is first accessed, and the getters return those
     * values unchanged afterwards.
     */
    private val systemOffset: ZoneOffset = OffsetDateTime.now().offset
    
    /**
     * For example, this is +01:00 in winter or +02:00 in summer, depending on when the object was
     * first accessed.
     */
    private val berlinOffset: ZoneOffset = ZoneId.of("Europe/Berlin").rules.getOffset(LocalDateTime.now())

    fun getBerlinOffset(): ZoneOffset = berlinOffset

    fun getSystemOffset(): ZoneOffset = systemOffset

    fun getIsoOffsetFormatter(): DateTimeFormatter = isoOffsetFormatter

    fun getIsoMillisOffsetFormatter(): DateTimeFormatter = isoMillisOffsetFormatter

    fun getIsoLocalFormatter(): DateTimeFormatter = isoLocalFormatter
}
