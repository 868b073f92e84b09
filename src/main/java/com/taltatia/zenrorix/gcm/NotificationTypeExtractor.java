/*
 * Sorts a set of favorite keys, shaped TYPE-name as NotificationMapper builds them, into one
 * dialog category. getNotificationType first recounts the keys of each favorite type into four
 * instance counters, then tests those counts in a fixed order. A single type present gives a ONE_
 * or MULTI_ value, no keys give CLEAR, and two or more types give MULTI_MIXED. The counters are
 * overwritten on every call, so they reflect only the last set passed in.
 */
package com.taltatia.zenrorix.gcm;

import com.taltatia.zenrorix.favorites.data.FavoriteType;

import java.util.Set;

/**
 * This class is categorizing the current notification queue into certain categories.
 * The category information is important to setup the correct notification dialog.
 *
 */
public class NotificationTypeExtractor {

    public enum Type {
        CLEAR,
        ONE_PRODUCT,
        MULTI_PRODUCT,
        ONE_RETAILER,
        MULTI_RETAILER,
        ONE_SECTOR,
        MULTI_SECTOR,
        ONE_MALL,
        MULTI_MALL,
        MULTI_MIXED
    }

    private int mRetailerNotification;

    private int mProductNotification;

    private int mSectorNotification;

    private int mMallNotification;

    NotificationTypeExtractor() {
        // Package protected constructor.
    }

    /**
     * Scans keys and updates types counter. Types are Retailer, Product, Sector and Mall.
     *
     */
    private void countNotificationType(final Set<String> favorites) {
        mRetailerNotification = 0;
        mProductNotification = 0;
        mSectorNotification = 0;
        mMallNotification = 0;

        /**
         * Key can be: 1. MALL-Mallname 2. RETAILER-Publishername 3. SEARCH-Productname
         * 4. SECTOR-Sectorname
         */
        for (final String key : favorites) {
            // Only the part before the first dash is used, so a name that itself contains dashes,
            // such as RETAILER-A-B, still counts as RETAILER.
            final String[] keyItem = key.split("-");

            // An empty array only comes from a key made of dashes alone, because split drops
            // trailing empty strings; such a key is skipped.
            if (keyItem.length == 0) {
                continue;
            }

            // valueOf throws IllegalArgumentException when the prefix is not exactly a
            // FavoriteType constant name, including the empty prefix of a key like -x.
            final FavoriteType ft = FavoriteType.valueOf(keyItem[0]);

            switch (ft) {
                case RETAILER:
                    mRetailerNotification++;
                    break;
                // Product keys carry the SEARCH prefix, which is the type NotificationMapper
                // assigns to product favorites.
                case SEARCH:
                    mProductNotification++;
                    break;
                case SECTOR:
                    mSectorNotification++;
                    break;
                case MALL:
                    mMallNotification++;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Example: {RETAILER-A, RETAILER-B} counts retailer 2 and the rest 0, giving MULTI_RETAILER;
     * {RETAILER-A, MALL-X} fails every single-type test and the empty check, giving MULTI_MIXED;
     * an empty set gives CLEAR.
     */
    public Type getNotificationType(final Set<String> favorites) {
        countNotificationType(favorites);

        if (mRetailerNotification == 1
                && mProductNotification
                + mSectorNotification
                + mMallNotification == 0) {
            return Type.ONE_RETAILER;
        }
        if (mRetailerNotification > 1
                && mProductNotification
                + mSectorNotification
                + mMallNotification
                == 0) {
            return Type.MULTI_RETAILER;
        }
        if (mProductNotification == 1
                && mSectorNotification
                + mRetailerNotification
                + mMallNotification
                == 0) {
            return Type.ONE_PRODUCT;
        }
        if (mProductNotification > 1
                && mSectorNotification
                + mRetailerNotification
                + mMallNotification
                == 0) {
            return Type.MULTI_PRODUCT;
        }
        if (mSectorNotification == 1
                && mProductNotification
                + mRetailerNotification
                + mMallNotification
                == 0) {
            return Type.ONE_SECTOR;
        }
        if (mSectorNotification > 1
                && mProductNotification
                + mRetailerNotification
                + mMallNotification
                == 0) {
            return Type.MULTI_SECTOR;
        }
        if (mMallNotification == 1
                && mProductNotification
                + mRetailerNotification
                + mSectorNotification
                == 0) {
            return Type.ONE_MALL;
        }
        if (mMallNotification > 1
                && mProductNotification
                + mRetailerNotification
                + mSectorNotification
                == 0) {
            return Type.MULTI_MALL;
        }
        // Each test above requires the other three counts to sum to zero, so at most one can
        // match; reaching here with a nonzero total means two or more types are present.
        if (mRetailerNotification
                + mProductNotification
                + mSectorNotification
                + mMallNotification
                == 0) {
            return Type.CLEAR;
        }

        return Type.MULTI_MIXED;
    }
}
