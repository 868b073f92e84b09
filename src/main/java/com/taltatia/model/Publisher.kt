package com.taltatia.model

/**
 * Holds a publisher's numeric id, images, name and type string.
 */
data class Publisher(val id: Long,
                     val images: List<Image>,
                     val name: String,
                     val type: String)
