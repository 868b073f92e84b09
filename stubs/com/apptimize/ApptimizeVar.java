// Stand-in for the Apptimize SDK (com.apptimize, not served by Maven Central): a dynamic variable.
// value() gives what the user's variant sets for it (see Apptimize), else the default it was
// created with; reading it counts as taking part in the experiment that sets it.
package com.apptimize;

import java.util.Map;

public class ApptimizeVar<T> {
    private final String name;
    private final T defaultValue;
    private final Class<?> type;

    private ApptimizeVar(String name, T defaultValue, Class<?> type) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public static ApptimizeVar<String> createString(String name, String defaultValue) {
        return new ApptimizeVar<>(name, defaultValue, String.class);
    }

    public static ApptimizeVar<Integer> createInteger(String name, Integer defaultValue) {
        return new ApptimizeVar<>(name, defaultValue, Integer.class);
    }

    public static ApptimizeVar<Boolean> createBoolean(String name, Boolean defaultValue) {
        return new ApptimizeVar<>(name, defaultValue, Boolean.class);
    }

    public static ApptimizeVar<Map<String, String>> createMapOfStrings(String name, Map<String, String> defaultValue) {
        return new ApptimizeVar<>(name, defaultValue, Map.class);
    }

    @SuppressWarnings("unchecked")
    public T value() {
        Object assigned = Apptimize.variableValue(name, type);
        return assigned != null ? (T) assigned : defaultValue;
    }

    public String name() { return name; }
}
