/*
 * Holds the parcelable launch params for a DCL page. key() builds the path from the id's stringId
 * and adds only the non-null optional values as named parameters. cameFrom is written by its
 * enum-style name.
 */
package dcl.navigation

import app.brochure9.DclId
import app.navigation.params.BrochureSource
import com.taltatia.navigation.LaunchParams
import kotlinx.parcelize.Parcelize

/**
 * Navigation params for a DCL page, built into a `dcl/<id>` link.
 */
@Parcelize
internal data class DclParams(
    val dclId: DclId,
    val pageType: String?,
    val sourceType: String?,
    val cameFrom: BrochureSource?,
) : LaunchParams() {

    override fun key(): String {
        val suffix = mutableMapOf<String, String>()
        // If only pageType is set, the map holds just that one entry when it reaches buildUrl.
        pageType?.let { suffix["pageType"] = it }
        sourceType?.let { suffix["sourceType"] = it }
        cameFrom?.let { suffix["cameFrom"] = it.name }
        return LaunchParams.buildUrl("dcl/${dclId.stringId}", suffix)
    }

    companion object
}
