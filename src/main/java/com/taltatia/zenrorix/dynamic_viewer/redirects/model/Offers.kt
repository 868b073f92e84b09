/*
 * Offers block wrapping the embedded content list of the response.
 */
package com.taltatia.zenrorix.dynamic_viewer.redirects.model

data class Offers(
    val _embedded: Embedded
)
