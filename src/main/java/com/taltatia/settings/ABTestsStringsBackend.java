/*
 * Exposes a settings storage backend as a string store in which null means absent, so writing null
 * deletes the key.
 */
package com.taltatia.settings;

import com.taltatia.settings.storage.SettingsStorageBackend;

public final class ABTestsStringsBackend {

    private final SettingsStorageBackend abTestsStorageBackend;

    public ABTestsStringsBackend(SettingsStorageBackend abTestsStorageBackend) {
        this.abTestsStorageBackend = abTestsStorageBackend;
    }

    public String get(String key) {
        String ret = null;

        // A ClassCastException from the read is swallowed, which leaves ret null, so a wrongly
        // typed value reads as absent.
        try {
            ret = abTestsStorageBackend.readString(key, null);
        } catch (ClassCastException e) {
            //no-op
        }

        return ret;
    }

    public void set(String key, String value) {

        if (value == null) {
            abTestsStorageBackend.delete(key);
        } else {
            abTestsStorageBackend.saveString(key, value);
        }
    }
}
