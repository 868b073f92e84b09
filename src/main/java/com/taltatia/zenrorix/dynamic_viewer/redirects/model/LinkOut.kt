/*
 * One link-out target, carrying the URL used on mobile.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class LinkOut(
    val mobileUrl: String
)
