/*
 * Decides whether a brochure counts as new, meaning published less than three days before the
 * current moment. Each of the three overloads measures from the device clock, and the string
 * overload parses the date and passes it to the matching overload.
 */
package com.taltatia.zenrorix.util

import android.text.format.DateUtils
import com.taltatia.common.log.Hipster
import com.taltatia.common.utils.DateHelper
import java.time.LocalDateTime
import java.util.Date

object BrochureUtils {
    private const val BROCHURE_DAYS_CONSIDERED_NEW: Long = 3

    @JvmStatic
    fun isBrochureNew(publishDate: Date): Boolean {
        val threeDaysInMillis: Long = DateUtils.DAY_IN_MILLIS * BROCHURE_DAYS_CONSIDERED_NEW
        // A date exactly at the cutoff is not new, because after() is strict.
        val systemDate = Date(System.currentTimeMillis() - threeDaysInMillis)
        return publishDate.after(systemDate)
    }

    fun isBrochureNew(publishDate: LocalDateTime): Boolean {
        val threeDaysAgo = LocalDateTime.now().minusDays(BROCHURE_DAYS_CONSIDERED_NEW)
        // isBefore is strict too, so a publish time exactly three days back is not new.
        return threeDaysAgo.isBefore(publishDate)
    }

    @JvmStatic
    fun isBrochureNew(publishDate: String): Boolean {
        return try {
            val brochureDate = DateHelper.parseDateFromNetwork(publishDate)
            isBrochureNew(brochureDate)
        } catch (t: Throwable) {
            Hipster.e(t, "Could not parse brochure date to determine if it's new")
            false
        }
    }
}
