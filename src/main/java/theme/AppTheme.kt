/*
 * Builds the Compose theme from two colour sets and one set of text styles. The AppTheme
 * composable picks the dark or light AppColors, derives a Material 3 colour scheme from four of
 * its colours, provides the colours and a default AppTypography through composition locals, and
 * wraps its content in MaterialTheme. Composables below read them through the AppTheme object,
 * which returns whatever the nearest provider supplied. With no AppTheme above, they get the light
 * colours and default styles that the locals fall back to. The dark set is chosen by default when
 * the system reports the dark theme.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The colours of the app's Compose screens; [AppTheme] picks the light or the dark set.
 */
@Immutable
data class AppColors(
    val accent: Color,
    val background: Color,
    val colorAccent: Color,
    val colorBackground: Color,
    val colorLinkText: Color,
    val colorLinkTextSelected: Color,
    val colorOnBackground: Color,
    val container: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconTint: Color,
    val indicator: Color,
    val label: Color,
    val onBackground: Color,
    val onPrimary: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val outline: Color,
    val outlinePrimary: Color,
    val outlineVariant: Color,
    val placeholder: Color,
    val priceText: Color,
    val primary: Color,
    val secondaryText: Color,
    val selectedContainer: Color,
    val selectedLabel: Color,
    val selectedText: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val tabActive: Color,
    val tabInactive: Color,
    val text: Color,
    val textColor: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val unselectedText: Color,
    val value: Color,
)

/**
 * Used when darkTheme is false and as the fallback of LocalAppColors. Several names hold the same
 * value, such as accent, colorAccent and priceText, or text, textColor and textPrimary. They are
 * separate fields, so changing one leaves the others as they are.
 */
internal val lightAppColors = AppColors(
    accent = Color(0xFFE2502B),
    background = Color(0xFFFFFFFF),
    colorAccent = Color(0xFFE2502B),
    colorBackground = Color(0xFFFFFFFF),
    colorLinkText = Color(0xFF1565C0),
    colorLinkTextSelected = Color(0xFF0D47A1),
    colorOnBackground = Color(0xFF1B1B1B),
    container = Color(0xFFF6F6F6),
    iconPrimary = Color(0xFF1B1B1B),
    iconSecondary = Color(0xFF6B6B6B),
    iconTint = Color(0xFF6B6B6B),
    indicator = Color(0xFF0A6E5C),
    label = Color(0xFF1B1B1B),
    onBackground = Color(0xFF1B1B1B),
    onPrimary = Color(0xFFFFFFFF),
    onSurface = Color(0xFF1B1B1B),
    onSurfaceVariant = Color(0xFF6B6B6B),
    outline = Color(0xFFCCCCCC),
    outlinePrimary = Color(0xFF0A6E5C),
    outlineVariant = Color(0xFFCCCCCC),
    placeholder = Color(0xFF6B6B6B),
    priceText = Color(0xFFE2502B),
    primary = Color(0xFF0A6E5C),
    secondaryText = Color(0xFF6B6B6B),
    selectedContainer = Color(0xFFE9E9E9),
    selectedLabel = Color(0xFF0A6E5C),
    selectedText = Color(0xFF0A6E5C),
    surface = Color(0xFFF6F6F6),
    surfaceVariant = Color(0xFFE9E9E9),
    tabActive = Color(0xFF0A6E5C),
    tabInactive = Color(0xFF6B6B6B),
    text = Color(0xFF1B1B1B),
    textColor = Color(0xFF1B1B1B),
    textPrimary = Color(0xFF1B1B1B),
    textSecondary = Color(0xFF6B6B6B),
    unselectedText = Color(0xFF6B6B6B),
    value = Color(0xFF1B1B1B),
)

/**
 * AppColors has no default values, so every field must be given here and in the light set; a field
 * added to the class needs a value in both, or the code does not compile.
 */
internal val darkAppColors = AppColors(
    accent = Color(0xFFFF8A65),
    background = Color(0xFF121212),
    colorAccent = Color(0xFFFF8A65),
    colorBackground = Color(0xFF121212),
    colorLinkText = Color(0xFF90CAF9),
    colorLinkTextSelected = Color(0xFFBBDEFB),
    colorOnBackground = Color(0xFFF2F2F2),
    container = Color(0xFF1E1E1E),
    iconPrimary = Color(0xFFF2F2F2),
    iconSecondary = Color(0xFFB0B0B0),
    iconTint = Color(0xFFB0B0B0),
    indicator = Color(0xFF5FD4BC),
    label = Color(0xFFF2F2F2),
    onBackground = Color(0xFFF2F2F2),
    onPrimary = Color(0xFF00201A),
    onSurface = Color(0xFFF2F2F2),
    onSurfaceVariant = Color(0xFFB0B0B0),
    outline = Color(0xFF444444),
    outlinePrimary = Color(0xFF5FD4BC),
    outlineVariant = Color(0xFF444444),
    placeholder = Color(0xFFB0B0B0),
    priceText = Color(0xFFFF8A65),
    primary = Color(0xFF5FD4BC),
    secondaryText = Color(0xFFB0B0B0),
    selectedContainer = Color(0xFF2A2A2A),
    selectedLabel = Color(0xFF5FD4BC),
    selectedText = Color(0xFF5FD4BC),
    surface = Color(0xFF1E1E1E),
    surfaceVariant = Color(0xFF2A2A2A),
    tabActive = Color(0xFF5FD4BC),
    tabInactive = Color(0xFFB0B0B0),
    text = Color(0xFFF2F2F2),
    textColor = Color(0xFFF2F2F2),
    textPrimary = Color(0xFFF2F2F2),
    textSecondary = Color(0xFFB0B0B0),
    unselectedText = Color(0xFFB0B0B0),
    value = Color(0xFFF2F2F2),
)

/** The text styles of the app's Compose screens. */
@Immutable
data class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodyRegular: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val floorPlanLegendHeader: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val heading: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val headline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val label: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val labelBold: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val labelMedium: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val labelRegular: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium),
    val note: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val sectionTitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val selectedLabel: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val subtitleBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val titleSmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

/**
 * A static local: when the provided value changes, everything under the provider recomposes, not
 * only the readers. That costs little here, since the value changes only when the theme flips
 * between light and dark. The light set is what readers get with no AppTheme above.
 */
internal val LocalAppColors = staticCompositionLocalOf { lightAppColors }
/**
 * Falls back to AppTypography with all its default styles, the same value AppTheme provides.
 */
internal val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/**
 * The colours and text styles in effect, as set by the nearest [AppTheme] composable.
 */
object AppTheme {
    /**
     * Read-only composable getter: it may be read only from composable code, and gives the colours
     * of the nearest AppTheme, or the light set without one.
     */
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /**
     * Same lookup for text styles; there is one typography for both themes.
     */
    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current
}

/**
 * Applies the app's colours and text styles to [content]: the dark set when the night mode (as
 * chosen in the theme settings, or by the system) is on.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Computed on each composition of AppTheme from darkTheme, so a change of its argument, or of
    // the system setting when the default is used, switches the set.
    val colors = if (darkTheme) darkAppColors else lightAppColors
    // Only primary, background, surface and onSurface come from the app colours. The other
    // Material roles keep the light or dark defaults of darkColorScheme or lightColorScheme, so
    // Material components that use those roles do not follow AppColors.
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface, onSurface = colors.onSurface)
    } else {
        lightColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface, onSurface = colors.onSurface)
    }
    // Providing the locals around MaterialTheme means every composable in content, including those
    // MaterialTheme hosts, reads this colour set and typography.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides AppTypography(),
    ) {
        // MaterialTheme keeps its own default typography and shapes; only its colour scheme is set
        // from the app colours.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
