/*
 * Starts EmojiCompat with a downloadable emoji font from the Play services font provider.
 * replaceAll makes EmojiCompat draw every emoji it recognises, and emoji style is not used by
 * default. The registered callback only logs whether loading succeeded.
 */
package com.taltatia.zenrorix.util

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.taltatia.common.log.Hipster
import fr.taltatia.android.R

object EmojiHelper {
    @JvmStatic
    fun init(appContext: Context) {
        // The certificate array resource lets the system verify the provider package before it
        // hands over the font.
        val providerRequest = FontRequest("com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs)
        val config = FontRequestEmojiCompatConfig(appContext, providerRequest).apply {
            setReplaceAll(true)
            setUseEmojiAsDefaultStyle(false)
            registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onFailed(throwable: Throwable?) {
                    super.onFailed(throwable)
                    // onFailed may receive no throwable, so that case is logged at debug level
                    // instead.
                    if (throwable != null) {
                        Hipster.e(throwable, "Emoji failed")
                    } else {
                        Hipster.d("Emoji failed without a reason")
                    }
                }

                override fun onInitialized() {
                    super.onInitialized()
                    Hipster.d("Emoji initialized")
                }
            })
        }

        // Loading runs asynchronously, and its outcome reaches only the callback above.
        EmojiCompat.init(config)
    }
}
