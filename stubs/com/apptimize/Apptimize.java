// Stand-in for the Apptimize SDK (com.apptimize, not served by Maven Central). It holds the
// experiment metadata locally, in the shared preferences file "apptimize_stand_in" (key
// "metadata", JSON: {"flags": {"name": true}, "tests": [{"id", "name", "type", "phase", "cycle",
// "variants": [{"id", "name", "variables": {...}, "flags": [...]}]}]}), assigns the user to one
// variant of each test from the user id (pilot targeting id, else an id it keeps), and answers
// dynamic variables and feature flags from that variant. Reading a variable or flag of a test is
// taking part in it: the run listeners hear of it, once per test and process. Offline, or before
// setup, every answer is the caller's default.
package com.apptimize;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps all state in statics guarded by one lock. The experiment metadata is read from preferences
 * once, in setup, instead of being fetched from Apptimize's servers as the SDK does, so metadata
 * written after setup is only seen once setup runs again.
 */
public final class Apptimize {

    public enum IsFirstTestRun { YES, NO }

    public interface OnExperimentRunListener {
        void onExperimentRun(String experimentName, String variantName, boolean firstRun);
    }

    public interface OnTestRunListener {
        void onTestRun(ApptimizeTestInfo testInfo, IsFirstTestRun isFirstTestRun);
    }

    public interface OnExperimentsProcessedListener {
        void onExperimentsProcessed();
    }

    static final String PREFERENCES = "apptimize_stand_in";
    static final String KEY_METADATA = "metadata";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PARTICIPATED = "participated_";

    private static final Object lock = new Object();
    private static SharedPreferences preferences;
    private static boolean offline;
    private static String pilotTargetingId;
    private static JSONObject metadata;
    private static final Map<String, Object> userAttributes = new HashMap<>();
    private static final Set<Long> runThisProcess = new HashSet<>();
    private static final List<String> trackedEvents = new ArrayList<>();
    private static final List<OnExperimentsProcessedListener> processedListeners = new ArrayList<>();
    private static OnExperimentRunListener experimentRunListener;
    private static OnTestRunListener testRunListener;

    private Apptimize() {
    }

    /**
     * The app key is ignored here, unlike the SDK, which uses it to identify the app. Processed
     * listeners are told right away, or on the main looper with setupInBackground, with nothing
     * downloaded first.
     */
    public static void setup(Context context, String appKey, ApptimizeOptions options) {
        synchronized (lock) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            metadata = parse(preferences.getString(KEY_METADATA, null));
            runThisProcess.clear();
        }
        if (options != null && options.setupInBackground) {
            new Handler(Looper.getMainLooper()).post(Apptimize::notifyProcessed);
        } else {
            notifyProcessed();
        }
    }

    private static JSONObject parse(String json) {
        if (json == null) return new JSONObject();
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void notifyProcessed() {
        List<OnExperimentsProcessedListener> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(processedListeners);
        }
        for (OnExperimentsProcessedListener listener : listeners) {
            listener.onExperimentsProcessed();
        }
    }

    public static void addOnExperimentsProcessedListener(OnExperimentsProcessedListener listener) {
        synchronized (lock) {
            processedListeners.add(listener);
        }
    }

    public static void removeOnExperimentsProcessedListener(OnExperimentsProcessedListener listener) {
        synchronized (lock) {
            processedListeners.remove(listener);
        }
    }

    public static void setOnExperimentRunListener(OnExperimentRunListener listener) {
        experimentRunListener = listener;
    }

    public static void setOnTestRunListener(OnTestRunListener listener) {
        testRunListener = listener;
    }

    public static void setOffline(boolean isOffline) {
        offline = isOffline;
    }

    public static void setPilotTargetingId(String id) {
        pilotTargetingId = id;
    }

    /**
     * Attributes are only stored here. Variant assignment never reads them, unlike the SDK, which
     * can target experiments by user attributes.
     */
    public static void setUserAttribute(String key, String value) {
        synchronized (lock) {
            userAttributes.put(key, value);
        }
    }

    public static void setUserAttribute(String key, int value) {
        synchronized (lock) {
            userAttributes.put(key, value);
        }
    }

    public static void setUserAttribute(String key, boolean value) {
        synchronized (lock) {
            userAttributes.put(key, value);
        }
    }

    /**
     * The event name is only appended to a list that nothing here sends or reads, unlike the SDK,
     * which reports tracked events as experiment goals.
     */
    public static void track(String eventName) {
        synchronized (lock) {
            trackedEvents.add(eventName);
        }
    }

    /** The id the variants are assigned by: the pilot targeting id, else one kept on the device. */
    public static String getUserId() {
        synchronized (lock) {
            if (pilotTargetingId != null) return pilotTargetingId;
            if (preferences == null) return null;
            String id = preferences.getString(KEY_USER_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_USER_ID, id).apply();
            }
            return id;
        }
    }

    /** The tests of the metadata with the variant each one assigns this user; null before setup. */
    public static Map<String, ApptimizeTestInfo> getTestInfo() {
        synchronized (lock) {
            if (metadata == null) return null;
        }
        Map<String, ApptimizeTestInfo> result = new LinkedHashMap<>();
        JSONArray tests = tests();
        for (int i = 0; i < tests.length(); i++) {
            JSONObject test = tests.optJSONObject(i);
            JSONObject variant = enrolledVariant(test);
            if (variant == null) continue;
            result.put(test.optString("name"), testInfo(test, variant));
        }
        return result;
    }

    public static boolean isFeatureFlagOn(String flagName) {
        synchronized (lock) {
            if (metadata == null || offline) return false;
        }
        JSONArray tests = tests();
        for (int i = 0; i < tests.length(); i++) {
            JSONObject test = tests.optJSONObject(i);
            JSONObject variant = enrolledVariant(test);
            JSONArray flags = variant == null ? null : variant.optJSONArray("flags");
            if (flags == null) continue;
            for (int j = 0; j < flags.length(); j++) {
                if (flagName.equals(flags.optString(j))) {
                    run(test, variant);
                    return true;
                }
            }
        }
        JSONObject flags = metadata.optJSONObject("flags");
        return flags != null && flags.optBoolean(flagName, false);
    }

    /** The value the user's variant gives the variable, as the type asked for; null when none does. */
    static Object variableValue(String name, Class<?> type) {
        synchronized (lock) {
            if (metadata == null || offline) return null;
        }
        JSONArray tests = tests();
        for (int i = 0; i < tests.length(); i++) {
            JSONObject test = tests.optJSONObject(i);
            JSONObject variant = enrolledVariant(test);
            JSONObject variables = variant == null ? null : variant.optJSONObject("variables");
            if (variables == null || !variables.has(name)) continue;
            Object value = convert(variables.opt(name), type);
            if (value == null) continue;
            run(test, variant);
            return value;
        }
        return null;
    }

    private static Object convert(Object raw, Class<?> type) {
        if (type == String.class) return raw instanceof String ? raw : null;
        if (type == Integer.class) return raw instanceof Number ? ((Number) raw).intValue() : null;
        if (type == Boolean.class) return raw instanceof Boolean ? raw : null;
        if (type == Map.class && raw instanceof JSONObject) {
            Map<String, String> map = new LinkedHashMap<>();
            JSONObject object = (JSONObject) raw;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        }
        return null;
    }

    private static JSONArray tests() {
        synchronized (lock) {
            JSONArray tests = metadata == null ? null : metadata.optJSONArray("tests");
            return tests == null ? new JSONArray() : tests;
        }
    }

    private static JSONObject enrolledVariant(JSONObject test) {
        JSONArray variants = test == null ? null : test.optJSONArray("variants");
        if (variants == null || variants.length() == 0) return null;
        String userId = getUserId();
        // Each variant gets an equal share of users, whereas the SDK allocates them by the
        // percentages set for the experiment. For example, with three variants a hash of -7 gives
        // bucket floorMod(-7, 3) = 2.
        int bucket = Math.floorMod((userId + ":" + test.optLong("id")).hashCode(), variants.length());
        return variants.optJSONObject(bucket);
    }

    private static ApptimizeTestInfo testInfo(JSONObject test, JSONObject variant) {
        boolean participated;
        synchronized (lock) {
            participated = preferences != null && preferences.getBoolean(KEY_PARTICIPATED + test.optLong("id"), false);
        }
        ApptimizeTestType type;
        try {
            type = ApptimizeTestType.valueOf(test.optString("type", "UNKNOWN"));
        } catch (IllegalArgumentException e) {
            type = ApptimizeTestType.UNKNOWN;
        }
        return new ApptimizeTestInfo(test.optLong("id"), test.optString("name"), variant.optLong("id"),
                variant.optString("name"), type, participated, test.optInt("phase", 1), test.optInt("cycle", 1));
    }

    private static void run(JSONObject test, JSONObject variant) {
        long testId = test.optLong("id");
        boolean firstRun;
        synchronized (lock) {
            if (!runThisProcess.add(testId)) return;
            String key = KEY_PARTICIPATED + testId;
            firstRun = preferences != null && !preferences.getBoolean(key, false);
            if (preferences != null) preferences.edit().putBoolean(key, true).apply();
        }
        OnExperimentRunListener runListener = experimentRunListener;
        if (runListener != null) {
            runListener.onExperimentRun(test.optString("name"), variant.optString("name"), firstRun);
        }
        OnTestRunListener testListener = testRunListener;
        if (testListener != null) {
            testListener.onTestRun(testInfo(test, variant), firstRun ? IsFirstTestRun.YES : IsFirstTestRun.NO);
        }
    }
}
