/*
 * One serialized link: its href, templated flag and name, none nullable.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

data class Link(
    @SerializedName("href")
    val href: String,
    @SerializedName("isTemplated")
    val isTemplated: Boolean,
    @SerializedName("name")
    val name: String
)
