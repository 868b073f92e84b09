/*
 * Picks the URL stored under previewSize, or else the map's first value. It then appends shelf
 * image-scaling parameters computed from the column count and the system display width.
 */
package com.taltatia.zenrorix.repository.brochures

import android.content.res.Resources

import com.taltatia.images.scaling.ImagePolicyGroup

class ImageMapperImpl(val previewSize: String, numColumns: Int) : ImageMapper {

    private val width = Resources.getSystem().displayMetrics.widthPixels
    private val addParams: (String?) -> String? = { it: String? ->
        val urlParameters = ImagePolicyGroup.BROCHURE_PREVIEW_ON_SHELF
                .getUrlParametersForBrochurePreview(numColumns, width)

        when {
            // An existing query string is extended: "a?x=1" becomes "a?x=1&params", while "a"
            // becomes "a?params".
            it?.contains("?") == true -> "$it&$urlParameters"
            it != null -> "$it?$urlParameters"
            else -> null
        }
    }

    /**
     * An empty map with no previewSize key yields null.
     */
    override fun map(previewUrls: Map<String, String>): String? = previewUrls[previewSize]
            ?.let(addParams) ?: previewUrls.values.firstOrNull()
            ?.let(addParams)
}
