/*
 * Parent content entry whose section tells what its link-out is.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class ParentContent(
    val section: Section
)
