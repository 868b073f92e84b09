/*
 * Stores the last SavedLocation seen for each geofence and transition type as JSON strings in a
 * private SharedPreferences file, and exposes the operations as RxJava types. Get, set and clear
 * all start from one lazily built Single that opens the preferences file once and replays it. Each
 * then reads, writes or wipes inside that stream, so nothing touches storage until the caller
 * subscribes. Entries are keyed by geofence ID and transition type joined with an underscore, and
 * all three operations share the same file.
 */
package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@ApplicationScope
public final class GeofenceEventsTrackerImpl implements GeofenceEventsTracker {

    /**
     * Same file name that SharedPreferencesProvider passes to getSharedPreferences.
     */
    private static final String SHARED_PREFERENCES_NAME = "geofences_preferences";

    /**
     * Kotlin's lazy is synchronized by default, so the Single is built once per tracker on first
     * use and then shared by get, set and clear.
     */
    private final Lazy<Single<SharedPreferences>> sharedPreferencesDelegate;

    private Single<SharedPreferences> getSharedPreferences() {
        return sharedPreferencesDelegate.getValue();
    }

    /**
     * Serializes with lower-case-with-underscores naming, so a SavedLocation field named savedAt
     * would be written as saved_at; reads use the same instance, so stored JSON parses back under
     * the same policy.
     */
    final Gson gson;

    public GeofenceEventsTrackerImpl(Context context) {
        sharedPreferencesDelegate = LazyKt.lazy(new SharedPreferencesProvider(context));
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        this.gson = gsonBuilder.create();
    }

    /**
     * Key is geofenceId, an underscore, then transitionType: geofence "g7" with transition 2 reads
     * key "g7_2". A missing key completes empty; malformed JSON makes Gson throw inside the
     * mapper, which RxJava delivers as an error.
     */
    @Override
    public Maybe<SavedLocation> getLastLocationForEvent(final String geofenceId,
                                                        final int transitionType) {
        return getSharedPreferences()
                .flatMapMaybe(new Function<SharedPreferences, Maybe<SavedLocation>>() {
                    @Override
                    public Maybe<SavedLocation> apply(SharedPreferences it) {
                        Hipster.d("Getting last location for event " + geofenceId + " - "
                                + transitionType);
                        String jsonLocation = it.getString(geofenceId + "_" + transitionType, null);
                        if (jsonLocation != null) {
                            SavedLocation savedLocation =
                                    SavedLocation.class.cast(gson.fromJson(jsonLocation,
                                            (java.lang.reflect.Type) SavedLocation.class));
                            return Maybe.just(savedLocation);
                        }
                        return Maybe.empty();
                    }
                });
    }

    /**
     * The write happens only when the returned Completable is subscribed, because fromCallable
     * defers the edit. apply() updates memory at once and persists to disk in the background, so
     * completion does not mean the file is on disk. Writing the same geofence and transition again
     * replaces the earlier location.
     */
    @Override
    public Completable setLastLocationForEvent(final String geofenceId,
                                               final int transitionType,
                                               final SavedLocation location) {
        return getSharedPreferences()
                .flatMapCompletable(new Function<SharedPreferences, CompletableSource>() {
                    @Override
                    public Completable apply(SharedPreferences it) {
                        Hipster.d("Setting last location for event " + geofenceId + " - "
                                + transitionType);
                        final SharedPreferences sharedPreferences = it;
                        return Completable.fromCallable(new Callable<Unit>() {
                            @Override
                            public Unit call() {
                                sharedPreferences.edit()
                                        .putString(geofenceId + "_" + transitionType,
                                                gson.toJson(location))
                                        .apply();
                                return Unit.INSTANCE;
                            }
                        });
                    }
                });
    }

    /**
     * Removes every key in the preferences file, which is the stored location of every geofence
     * and transition pair, not just one entry.
     */
    @Override
    public Completable clear() {
        return getSharedPreferences().flatMapCompletable(new Function<SharedPreferences, CompletableSource>() {
            @Override
            public Completable apply(SharedPreferences it) {
                Hipster.d("Clearing tracked geofences");
                final SharedPreferences sharedPreferences = it;
                return Completable.fromCallable(new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        sharedPreferences.edit().clear().apply();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * Holder with no members; its public constructor takes a DefaultConstructorMarker, which the
     * static initializer passes as null.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One-element array holding a Kotlin property reference named sharedPreferences, bound to the
     * getSharedPreferences() getter and registered through Reflection.property1.
     */
    static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GeofenceEventsTrackerImpl.class), "sharedPreferences",
                "getSharedPreferences()Lio/reactivex/Single;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        Companion = new Companion((DefaultConstructorMarker) null);
    }


    public static final Companion Companion;
}
