package com.taltatia.zenrorix.abtest

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.apptimize.ApptimizeVar
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.abtest.ApptimizeContract.DynamicVariableDefaults
import com.taltatia.zenrorix.abtest.ApptimizeContract.DynamicVariableValues
import com.taltatia.zenrorix.abtest.ApptimizeContract.Type
import com.taltatia.zenrorix.abtest.ApptimizeContract.Variable
import com.taltatia.settings.ABTestsSettings
import com.taltatia.settings.AppSettings

import fr.taltatia.android.R

/**
 * Makes A/B test variables `retrieved` from Apptimize available in the Zenrorix's code.
 *
 * Based on the variable name fetched from [ApptimizeContract.Variable], it will call the corresponding
 * Apptimize test variable for evaluation. This is for Dynamic Variables.
 */
@ApplicationScope
class ZenrorixApptimizeProvider(appSettings: AppSettings) {
    /**
     * Local override values for the A/B tests. They are checked before the Apptimize variables.
     */
    private val abTestsSettings: ABTestsSettings = appSettings.abTestsOverride

    /**
     * We separate the Apptimize [ApptimizeVar] inside maps sorted by type.
     * eg: [ApptimizeVar.createBoolean] and then assign it in [apptimizeBooleanVars].
     *
     * Each [ApptimizeVar] is created with the [ApptimizeContract.Variable.default] value of its variable.
     * Its value is only used when [abTestsSettings] has no value for the variable.
     */
    internal val apptimizeIntegerVars: Map<Variable, ApptimizeVar<Int>> by lazy {
        // Built on first access only. The cast throws if a variable typed INTEGER has a default
        // that is not an Int. The string and boolean maps below follow the same rule.
        Variable.values().filter { it.type == Type.INTEGER }
            .map { variable -> variable to ApptimizeVar.createInteger(variable.variableName, variable.default as Int) }
            .toMap()
    }
    internal val apptimizeStringVars: Map<Variable, ApptimizeVar<String>> by lazy {
        Variable.values().filter { it.type == Type.STRING }
            .map { variable -> variable to ApptimizeVar.createString(variable.variableName, variable.default as String) }
            .toMap()
    }
    internal val apptimizeBooleanVars: Map<Variable, ApptimizeVar<Boolean>> by lazy {
        Variable.values().filter { it.type == Type.BOOLEAN }
            .map { variable -> variable to ApptimizeVar.createBoolean(variable.variableName, variable.default as Boolean) }
            .toMap()
    }

    /**
     * Decides between the app default and the redesigned icons, based on
     * the dynamic variable [Variable.ICONS_UI_REDESIGN_M4].
     *
     * @param activeRes Icon resource ID when this `dynamic` variable is on the active state.
     * @param inactiveRes Icon resource ID when this `dynamic` variable is on the inactive state.
     */
    private fun getIconResUiRedesignM4(activeRes: Int, inactiveRes: Int): Int {
        // Re-read on every call, so icons, theme and empty text all follow the same current flag.
        return when (isRedesignM4Active) {
            true -> activeRes
            false -> inactiveRes
        }
    }

    /**
     * Helper method to decide whether `user` is in the [ApptimizeContract.Variable.NEW_REMARKETING_TEXT]
     * or not. Missing values count as false.
     */
    private val isNewRemarketingTextEnabled: Boolean
        get() = getVariableValueBoolean(Variable.NEW_REMARKETING_TEXT) ?: false

    private fun getVariableValueBoolean(variable: Variable): Boolean? {
        // A local override wins whenever its key is present, and the Apptimize variable is read
        // only otherwise. Null means neither source holds the variable, for example one whose type
        // is not BOOLEAN.
        return abTestsSettings.booleans.getOrElse(variable.variableName) {
            apptimizeBooleanVars[variable]?.let { it.value() }
        }
    }

    private fun getVariableValueInteger(variable: Variable): Int? {
        // Same lookup order as for booleans: the override first, then Apptimize, then null.
        return abTestsSettings.ints.getOrElse(variable.variableName) {
            apptimizeIntegerVars[variable]?.let { it.value() }
        }
    }

    private fun getVariableValueString(variable: Variable): String? {
        return abTestsSettings.strings.getOrElse(variable.variableName) {
            apptimizeStringVars[variable]?.let { it.value() }
        }
    }

    /**
     * Helper method to decide which brochure item layout to use based on
     * [ApptimizeContract.Variable.USER_FEED_LAYOUT_ITEM].
     *
     * [R.layout.grid_brochure_item_a] = value is [ApptimizeContract.DynamicVariableValues.ENABLED].
     *
     * [R.layout.grid_brochure_item] = any other value, including a missing one.
     */

    @get:LayoutRes
    val brochureItemLayoutResourceId: Int
        get() {
            val userFeedLayoutValue = getVariableValueInteger(Variable.USER_FEED_LAYOUT_ITEM)
            val enabled = DynamicVariableValues.ENABLED

            // Anything other than ENABLED, including a missing value, yields the default layout.
            return if (userFeedLayoutValue == null || userFeedLayoutValue != enabled) {
                Hipster.d("UserFeedLayoutItem Variant Default")
                R.layout.grid_brochure_item
            } else {
                Hipster.d("UserFeedLayoutItem Variant A")
                R.layout.grid_brochure_item_a
            }
        }

    /**
     * Used for showing different shelf variants (enabled or disabled) based on
     * [Variable.SEASONAL_SHELF] value.
     */
    val isSeasonalShelfEnabled: Boolean
        get() {
            // A missing value never equals ENABLED, so it counts as disabled.
            return when (getVariableValueInteger(Variable.SEASONAL_SHELF) == DynamicVariableValues.ENABLED) {
                true -> {
                    Hipster.d("Seasonal shelf enabled.")
                    true
                }
                false -> {
                    Hipster.d("Seasonal shelf disabled.")
                    false
                }
            }
        }

    /**
     * Uses [R.menu.shelf_bottom_seasonal_menu] when [isSeasonalShelfEnabled], otherwise
     * [R.menu.shelf_bottom_menu].
     */
    @MenuRes
    fun getHomeScreenMenu(): Int {
        // Evaluates the seasonal shelf variable again on every call.
        return when (isSeasonalShelfEnabled) {
            true -> R.menu.shelf_bottom_seasonal_menu
            false -> R.menu.shelf_bottom_menu
        }
    }

    /**
     * Always the primary color.
     */
    @ColorRes
    fun getSeasonalShelfPrimaryColor(): Int {
        return R.color.primary
    }

    /**
     * Used for showing different theme variants (enabled or disabled) based on
     * [Variable.ICONS_UI_REDESIGN_M4] value.
     */
    fun getRedesignTheme(): Int {
        // Uses the same flag as the redesign icons, so the theme and the icons switch together.
        return when (isRedesignM4Active) {
            true -> R.style.Theme_Taltatia_FavoriteButton_New
            false -> R.style.Theme_WhiteRubeus
        }
    }

    /**
     * Helper method to decide whether `user` is in the [ApptimizeContract.Variable.ICONS_UI_REDESIGN_M4]
     * or not. Missing values count as false.
     */
    val isRedesignM4Active: Boolean
        get() = getVariableValueBoolean(Variable.ICONS_UI_REDESIGN_M4) ?: false

    /**
     * The first argument is returned when the redesign is active, and the second otherwise.
     */
    @get:DrawableRes
    val favoriteOfferDetailsInvertedToggleRes: Int
        get() = getIconResUiRedesignM4(
            R.drawable.ic_plus_checked_round_outline_inverted_toggle,
            R.drawable.ic_heart_pressed
        )

    @get:DrawableRes
    val favoriteOfferDetailsToggleRes: Int
        get() = getIconResUiRedesignM4(
            R.drawable.ic_plus_checked_round_outline_toggle,
            R.drawable.ic_heart_normal
        )

    @get:DrawableRes
    val favoriteWhiteOff24dpRes: Int
        get() = getIconResUiRedesignM4(
            R.drawable.ic_heart_off_white,
            R.drawable.ic_star_border_white_24px
        )

    @get:DrawableRes
    val favoriteWhiteOn24dpRes: Int
        get() = getIconResUiRedesignM4(
            R.drawable.ic_heart_on_white,
            R.drawable.ic_star_white_24px
        )

    @get:StringRes
    val favoriteEmptyText: Int
        get() = when (isRedesignM4Active) {
            true -> R.string.favorite_empty_hint
            else -> R.string.ticker_no_text
        }

    fun getKrakenV3BatchIntervalSeconds(): Int {
        // Falls back to 30 seconds only when neither an override nor an Apptimize value exists.
        return getVariableValueInteger(Variable.KRAKEN_BATCH_INTERVAL_SECONDS) ?: 30
    }

    fun getKrakenV3MaxRetries(): Int {
        // Falls back to 10 retries under the same rule.
        return getVariableValueInteger(Variable.KRAKEN_MAX_RETRIES) ?: 10
    }

    fun getRemarketingText(): Int = when (isNewRemarketingTextEnabled) {
        true -> R.string.gdpr_marketing_consent_body_variant_b
        false -> R.string.gdpr_marketing_consent_body
    }

    /**
     * Helper method based on [ApptimizeContract.Variable.SEARCH_EMPTY_VIEW_WITH_WATCHER].
     *
     * true = value is missing or [ApptimizeContract.DynamicVariableDefaults.DEFAULT].
     * false = any other value.
     */
    fun isSearchNoResultsOtherBrochuresDisabled(): Boolean {
        return when (getVariableValueInteger(Variable.SEARCH_EMPTY_VIEW_WITH_WATCHER)) {
            // A missing value and DEFAULT both report the feature as disabled.
            null, DynamicVariableDefaults.DEFAULT -> true
            else -> false
        }
    }

    /**
     * Helper method to decide whether `user` is in the [ApptimizeContract.Variable.POPULAR_SHELF_SORTING]
     * or not. Missing values count as false.
     */
    val isSortingInControl: Boolean
        get() = getVariableValueBoolean(Variable.POPULAR_SHELF_SORTING) ?: false
}
