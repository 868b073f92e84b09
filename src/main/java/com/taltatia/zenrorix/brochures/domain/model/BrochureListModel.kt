/*
 * Describes one brochure entry as a list adapter item that also carries impression-tracking data.
 * The adapter id is brochureId as text, so brochureId 42 gives id "42". Each entry fills one
 * column unless an implementation overrides columnSpan.
 */
package com.taltatia.zenrorix.brochures.domain.model

import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.tracking.ImpressionTrackingType
import com.taltatia.zenrorix.ui.adapter.AdapterModel

interface BrochureListModel : AdapterModel, ImpressionTrackingType {
    override val id: String
        get() = brochureId.toString()
    val brochureId: Long
    val publisherName: String
    val title: String
    val validity: String?
    val distance: String
    val isEcommerce: Boolean
    val isNew: Boolean
    val isUnread: Boolean
    val isDynamic: Boolean?
    override val publisherId: Long
    val isFavorite: Boolean
    val previewImage: ImageModel

    override val columnSpan: Int
        get() = 1
}
