/*
 * Sets Glide's app-wide default request options: decode to ARGB_8888, never use hardware bitmaps,
 * and skip animation.
 */
package com.taltatia.images

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class TaltatiaGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Prefer the full ARGB_8888 color format for decoded images
        val options: RequestOptions = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
            .disallowHardwareConfig()
            .dontAnimate()

        // Registered as defaults, so individual requests may still override any of these.
        builder.setDefaultRequestOptions(options)
    }

}
