/*
 * Represents the running app as the analytics snippet keyed "app": name, version, build, package,
 * install source, theme details, theme, language and brochure view mode, each under the snake_case
 * key in its @SerializedName. equals, hashCode and toString all walk the same nine fields, so two
 * snippets built from identical values are equal and hash the same.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class AppSnippet(
    @SerializedName("name") val name: String,
    @SerializedName("version") val version: String,
    @SerializedName("build") val build: String,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("install_source") private val installSource: String?,
    @SerializedName("internal_theme_details") private val internalThemeDetails: String,
    @SerializedName("internal_theme") private val internalTheme: String,
    @SerializedName("language") private val language: String,
    @SerializedName("brochure_view_mode") private val brochureViewMode: String,
) : EventSnippet("app") {

    /**
     * Compares fields in declaration order and returns at the first difference; because the class
     * is final, the is-check admits only other AppSnippet instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppSnippet) return false

        if (name != other.name) return false
        if (version != other.version) return false
        if (build != other.build) return false
        if (packageName != other.packageName) return false
        if (installSource != other.installSource) return false
        if (internalThemeDetails != other.internalThemeDetails) return false
        if (internalTheme != other.internalTheme) return false
        if (language != other.language) return false
        if (brochureViewMode != other.brochureViewMode) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals; installSource is the only
     * nullable field, and it adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (installSource?.hashCode() ?: 0)
        result = 31 * result + internalThemeDetails.hashCode()
        result = 31 * result + internalTheme.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + brochureViewMode.hashCode()
        return result
    }

    override fun toString(): String =
        "AppSnippet(" +
                "name=$name, " +
                "version=$version, " +
                "build=$build, " +
                "packageName=$packageName, " +
                "installSource=$installSource, " +
                "internalThemeDetails=$internalThemeDetails, internalTheme=$internalTheme, " +
                "language=$language, " +
                "brochureViewMode=$brochureViewMode" +
                ")"
}
