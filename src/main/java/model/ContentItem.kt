/*
 * Shared contract for content entries, combining identity, tracking and favourite support with
 * title, owner, link and state flags.
 */
package model

import app.brochure9.AdImage
import app.brochure9.Badge
import app.brochure9.Favoritable
import common.Identifiable
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable

interface ContentItem : Identifiable, Trackable, Favoritable {
    override val id: String
    val title: String
    val details: AdImage
    val status: Badge?
    val owner: String
    /**
     * Falls back to owner unless an implementation overrides it, and version likewise defaults to
     * 1.
     */
    val ownerName: String get() = owner
    val url: String
    val isArchived: Boolean
    val image: ExternalTracking
    val isPinned: Boolean
    val slug: String?
    val subtitle: String
    val selected: Boolean?
    val version: Int get() = 1
}
