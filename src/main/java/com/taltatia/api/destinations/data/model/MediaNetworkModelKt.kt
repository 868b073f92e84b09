/*
 * Turns a network media entry into a domain Image.
 */
@file:JvmName("MediaNetworkModelKt")

package com.taltatia.api.destinations.data.model

import com.taltatia.model.Image

internal fun MediaNetworkModel.toDomain(): Image {
    // size must look like "640x480", which passes 640 then 480 to Image.
    val result = size.split('x')
    return Image(url, result[0].toInt(), result[1].toInt())
}
