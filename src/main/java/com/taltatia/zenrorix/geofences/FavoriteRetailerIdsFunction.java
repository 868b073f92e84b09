/*
 * Turns a list of favorites into a list of retailer ids, in input order, by parsing each
 * favorite's value as a long. One shared instance serves as an RxJava mapping function.
 */
package com.taltatia.zenrorix.geofences;

import com.taltatia.zenrorix.favorites.data.FavoriteDatabaseModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/* Maps the favorites to retailer ids, skipping values that are not numbers. */
final class FavoriteRetailerIdsFunction implements Function<List<FavoriteDatabaseModel>, List<Long>> {
    public static final FavoriteRetailerIdsFunction INSTANCE = new FavoriteRetailerIdsFunction();

    FavoriteRetailerIdsFunction() {
    }

    public final List<Long> apply(List<FavoriteDatabaseModel> favorites) {
        List<Long> retailerIds = new ArrayList<>();
        for (FavoriteDatabaseModel favorite : favorites) {
            Long retailerId = null;
            try {
                // A value of "42" yields 42, while "abc" or null throws NumberFormatException,
                // which leaves retailerId null so the entry is dropped.
                retailerId = Long.valueOf(Long.parseLong(favorite.getValue()));
            } catch (NumberFormatException ignored) {
            }
            if (retailerId != null) {
                retailerIds.add(retailerId);
            }
        }
        return retailerIds;
    }
}
