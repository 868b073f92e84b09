/*
 * The title and numeric id that ContentModel needs from each shelf content.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

interface Content {
    val title: String

    val id: Long
}
