/*
 * Starts Apptimize for the app and reports whether it is switched off on this device. init first
 * pushes user attributes, the targeting id and the run listener through ApptimizeWrapper, and only
 * then calls setup with options built from AppSettings. isDisabled checks cache files, then
 * SharedPreferences, then shouldInitApptimize, and stops at the first hit. optIn and optOut only
 * flip the wrapper's offline mode, so they work apart from init.
 */
package com.taltatia.zenrorix.tracking.platforms.apptimize;

import android.content.Context;
import android.content.SharedPreferences;

import com.apptimize.ApptimizeOptions;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.abtest.ApptimizeRunningExperimentsListener;
import com.taltatia.settings.AppSettings;

import fr.taltatia.android.R;

import java.io.File;

/**
 * Wrapper for apptimize library
 */
@ApplicationScope
public class ApptimizeImpl implements Apptimize {

    /**
     * Used both to read the key resource and to look up the cache dir and preferences checked by
     * isDisabled.
     */
    private final Context context;
    private final ApptimizeWrapper apptimizeWrapper;
    private final AppSettings appSettings;
    private final InstallationManager installationManager;

    ApptimizeImpl(Context context, ApptimizeWrapper apptimizeWrapper, AppSettings appSettings,
                  InstallationManager installationManager) {

        this.context = context;
        this.apptimizeWrapper = apptimizeWrapper;
        this.appSettings = appSettings;
        this.installationManager = installationManager;
    }

    private void setup(Context context, String key, ApptimizeOptions options) {
        apptimizeWrapper.setup(context, key, options);
    }

    @Override
    public void init() {
        Hipster.d("apptimizetest - starting initialization");
        // Version code and name are fixed literals here, so they only change when this code is
        // edited.
        apptimizeWrapper.setUserAttribute("AppVersionCode", 1262);
        apptimizeWrapper.setUserAttribute("AppVersionName", "20.2.3");
        apptimizeWrapper.setUserAttribute("InstallationId", installationManager.getInstallationOrSessionId());
        // The installation id is also used as pilot targeting id.
        apptimizeWrapper.setPilotTargetingId(installationManager.getInstallationOrSessionId());
        // Attributes and this listener are set before setup runs, so they are already in place
        // when experiments start.
        apptimizeWrapper.setOnExperimentRunListener(new ApptimizeRunningExperimentsListener(context));
        // shouldInitApptimize always returns true, so this branch always runs.
        if (shouldInitApptimize()) {
            ApptimizeOptions options = new ApptimizeOptions()
                    .setMultiprocessMode(false)
                    .setUpdateMetadataTimeout(2000L)
                    .setDeveloperModeDisabled(!appSettings.getTracking().getThirdParty().isApptimizeDebugMode())
                    .setLogLevel(ApptimizeOptions.LogLevel.OFF);
            setup(context, context.getString(R.string.apptimize_key), options);
            Hipster.d("apptimizetest - finished initialization");
        }
    }

    @Override
    public boolean isDisabled() {

        //If the user wants to disable apptimize on their device.
        File cacheDir = context.getCacheDir();
        // Any cache file whose name starts with "apptimize_disable" is enough, whatever follows in
        // the name.
        for (File f : cacheDir.listFiles()) {
            if (f.getName().startsWith("apptimize_disable")) {
                return true;
            }
        }
        //If apptimize isn't working for this version.
        SharedPreferences prefs = context.getSharedPreferences(String.format("apptimize%s", context.getPackageName()), Context.MODE_PRIVATE);
        if (prefs.contains("ApptimizeSelfDisabledVersions") || prefs.contains("ApptimizeReportedSelfDisabledVersions")) {
            return true;
        }

        // shouldInitApptimize always returns true, so this check never returns true.
        if (!shouldInitApptimize()) {
            return true;
        }

        return false;
    }

    @Override
    public void optIn() {
        apptimizeWrapper.setOffline(false);
    }

    @Override
    public void optOut() {
        apptimizeWrapper.setOffline(true);
    }

    private boolean shouldInitApptimize() {
        return true;
    }
}
