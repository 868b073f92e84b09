/*
 * Holds an optional exit link href, null when none is given.
 */
package com.taltatia.zenrorix.api.destinations.model

data class OnExitLink(val href: String? = null)
