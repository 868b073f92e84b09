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
            // Only scheme, authority and path are kept, so the fragment is dropped.
            imageUri.scheme + "://" + imageUri.rawAuthority + imageUri.path + "?" + urlParameters
        } else {
            // The decoded query is written back, so escaped characters appear unescaped.
            imageUri.scheme + "://" + imageUri.rawAuthority + imageUri.path +
                "?" + imageUri.query + "&" + urlParameters
        }
    }
}
