package designsystem

import de.zenrorix.android.R

/**
 * The spacings of the design system, by the names their callers use.
 */
object Dimens {
    val horizontalPadding: Int = R.dimen.ds_horizontal_padding
    val topPadding: Int = R.dimen.ds_top_padding
}
