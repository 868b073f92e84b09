package com.taltatia.common.navigation;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

import javax.inject.Inject;

/**
 * Finds the browser that shows links in Custom Tabs.
 */
public class CustomTabsHelper {

    @Inject
    public CustomTabsHelper() {
    }

    /**
     * @return the package name of the default browser if it supports Custom Tabs, else of another
     * browser that does, or null when no installed browser supports them
     */
    public String getPackageNameToUse(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
