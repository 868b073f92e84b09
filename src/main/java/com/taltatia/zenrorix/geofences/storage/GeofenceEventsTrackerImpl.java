package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;

import h.c.c.d;
import h.c.c.k_2;
import h.c.c.l_2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import l.C.i_2;
import l.a;
import l.f_2;
import l.r;
import l.x.c.g_2;
import l.x.c.q;
import l.x.c.w;

/**
 * Stores the last location per geofence and transition in the "geofences_preferences" file, as
 * JSON, under the key geofenceId + "_" + transitionType.
 */
@ApplicationScope
public final class GeofenceEventsTrackerImpl implements GeofenceEventsTracker {

    private static final String SHARED_PREFERENCES_NAME = "geofences_preferences";

    private final f_2 sharedPreferencesDelegate;

    /**
     * The provider's Single is cached, so every subscriber shares one load of the preferences
     * file.
     */
    private Single<SharedPreferences> getSharedPreferences() {
        return (Single<SharedPreferences>) sharedPreferencesDelegate.getValue();
    }

    final k_2 gson;

    public GeofenceEventsTrackerImpl(Context context) {
        sharedPreferencesDelegate = a.a(new SharedPreferencesProvider(context));
        l_2 gsonBuilder = new l_2();
        // Reads and writes go through this one instance with the lower-case-with-underscores
        // naming policy, so stored entries stay readable only while both sides keep that setting.
        gsonBuilder.a(d.LOWER_CASE_WITH_UNDERSCORES);
        this.gson = gsonBuilder.a();
    }

    @Override
    public Maybe<SavedLocation> getLastLocationForEvent(final String geofenceId,
                                                        final int transitionType) {
        return getSharedPreferences()
                .flatMapMaybe(new Function<SharedPreferences, Maybe<SavedLocation>>() {
                    @Override
                    public Maybe<SavedLocation> apply(SharedPreferences it) {
                        Hipster.d("Getting last location for event " + geofenceId + " - "
                                + transitionType);
                        // Key example: geofenceId "store42" with transitionType 1 reads
                        // "store42_1". A missing key gives null, which becomes an empty Maybe
                        // rather than an error.
                        String jsonLocation = it.getString(geofenceId + "_" + transitionType, null);
                        if (jsonLocation != null) {
                            SavedLocation savedLocation =
                                    SavedLocation.class.cast(gson.a(jsonLocation,
                                            (java.lang.reflect.Type) SavedLocation.class));
                            return Maybe.just(savedLocation);
                        }
                        return Maybe.empty();
                    }
                });
    }

    @Override
    public Completable setLastLocationForEvent(final String geofenceId,
                                               final int transitionType,
                                               final SavedLocation location) {
        return getSharedPreferences()
                .flatMapCompletable(new Function<SharedPreferences, CompletableSource>() {
                    @Override
                    public Completable apply(SharedPreferences it) {
                        // This log line runs once per subscription, not when the Completable is
                        // built.
                        Hipster.d("Setting last location for event " + geofenceId + " - "
                                + transitionType);
                        final SharedPreferences sharedPreferences = it;
                        // The write is deferred to subscription time. apply() updates memory at
                        // once but writes to disk in the background, so completion does not mean
                        // the file is on disk.
                        return Completable.fromCallable(new Callable<r>() {
                            @Override
                            public r call() {
                                sharedPreferences.edit()
                                        .putString(geofenceId + "_" + transitionType,
                                                gson.a(location))
                                        .apply();
                                return r.a;
                            }
                        });
                    }
                });
    }

    @Override
    public Completable clear() {
        // Clears the whole preferences file, so every stored event location is removed, not only
        // those for one geofence.
        return getSharedPreferences().flatMapCompletable(new Function<SharedPreferences, CompletableSource>() {
            @Override
            public Completable apply(SharedPreferences it) {
                Hipster.d("Clearing tracked geofences");
                final SharedPreferences sharedPreferences = it;
                return Completable.fromCallable(new Callable<r>() {
                    @Override
                    public r call() {
                        sharedPreferences.edit().clear().apply();
                        return r.a;
                    }
                });
            }
        });
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    static final i_2[] delegatedProperties;

    static {
        i_2[] properties = new i_2[1];
        q property = new q(w.a(GeofenceEventsTrackerImpl.class), "sharedPreferences",
                "getSharedPreferences()Lio/reactivex/Single;");
        w.a(property);
        properties[0] = property;
        delegatedProperties = properties;
        Companion = new Companion((g_2) null);
    }


    public static final Companion Companion;
}
