/*
 * Content entry holding optional link-outs and parent content, paired by index.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class Content(
    val linkOuts: List<LinkOut>?,
    val parentContent: List<ParentContent>,
)
