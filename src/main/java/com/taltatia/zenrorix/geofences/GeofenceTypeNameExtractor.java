/*
 * Maps a stored geofence Type to its type string so that lists of types can be joined into text.
 * One shared instance serves every caller.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.zenrorix.geofences.storage.Type;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GeofenceTypeNameExtractor extends Lambda<String> implements Function1<Type, String> {

    public static final GeofenceTypeNameExtractor INSTANCE = new GeofenceTypeNameExtractor();

    @Override
    public final String invoke(Type it) {
        String type = it.type;
        // A null type fails here instead of reaching the joined string.
        Intrinsics.checkExpressionValueIsNotNull(type, "it.type");
        return type;
    }

    GeofenceTypeNameExtractor() {
        super(1);
    }
}
