/*
 * Holds one brochure shown on the topic shelf, usable both as a TopicShelfDataItem and as a
 * BrochureListModel. Parcelize writes only the constructor properties, while the body constants
 * are skipped and re-created with the same values on restore.
 */
package com.taltatia.zenrorix.topicshelf.domain.model

import android.os.Parcelable
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.images.view.model.ImageModel
import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FullCoverBrochure(
        override val id: String,
        override val brochureId: Long,
        override val previewImage: ImageModel,
        override val publisherId: Long,
        override val publisherName: String,
        override val title: String,
        override val isDynamic: Boolean,
        override val placement: String? = null,
        override val format: String,
        override val isEcommerce: Boolean,
        val predicateField: Long
) : Parcelable, TopicShelfDataItem, BrochureListModel {
    @IgnoredOnParcel
    override val distance = ""
    /**
     * Fixed to Brochure, the counterpart of the value Offer gives the same TopicShelfDataItem
     * property.
     */
    @IgnoredOnParcel
    override val contentType = ContentType.Brochure
    @IgnoredOnParcel
    override val featureName: FeatureName? = null
    /**
     * The favorite, new and unread flags are always false for this type, and as body properties
     * they take no part in equals or hashCode.
     */
    @IgnoredOnParcel
    override val isFavorite: Boolean = false
    @IgnoredOnParcel
    override val isNew: Boolean = false
    @IgnoredOnParcel
    override val isUnread: Boolean = false
    @IgnoredOnParcel
    override val validity: String? = null
}
