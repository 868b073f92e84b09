package com.taltatia.common.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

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
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : 0;
        List<String> packageNames = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, flags)) {
            packageNames.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, packageNames);
    }
}
