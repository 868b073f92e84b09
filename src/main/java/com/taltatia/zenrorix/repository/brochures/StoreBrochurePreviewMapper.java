/*
 * Builds a BrochurePreview from a store details StoreBrochure. It copies the identity, publisher
 * and validity fields plus the 224x157 icon and iPad preview URLs, and resolves the type string
 * through BrochurePreview.Type.Companion.fromString.
 */
package com.taltatia.zenrorix.repository.brochures;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.api.store_details.reponse.StoreBrochure;
import com.taltatia.zenrorix.util.Mapper;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

@ApplicationScope
public final class StoreBrochurePreviewMapper implements Mapper<StoreBrochure, BrochurePreview> {

    @Override
    public BrochurePreview map(StoreBrochure from) {
        Intrinsics.checkNotNullParameter(from, "from");

        // The trailing arguments are fixed: 0.0, an empty list, true, false and three nulls, so
        // every preview built here gets the same values there. publisherIconUrls and previewUrls
        // are dereferenced directly, so a null in either throws a NullPointerException.
        return new BrochurePreview(
                from.id,
                BrochurePreview.Type.Companion.fromString(from.type),
                from.pageCount,
                from.publisherId,
                from.title,
                from.publisherName,
                from.publisherType,
                from.publisherIconUrls.icon224x157,
                from.previewUrls.ipadPreview,
                from.validFrom,
                from.validUntil,
                from.publishedFrom,
                0.0,
                EmptyList.INSTANCE,
                true,
                false,
                null,
                null,
                null
        );
    }
}
