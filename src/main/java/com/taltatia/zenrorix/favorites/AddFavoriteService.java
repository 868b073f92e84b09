/*
 * Adds a retailer or search favorite from an intent, then waits for a local broadcast announcing
 * the add and shows a confirmation toast once the saved favorite is found. onHandleIntent reads
 * the task type, value and source extras and calls the repository on the IO scheduler. On success,
 * waitForFavoriteAdded registers a receiver. Its broadcast triggers findAddedFavorite, which shows
 * the toast on the UI scheduler and unregisters the receiver. A main-thread timer also unregisters
 * the receiver after the timeout, whichever comes first.
 */
package com.taltatia.zenrorix.favorites;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.data.FavoriteType;
import com.taltatia.zenrorix.favorites.data.SimpleFavorable;
import com.taltatia.zenrorix.repository.favorites.FavoriteModel;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import fr.taltatia.android.R;

import io.reactivex.Flowable;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AddFavoriteService extends IntentService {
    /**
     * Values for the PARAM_TASK_TYPE extra; an intent without that extra is handled as a retailer
     * favorite.
     */
    public static final int TASK_ADD_RETAILER_FAVORITE = 0;
    public static final int TASK_ADD_PRODUCT_FAVORITE = 1;

    /**
     * Intent extra keys; a missing value or source extra becomes an empty string in
     * onHandleIntent.
     */
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_TASK_TYPE = "task_type";

    private static final String TAG = "FavoriteService";
    /**
     * Milliseconds the added-favorite receiver stays registered before the posted removal runs;
     * 10000 is ten seconds.
     */
    private static final int FAVORITE_ADDED_NOTIFICATION_TIMEOUT = 10000;

    /**
     * Package-private so the members injector can assign it; both fields stay null until onCreate
     * runs the injection.
     */
    FavoriteRepository favoriteRepository;

    SchedulersProvider schedulersProvider;

    /*
     * Intent redelivery replays the intent when the process dies while the intent is being handled.
     */
    public AddFavoriteService() {
        super("FavoriteService");
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before any intent is handled, since onHandleIntent dereferences both injected
        // fields.
        AppDependencyInjection.getComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int taskType = TASK_ADD_RETAILER_FAVORITE;
        // A null intent makes getIntExtra throw; the exception is logged and the request is
        // dropped.
        try {
            taskType = intent.getIntExtra(PARAM_TASK_TYPE, TASK_ADD_RETAILER_FAVORITE);
        } catch (NullPointerException e) {
            Hipster.e(e).send();
            return;
        }
        String value = intent.hasExtra(PARAM_VALUE) ? intent.getStringExtra(PARAM_VALUE) : "";
        String source = intent.hasExtra(PARAM_SOURCE) ? intent.getStringExtra(PARAM_SOURCE) : "";

        // There is no default branch, so any other task type value adds nothing and returns.
        switch (taskType) {
            case TASK_ADD_PRODUCT_FAVORITE:
                final String searchTerm = value;
                // The add runs on the IO scheduler and the receiver is registered only when it
                // completes; an error is just logged, so no confirmation follows.
                favoriteRepository.addFavorite(new SimpleFavorable(FavoriteType.SEARCH, value), source)
                        .subscribeOn(schedulersProvider.getIo())
                        .subscribe(
                                () -> waitForSearchFavorite(searchTerm),
                                Hipster::e);

                break;

            case TASK_ADD_RETAILER_FAVORITE:
                final String retailerName = value;
                favoriteRepository.addFavorite(new SimpleFavorable(FavoriteType.RETAILER, value), source)
                        .subscribeOn(schedulersProvider.getIo())
                        .subscribe(
                                () -> waitForRetailerFavorite(retailerName),
                                Hipster::e);

                break;
        }
    }

    private void waitForRetailerFavorite(String retailerName) throws Exception {
        waitForFavoriteAdded(FavoriteType.RETAILER, retailerName);
    }

    private void waitForSearchFavorite(String searchTerm) throws Exception {
        waitForFavoriteAdded(FavoriteType.SEARCH, searchTerm);
    }

    private void findAddedFavorite(FavoriteType type, String value, BroadcastReceiver addedFavoriteReceiver) {
        favoriteRepository.getFavorites()
                .toFlowable()
                .flatMap(Flowable::fromIterable)
                .filter(pub -> {
                    // If value does not parse as a long, longValue keeps this fallback. A favorite
                    // matches when its type equals type and either its value equals value or its
                    // publisher id equals longValue; e.g. value "42" matches a favorite of that
                    // type with publisher id 42 even if its value string differs.
                    long longValue = -1000000L;
                    try {
                        longValue = Long.parseLong(value);
                    } catch (NumberFormatException e) {
                    }
                    return pub.getType() == type && (value.equals(pub.getValue()) || longValue == pub.getPublisherId());
                })
                .firstOrError()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(
                        favorite -> showAddedConfirmation(addedFavoriteReceiver, favorite),
                        Hipster::e);
    }

    private void removeFavoriteListener(BroadcastReceiver addedFavoriteReceiver) {
        // Both this timeout path and showAddedConfirmation unregister the same receiver, so
        // whichever runs second gets IllegalArgumentException, which is swallowed.
        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(addedFavoriteReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver had already been unregistered and therefore is no longer known to the LocalBroadcastManager.
            // All fine - no need to crash here.
        }
        Hipster.d("Removing favorite listener");
    }

    private void showAddedConfirmation(BroadcastReceiver addedFavoriteReceiver, FavoriteModel favorite) throws Exception {
        StyledToastWrapper.Duration toastDuration = StyledToastWrapper.Duration.LONG;
        // The toast text is the added_to_favorites string resource formatted with the favorite's
        // subject.
        StyledToastWrapper.showText(getApplicationContext(), null, getString(R.string.added_to_favorites, favorite.getSubject()), toastDuration);

        // The favorite was found - remove the listener again!
        try {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(addedFavoriteReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered - nothing to do.
        }
    }

    private void waitForFavoriteAdded(final FavoriteType favoriteType, final String favoriteValue) {
        // Each call builds its own receiver bound to one type and value, so separate adds wait
        // independently.
        BroadcastReceiver addedFavoriteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts with the filter's action are ignored unless their key_action extra is
                // added_favorite; passing this lets the lookup unregister exactly this receiver.
                String action = intent.getStringExtra("key_action");
                if ("added_favorite".equals(action)) {
                    findAddedFavorite(favoriteType, favoriteValue, this);
                }
            }
        };

        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(addedFavoriteReceiver, new IntentFilter("FavoriteIntentServiceFinished"));

        // The removal is posted to the main looper, so it runs on the main thread ten seconds
        // after registration whether or not a confirmation appeared.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> removeFavoriteListener(addedFavoriteReceiver), FAVORITE_ADDED_NOTIFICATION_TIMEOUT);
    }
}
