package com.taltatia.images.scaling

import java.net.URI

class ImageUrlMapperImpl(
    private val screenDensity: ScreenDensity,
    private val fullscreenWidth: Int
) : ImageUrlMapper {

    override fun map(originalUrl: String, imagePolicyGroup: ImagePolicyGroup): String {
        val imageUri = URI(originalUrl)
        val urlParameters = imagePolicyGroup.getUrlParametersForDensity(screenDensity, fullscreenWidth)

        return if (imageUri.rawQuery.isNullOrEmpty()) {
            // Only scheme, host and path are kept, so port, user info and fragment are dropped.
            imageUri.scheme + "://" + imageUri.host + imageUri.path + "?" + urlParameters
        } else {
            // The decoded query is written back, so escaped characters appear unescaped.
            imageUri.scheme + "://" + imageUri.host + imageUri.path +
                "?" + imageUri.query + "&" + urlParameters
        }
    }
}
