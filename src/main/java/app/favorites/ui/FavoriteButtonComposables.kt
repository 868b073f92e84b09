/*
 * Holds two composable lambdas that run with a RowScope receiver, so they can only be invoked
 * inside a row scope. Each reads one string resource, upper-cases it and draws it as Text in the
 * theme's text color. They differ only in which resource they read.
 */
package app.favorites.ui

import app.strings.StringRes
import app.theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

// Upper-cased label contents for the favorite text buttons
object FavoriteButtonComposables {
  /**
   * Locale.ROOT makes the upper-casing independent of the device locale, so Turkish rules, for
   * example, do not change how "i" is upper-cased.
   */
  internal val addLabelContent: @Composable RowScope.() -> Unit = {
    val stringRes = stringResource(StringRes.addLabel).uppercase(Locale.ROOT)
    Text(
      text = stringRes,
      color = AppTheme.colors.text,
    )
  }

  internal val removeLabelContent: @Composable RowScope.() -> Unit = {
    val stringRes = stringResource(StringRes.removeLabel).uppercase(Locale.ROOT)
    Text(
      text = stringRes,
      color = AppTheme.colors.text,
    )
  }
}
