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
            imageUri.scheme + "://" + imageUri.rawAuthority + imageUri.rawPath + "?" + urlParameters
        } else {
            // The raw query is written back, so escaped characters stay escaped.
            imageUri.scheme + "://" + imageUri.rawAuthority + imageUri.rawPath +
                "?" + imageUri.rawQuery + "&" + urlParameters
        }
    }
}
