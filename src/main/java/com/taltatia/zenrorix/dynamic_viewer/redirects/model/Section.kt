/*
 * Named section, where the name "REDIRECT" marks a redirect link-out.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class Section (
    val name: String
)
