package com.taltatia.zenrorix.gcm;

import android.content.Context;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.data.FavoriteType;
import com.taltatia.zenrorix.favorites.data.FavoritesDatabase;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This class is maintaining current state of the favorite notification queue.
 *
 */
public class NotificationMapper {

    /**
     * Injected in the constructor; attachLocationData reads both fields, so injection must come
     * before any mapping.
     */
    @Inject SchedulersProvider schedulersProvider;

    @Inject FavoritesDatabase favoritesDatabase;

    /**
     * This map holds list of all the brochures belonging to a favorite element.
     * Key represents the favorite entry id - FavoriteType + "-" + Name.
     * Map Entry represents the various brochure ids that required a notification.
     */
    private final HashMap<String, HashMap<String, NotificationFavorite>> notificationMap;

    /**
     * Injection runs first because addToNotificationMap calls attachLocationData, which needs both
     * injected fields.
     */
    NotificationMapper(Context context) {
        AppDependencyInjection.getComponent(context).inject(this);
        notificationMap = new HashMap<>();
    }

    /**
     * Coordinates are written on the IO scheduler after subscribe returns, both under the
     * notification's lock, which its reader takes too. A notification that was
     * just mapped may still have no location when it is read. Nothing is set if the lookup finds
     * no favorite or one with id 0 or less.
     */
    private void attachLocationData(final NotificationFavorite n) {
        final FavoriteType ft = getFavoriteTypeFromNotification(n);
        final String id = getFavoriteIdFromNotification(n);

        if (ft == null || id == null) {
            return;
        }

        // Query for location.
        favoritesDatabase
                .getFavoriteByName(ft, id)
                .subscribeOn(schedulersProvider.getIo())
                .subscribe(favorite -> {
                            // Only a stored favorite (positive id) has usable coordinates.
                            if (favorite != null && favorite.getId() > 0L) {
                                synchronized (n) {
                                    n.setLatitude(favorite.getLat());
                                    n.setLongitude(favorite.getLng());
                                }
                            }
                        },
                        Hipster::e
                );
    }

    /**
     * Based on NotificationFavorite instance, this method is generating a key used to access
     * HashMap that digests all brochure notifications belonging to a favorite element.
     *
     * @param n NotificationFavorite
     * @return String like MALL-111, RETAILER-Name
     */
    private static String generateNotificationMapKey(final NotificationFavorite n) {
        // Example: a mall favorite named "111" gives "MALL-111". NotificationTypeExtractor reads
        // only the part before the first '-', so a name that contains '-' is still counted
        // correctly.
        final FavoriteType ft = getFavoriteTypeFromNotification(n);
        final String id = getFavoriteIdFromNotification(n);

        if (id == null || ft == null) {
            return null;
        }

        final StringBuilder key = new StringBuilder();
        key.append(ft.name());
        key.append("-");
        key.append(id);

        return key.toString();
    }

    private static String getFavoriteIdFromNotification(final NotificationFavorite n) {
        // The first matching flag wins, in the order retailer, product, sector, mall. This order
        // must stay the same as in getFavoriteTypeFromNotification so that the type and the name
        // agree.
        if (n.isRetailerFavorite()) {
            return n.getPublisherName();
        }
        if (n.isProductFavorite()) {
            return n.getProductName();
        }
        if (n.isSectorFavorite()) {
            return n.getSectorName();
        }
        if (n.isMallFavorite()) {
            return n.getMallName();
        }
        return null;
    }

    private static FavoriteType getFavoriteTypeFromNotification(final NotificationFavorite n) {
        if (n.isRetailerFavorite()) {
            return FavoriteType.RETAILER;
        }
        if (n.isProductFavorite()) {
            // A product favorite is stored under SEARCH, so its keys start with "SEARCH-".
            return FavoriteType.SEARCH;
        }
        if (n.isSectorFavorite()) {
            return FavoriteType.SECTOR;
        }
        if (n.isMallFavorite()) {
            return FavoriteType.MALL;
        }
        return null;
    }

    /**
     * This is the main method interacting with the model part of NotificationMapper.
     *
     * @param fromList List with NotificationFavorite.
     */
    void addToNotificationMap(final List<NotificationFavorite> fromList) {

        // Notifications that match no favorite type are logged and dropped. The rest of the list
        // is still processed.
        for (final NotificationFavorite n : fromList) {
            final String mapKey = generateNotificationMapKey(n);

            if (mapKey == null) {
                Hipster.e("addToNotificationMap() unable to create a valid key entry.");
                continue;
            }

            // Get existing items.
            HashMap<String, NotificationFavorite> map = notificationMap.get(mapKey);
            // Every brochure for the same favorite goes into one inner map.
            if (map == null) {
                map = new HashMap<>();
            }

            // Store new entry.
            attachLocationData(n);
            // Inner key is brochure id and page, e.g. 42 and 3 give "42:3". A repeat of the same
            // brochure and page replaces the earlier entry.
            map.put(n.getBrochureId() + ":" + n.getProductPage(), n);
            // Putting the map back is needed only when it was just created; otherwise it replaces
            // the entry with itself.
            notificationMap.put(mapKey, map);
        }
    }

    /**
     * Clears digested notification map.
     */
    void clearNotificationMap() {
        notificationMap.clear();
    }

    /**
     * Returns the live internal map, not a copy. Changes made through it change the mapper's
     * state.
     */
    Map<String, HashMap<String, NotificationFavorite>> getNotificationMap() {
        return notificationMap;
    }
}
