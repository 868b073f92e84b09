/*
 * Zero-argument Kotlin function that returns a Single opening the private geofences_preferences
 * file. GeofenceEventsTrackerImpl wraps it in a lazy, so invoke runs once per tracker.
 */
package com.taltatia.zenrorix.geofences.storage;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SharedPreferencesProvider extends Lambda<Single<SharedPreferences>> implements Function0<Single<SharedPreferences>> {

    final Context context;

    @Override
    public final Single<SharedPreferences> invoke() {
        // fromCallable defers opening until subscription, and cache() replays the first result to
        // every later subscriber, so the file is opened only once per Single.
        return Single.fromCallable(new Callable<SharedPreferences>() {
            @Override
            public final SharedPreferences call() {
                return context.getSharedPreferences(
                        "geofences_preferences", Context.MODE_PRIVATE);
            }
        }).cache();
    }

    SharedPreferencesProvider(Context context) {
        // Arity 0 tells the Kotlin Lambda base class that this function takes no arguments.
        super(0);
        this.context = context;
    }

}
