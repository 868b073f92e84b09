package com.taltatia.images

import android.content.Context
import com.bumptech.glide.GlideBuilder
import fm.b_2
import um.a_2
import wm.i_2

class TaltatiaGlideModule : a_2() {

    override fun b(context: Context, builder: GlideBuilder) {
        // Prefer the full ARGB_8888 color format for decoded images
        val options: i_2 = i_2().n(b_2.PREFER_ARGB_8888)
            .j()
            .k()

        builder.c(options)
    }

}
