/*
 * Returns the location helper's user-location LiveData so shelf observers can react to location
 * changes; run keeps no state of its own and hands back whatever LiveData the helper supplies on
 * that call.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import androidx.lifecycle.LiveData;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserLocationChangeUseCase {

    private final LocationHelper locationHelper;

    public GetUserLocationChangeUseCase(LocationHelper locationHelper) {
        Intrinsics.checkNotNullParameter(locationHelper, "locationHelper");
        this.locationHelper = locationHelper;

    }

    public final LiveData<UserLocation> run() {
        return locationHelper.getUserLocationLiveData();
    }
}
