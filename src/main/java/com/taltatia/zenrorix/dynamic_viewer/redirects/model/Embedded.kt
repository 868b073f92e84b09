/*
 * Wrapper for the list of content entries in an offers response.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class Embedded(
    val contents: List<Content>
)
