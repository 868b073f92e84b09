/*
 * Carries a paragraph with its title, and either part may be null.
 */
package com.taltatia.zenrorix.api.v2.model

data class DescriptionText (
    val paragraph: String?,
    val title: String?)
