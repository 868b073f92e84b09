package viewext

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import de.zenrorix.android.R

/**
 * The app's look for tooltips: its tooltip colours and corner radius, a tap anywhere closes it,
 * and it goes away with the screen whose lifecycle owner is given.
 */
fun Balloon.Builder.applyDefaultStyle(resources: Resources, context: Context): Balloon.Builder =
    setBackgroundColor(ContextCompat.getColor(context, R.color.tooltip_background))
        .setTextColor(ContextCompat.getColor(context, R.color.tooltip_text))
        .setCornerRadius(resources.getDimension(R.dimen.tooltip_corner_radius))
        .setDismissWhenTouchOutside(true)
        .apply { if (context is LifecycleOwner) setLifecycleOwner(context) }
