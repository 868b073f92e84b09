package imageloading

import app.brochure9.AdImage
import app.brochure9.ScreenImage
import app.util.overrideActivityTransitionCompat
import app.util.ResourceUtils
import de.zenrorix.android.R
import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.taltatia.images.view.TaltatiaImageView
import locale.LocaleProvider
import app.logging.Logger

/**
 * Use this extension to apply transitions.
 *
 * @see overrideActivityTransitionCompat
 */
fun Activity.applyOpenTransition() {
    overrideActivityTransitionCompat(R.anim.walt_slide_in_from_right, R.anim.walt_slide_out_from_left)
}

/**
 * Use this extension to apply transitions.
 *
 * @see overrideActivityTransitionCompat
 */
fun Activity.applyCloseTransition() {
    overrideActivityTransitionCompat(R.anim.walt_slide_out_from_right, R.anim.walt_slide_in_from_left)
}

/**
 * This method lower-cases the titles of all menu items, keeping the first letter upper-case
 */
fun Menu.lowercaseMenuTitles() {
    val allMenuItems = (0 until size()).map { getItem(it) }

    allMenuItems.forEach { menuItem ->
        menuItem.lowercaseMenuItemTitle()
    }
}

/**
 * This method lower-cases the title of a MenuItem and its sub menu items, keeping the first letter upper-case
 */
fun MenuItem.lowercaseMenuItemTitle() {
    // Lowercasing uses the English locale so the result does not depend on the device locale. Only
    // the first character is titlecased, using the default locale. For example, "SAVE ALL" becomes
    // "Save all".
    val lowerCaseTitle = title.toString().lowercase(LocaleProvider.getEnglish()).replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(LocaleProvider.getDeviceLocale()) else it.toString()
    }
    setTitle(lowerCaseTitle)

    // Recursion converts submenu titles at any depth.
    if (hasSubMenu()) {
        subMenu?.let {
            val allSubMenuItems = (0 until it.size()).map { item -> it.getItem(item) }
            allSubMenuItems.forEach { menuItem ->
                menuItem.lowercaseMenuItemTitle()
            }
        }
    }
}

fun View.setBackgroundColorSafely(color: String?) {
    // A null or empty color leaves the background unchanged. A color string that cannot be parsed
    // is logged instead of thrown.
    if (color.isNullOrEmpty()) return

    try {
        setBackgroundColor(Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        Logger.error(e)
    }
}

/**
 * Unlike the Safely variants, an invalid color string makes parseColor throw
 * IllegalArgumentException.
 */
fun View.setBackgroundTint(color: String) = setBackgroundTintList(
    ColorStateList.valueOf(Color.parseColor(color))
)

fun TextView.setTextColorSafely(color: String?) {
    if (color.isNullOrEmpty()) return

    try {
        setTextColor(Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        Logger.error(e)
    }
}

fun TaltatiaImageView.setImageWithHardwareBitmaps(image: AdImage?) {
    // The hardware bitmap flag is set before the image so it applies to this image.
    useHardwareBitmaps = true
    this.image = image
}

fun TaltatiaImageView.setOrientationImage(images: ScreenImage?) {
    // Null images leave the current image unchanged.
    images ?: return
    val resources = context.resources
    val isPhone = !ResourceUtils.isTablet(resources)
    val isLandscape = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Phones use the small set and tablets the large set. Orientation then picks landscape or
    // portrait. For example, a tablet in landscape shows images.large.landscape.
    val image = when {
        isPhone -> if (isLandscape) {
            images.small.landscape
        } else {
            images.small.portrait
        }
        else -> if (isLandscape) {
            images.large.landscape
        } else {
            images.large.portrait
        }
    }
    this.image = image
}
