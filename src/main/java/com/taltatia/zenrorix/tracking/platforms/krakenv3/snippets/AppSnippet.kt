/*
 * Holds the app's name, version, build and package name as a snippet under the "app" field.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class AppSnippet(
    val name: String,

    val version: String,

    val build: String,

    @SerializedName("package_name")
    val packageName: String) : Snippet("app")
