/*
 * Turns a map of favorite matches, grouped under keys of the form category-name, into one Android
 * notification. build() asks the NotificationTypeExtractor to classify the keys. It then either
 * folds every entry into a multi-favorite notification that opens the brochure list through the
 * splash screen, or picks one favorite and builds a single notification for it. For a single
 * favorite on an unmetered network it fetches the page-details JSON, loads a cropped preview image
 * and shows it as a big picture with a thumbnail. Metered networks, a missing image or a
 * NullPointerException fall back to text only. Every notification built here uses the "ticker"
 * channel and cancels itself on tap.
 */
package com.taltatia.zenrorix.gcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.net.ConnectivityManagerCompat;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.navigation.QuameBexIntentBuilder;
import com.taltatia.common.network.NetworkConnector;
import com.taltatia.images.ImageLoader;
import com.taltatia.images.ImageLoaderTransformation;
import com.taltatia.zenrorix.SplashActivity;
import com.taltatia.zenrorix.navigation.BrochuresActivity;
import com.taltatia.network.config.ApiConfigProvider;

import fr.taltatia.android.R;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBuilder {

    /**
     * Cache key returned by ScaleTransformation.key(); it is the same for every brochure, while
     * equals and hashCode compare brochure ids.
     */
    private static final String BIT_PICTURE = "bit_picture";
    private final Context applicationContext;
    private final ApiConfigProvider apiConfigProvider;
    private final ConnectivityManager connectivityManager;
    private final NotificationTypeExtractor notificationTypeExtractor;
    private final NetworkConnector networkConnector;
    private final ImageLoader imageLoader;

    NotificationBuilder(Context applicationContext, ApiConfigProvider apiConfigProvider, NotificationTypeExtractor notificationTypeExtractor, NetworkConnector networkConnector, ImageLoader imageLoader) {
        this.applicationContext = applicationContext;
        this.apiConfigProvider = apiConfigProvider;
        // Looked up once from the application context and used by buildSingleNotification to
        // decide whether the active network is metered.
        connectivityManager = (ConnectivityManager) applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        this.notificationTypeExtractor = notificationTypeExtractor;
        this.networkConnector = networkConnector;
        this.imageLoader = imageLoader;
    }

    /**
     * Called by both getDetailsIntent and getPendingIntent after their other extras are set, so
     * both tap intents carry the same source extra.
     */
    private void attachSourceExtra(Intent intent) {
        intent.putExtra("com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE", "FavoriteRemoteNotification");
    }

    /**
     * Keys whose text after the first '-' is non-empty add their name to the body and all their
     * favorites to the id list, in the map's iteration order. For example, keys "retailer-Acme"
     * and "product-Soap-XL", with one favorite each (brochure 12 page 3, brochure 40 page 0), give
     * the start text plus "Acme, Soap-XL" and ids "12:3,40:0,".
     */
    private Notification buildAggregatedNotification(Map<String, HashMap<String, NotificationFavorite>> notificationFavoriteMap, NotificationTypeExtractor.Type type) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, "ticker");

        StringBuilder contentText = new StringBuilder(applicationContext.getString(R.string.notification_start_text));
        StringBuilder ids = new StringBuilder();

        int favoritesCount = 0;
        for (Map.Entry<String, HashMap<String, NotificationFavorite>> entry : notificationFavoriteMap.entrySet()) {
            //the favoriteObject name follows the first '-' of the key
            String key = entry.getKey();
            int separatorIndex = key.indexOf('-');
            // Rejects keys with no '-' (index -1) and keys ending in '-', where the name would be
            // empty; "retailer" and "retailer-" are both logged and left out of the text, the ids
            // and the count.
            if (separatorIndex != -1 && separatorIndex != key.length() - 1) {
                String favoriteObjectName = key.substring(separatorIndex + 1);
                contentText.append(favoriteObjectName).append(", ");
                //append all brochure Ids
                HashMap<String, NotificationFavorite> currentMap = entry.getValue();
                for (NotificationFavorite favorite : currentMap.values()) {
                    // Each favorite adds "brochureId:page,"; the trailing comma stays in the
                    // string passed to getDetailsIntent.
                    ids.append(favorite.getBrochureId()).
                            append(':').
                            append(favorite.getProductPage()).
                            append(',');
                }
                //increment the count of favorites for determining the notification title
                favoritesCount += currentMap.size();
            } else {
                Hipster.e("Key from notification map is formatted incorrectly: %s", entry.getKey()).send();
            }
        }
        //remove the last comma
        contentText.delete(contentText.length()-2, contentText.length());

        // Only MULTI_RETAILER and MULTI_PRODUCT get their own titles; MULTI_MIXED, MULTI_MALL and
        // MULTI_SECTOR use the generic multi title. Each is formatted with the total number of
        // favorites, not the number of keys.
        if (type == NotificationTypeExtractor.Type.MULTI_RETAILER) {
            notificationBuilder.setContentTitle(applicationContext.getString(R.string.notification_multi_retailer_title, favoritesCount));
        } else if (type == NotificationTypeExtractor.Type.MULTI_PRODUCT) {
            notificationBuilder.setContentTitle(applicationContext.getString(R.string.notification_multi_product_title, favoritesCount));
        } else {
            notificationBuilder.setContentTitle(applicationContext.getString(R.string.notification_multi_title, favoritesCount));
        }

        notificationBuilder.setContentText(contentText.toString());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_logo);

        // Tapping opens the splash screen, which is told to forward to BrochuresActivity with
        // every collected brochure:page pair.
        notificationBuilder.setContentIntent(getDetailsIntent(applicationContext, ids.toString()));

        return notificationBuilder.build();
    }

    /**
     * Returns null when the picture path throws anything other than a NullPointerException, so
     * build() can also return null through this path.
     */
    private Notification buildSingleNotification(final NotificationFavorite notificationFavorite, NotificationTypeExtractor.Type type) {
        // the picture is only loaded when the active network is not metered
        if (!ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)) {
            Hipster.d("hasPictureNotificationSupport");
            try {
                return getPictureNotification(applicationContext, notificationFavorite, type);
            } catch (NullPointerException e) {
                Hipster.e(e);
                return buildSingleNotificationWithoutImage(notificationFavorite, type);
            }
            catch (Exception e) {
                Hipster.e(e);
                return null;
            }
        } else {
            return buildSingleNotificationWithoutImage(notificationFavorite, type);
        }
    }

    /**
     * Same title, body, icon and auto-cancel as the picture variant, but with no style or large
     * icon.
     */
    private Notification buildSingleNotificationWithoutImage(final NotificationFavorite notificationFavorite, NotificationTypeExtractor.Type type) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "ticker");

        builder.setContentTitle(getSingleNotificationFavoriteTitle(notificationFavorite, type));
        builder.setContentText(applicationContext.getString(R.string.notification_single_body));

        builder.setSmallIcon(R.drawable.ic_stat_logo);
        builder.setContentIntent(getPendingIntent(applicationContext, notificationFavorite));

        // auto-remove on click
        builder.setAutoCancel(true);

        return builder.build();
    }

    /**
     * Scales the picture to the system large-icon width, keeping its aspect ratio, then crops it
     * from the top-left to the icon height only if it is at least that tall. With a 64x64 icon
     * size, 800x600 becomes 64x48 and stays uncropped because 48 < 64, while 400x800 becomes
     * 64x128 and is cropped to 64x64.
     */
    private Bitmap getBitmapThumb(Context context, Bitmap bitmap) {
        Resources res = context.getResources();
        int height = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
        int width = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);

        bitmap = Bitmap.createScaledBitmap(bitmap, width, (int) (bitmap.getHeight() / ((float) bitmap.getWidth() / width)), true);

        int x = 0;
        int y = 0;
        if (height <= bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
        }
        return bitmap;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent is reused
     * and its extras are replaced by these ids, instead of a second one being created.
     */
    private PendingIntent getDetailsIntent(Context context, String ids) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", BrochuresActivity.class);
        intent.putExtra("brochureIds", ids);
        intent.putExtra("pageType", "MultiNotification");
        attachSourceExtra(intent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for SplashActivity ahead of the intent, so back
        // navigation from the opened screen follows that parent stack.
        stackBuilder.addNextIntentWithParentStack(intent);

        return stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Fetches the page-details JSON for the favorite, reads imageUrls.ipadFullscreen and loads
     * that image through the ImageLoader with a ScaleTransformation for the brochure. Returns null
     * when the JSON is null or when any step throws, such as a response without an imageUrls
     * object. A missing ipadFullscreen key gives an empty string from optString, and that empty
     * string is still passed to the loader.
     */
    private Bitmap getImageBitmap(NotificationFavorite favorite) {
        Bitmap scaledBitmap = null;
        try {
            String url = getUrl(favorite);
            JSONObject json = networkConnector.getHttpJson(url);
            if (json != null) {
                JSONObject imageUrl = json.getJSONObject("imageUrls");
                String imageUrlAsString = imageUrl.optString("ipadFullscreen");

                ImageLoaderTransformation transformation = new ScaleTransformation(favorite.getBrochureId());
                scaledBitmap = imageLoader.getBitmap(imageUrlAsString, transformation, false);
                // The preview URL stored here is later read by getPendingIntent, so the picture
                // has to be fetched before the tap intent is built.
                favorite.setPreviewUrl(imageUrlAsString);
                Hipster.d("load picture: %s", imageUrlAsString);
            } else {
                return null;
            }

        } catch (Exception e) {
            Hipster.e(e,"getImageBitmap");
        }
        return scaledBitmap;
    }

    /**
     * Deep-links to the favorite's brochure page through QuameBexIntentBuilder, with the splash
     * screen shown first. The intent is wrapped in a back stack with request code 0 and
     * FLAG_UPDATE_CURRENT, as in getDetailsIntent.
     */
    private PendingIntent getPendingIntent(Context context, NotificationFavorite favorite) {
        QuameBexIntentBuilder intentBuilder = new QuameBexIntentBuilder()
                .setCameFrom(QuameBexIntentBuilder.CameFrom.Notification)
                .setBrochureId(favorite.getBrochureId())
                .setPageType("SingleNotification")
                .setPage(favorite.getProductPage())
                .setPreviewUrl(favorite.getPreviewUrl())
                .setSourcePlacement("ad_placement__push_favorite")
                .setSourceElement("notification")
                .setSourceFeature("single_notification");

        //Only add location to the intentBuilder if it's set on the notification.
        // NotificationMapper sets both coordinates under the favorite's lock, so this reads both
        // or neither.
        synchronized (favorite) {
            if (favorite.isLocationSet()) {
                intentBuilder.setLocation(favorite.getLatitude(), favorite.getLongitude());
            } else {
                Hipster.d("Missing Favorite Coordinates for Single Notification").send();
            }
        }

        Intent intent = intentBuilder
                .setShowSplash(true)
                .build(context);
        // The source extra is added to the finished Intent returned by build().
        attachSourceExtra(intent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * getImageBitmap runs before getPendingIntent so that the favorite's preview URL is already
     * set when the tap intent reads it. The BigPictureStyle attaches itself to the builder through
     * its constructor. When no picture loads, a fresh text-only notification is built and this
     * builder is dropped.
     */
    @SuppressLint("NewApi")
    private Notification getPictureNotification(Context applicationContext, NotificationFavorite notificationFavorite, NotificationTypeExtractor.Type type) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "ticker");

        // title
        builder.setContentTitle(getSingleNotificationFavoriteTitle(notificationFavorite, type));
        // body
        builder.setContentText(applicationContext.getString(R.string
                .notification_single_body));
        // icon status
        builder.setSmallIcon(R.drawable.ic_stat_logo);

        builder.setAutoCancel(true);

        Bitmap picture = getImageBitmap(notificationFavorite);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(builder);
        bigPictureStyle.setBigContentTitle(getSingleNotificationFavoriteTitle(notificationFavorite, type));
        bigPictureStyle.setSummaryText(applicationContext.getString(R.string.notification_single_body));
        bigPictureStyle.bigPicture(picture);
        bigPictureStyle.build();

        if (picture == null) {
            return buildSingleNotificationWithoutImage(notificationFavorite, type);
        }

        builder.setContentIntent(getPendingIntent(applicationContext, notificationFavorite));
        // The large icon is a thumbnail scaled from the same picture shown in the expanded style.
        builder.setLargeIcon(getBitmapThumb(applicationContext, picture));

        return builder.build();
    }

    /**
     * ONE_RETAILER, ONE_MALL and ONE_SECTOR return the matching name field as stored, which is
     * null if it was never set. ONE_PRODUCT and any other type get the product name inside a
     * formatted string resource.
     */
    private String getSingleNotificationFavoriteTitle(NotificationFavorite notificationFavorite, NotificationTypeExtractor.Type type) {
        if (type == NotificationTypeExtractor.Type.ONE_RETAILER) {
            return notificationFavorite.getPublisherName();
        } else if (type == NotificationTypeExtractor.Type.ONE_MALL) {
            return notificationFavorite.getMallName();
        } else if (type == NotificationTypeExtractor.Type.ONE_SECTOR) {
            return notificationFavorite.getSectorName();
        } else {
            return applicationContext.getString(R.string.notification_single_product_title, notificationFavorite.getProductName());
        }
    }

    /**
     * Builds the portal URL plus "/iphone/api/v1/pageDetails/{brochureId}/{page}/", using page 1
     * when the product page is 0 or negative. Brochure 42 with page 0 gives
     * ".../pageDetails/42/1/", and with page 5 gives ".../pageDetails/42/5/".
     */
    private String getUrl(NotificationFavorite notificationFavorite) throws InvalidKeyException, JSONException, IOException {
        StringBuilder url = new StringBuilder(apiConfigProvider.getApiConfiguration().getPortalApiUrl())
                .append("/iphone/api/v1/pageDetails/").append(notificationFavorite.getBrochureId())
                .append("/").append(notificationFavorite.getProductPage() > 0 ? notificationFavorite.getProductPage() : 1).append("/");
        return url.toString();
    }

    /**
     * Builds notification with the favorites given
     *
     * @param notificationFavorites map of favorite objects grouped in sub maps by their category and name
     * @return notification
     */
    public Notification build(final Map<String, HashMap<String, NotificationFavorite>> notificationFavorites) {
        // The type is decided from the map keys alone, not from the favorites inside them.
        NotificationTypeExtractor.Type type = notificationTypeExtractor.getNotificationType(notificationFavorites.keySet());
        Hipster.d("Building a %s notification", type.name());
        switch (type) {
            case MULTI_MIXED:
            case MULTI_RETAILER:
            case MULTI_PRODUCT:
            case MULTI_MALL:
            case MULTI_SECTOR:
                return buildAggregatedNotification(notificationFavorites, type);
            case ONE_RETAILER:
            case ONE_PRODUCT:
            case ONE_SECTOR:
            case ONE_MALL:
                // Takes the first favorite of the first sub-map in iteration order; there must be
                // at least one non-empty sub-map, otherwise next() throws NoSuchElementException.
                return buildSingleNotification(notificationFavorites.values().iterator().next().values().iterator().next(), type);
            default:
                // Any type not listed above returns null, so a null Notification can reach the
                // caller.
                return null;
        }
    }

    /**
     * Image transformation that trims tall images from the top edge down to a 2:1 width-to-height
     * banner, with equality decided by brochure id.
     */
    private static class ScaleTransformation implements ImageLoaderTransformation {

        final long brochureId;

        private ScaleTransformation(long brochureId) {
            this.brochureId = brochureId;
        }

        @Override
        public String key() {
            return BIT_PICTURE;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap scaledBitmap = source;

            try {
                // Crops when the height exceeds half the width, using integer division: 600x900
                // becomes 600x300 taken from the top, while 600x250 is left as is. A 1x5 image
                // gives a target height of 0, so createBitmap throws IllegalArgumentException,
                // which is logged, and the original source is returned.
                if (scaledBitmap.getHeight() > scaledBitmap.getWidth() / 2) {
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getWidth() / 2);
                }

            } catch (IllegalArgumentException ex) {
                Hipster.e(ex, "Bitmap size %dx%d", source.getWidth(), source.getHeight());
            }

            return scaledBitmap;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof ScaleTransformation) {
                ScaleTransformation transformation = (ScaleTransformation) other;
                return brochureId == transformation.brochureId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since both use only brochureId.
            return Long.valueOf(brochureId).hashCode();
        }
    }
}
