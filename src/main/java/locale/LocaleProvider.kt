/*
 * Supplies either the device's current default locale or the fixed English locale.
 */
package locale

import java.util.Locale

object LocaleProvider {
    fun getDeviceLocale(): Locale = Locale.getDefault()
    fun getEnglish(): Locale = Locale.ENGLISH
}
