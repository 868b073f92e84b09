package app.util

import android.content.res.Resources

/**
 * Facts about the device's screen, read from its resources.
 */
object ResourceUtils {

    /**
     * A screen whose smaller side is at least 600dp counts as a tablet, whatever its orientation.
     */
    @JvmStatic
    fun isTablet(resources: Resources): Boolean =
        resources.configuration.smallestScreenWidthDp >= 600
}
