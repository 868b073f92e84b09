package com.taltatia.common.installation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.taltatia.common.app.ApplicationInfo;
import app.language4.DevicePlatform;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.install.InstallationIdProvider;
import com.taltatia.common.install.InstallationOrSessionId;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.settings.AppSettings;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Resolves the id sent with tracking. If the user has not opted out, this is a persisted
 * installation id; otherwise it is a session id. The installation id is kept both in preferences
 * and as the name of a .bnl file, so it can be recovered when the preferences value is gone.
 */
@ApplicationScope
public class InstallationManagerImpl implements InstallationManager, InstallationIdProvider {

	private static final String FILE_NAME_EXTENSION = ".bnl";

	private final Context context;
	private final AppSettings appSettings;
	private final ApplicationInfo applicationInfo;
	private final DeviceUtils deviceUtils;
	private final TrackingPreferences trackingPreferences;
	private final SessionManager sessionManager;

	private static final String DEVICE_PARAM = "android";
	private static final String DEVICE_PARAM_TABLET = "tablet_android";
	private static final String DEVICE_PARAM_SAMSUNG = "mobile_samsung";
	private static final String DEVICE_PARAM_SAMSUNG_TABLET = "tablet_samsung";
	/**
	 * This is static, so every instance returns the value set by the most recently constructed
	 * one. Until initDeviceParam runs it holds the phone value.
	 */
	private static String deviceType = "android";

	// installationid is stored & read from user settings/sharedpreferences
	private String installationId;

	/**
	 * Session id kept for the lifetime of the app when GDPR onboarding is active
	 */
	private String appSessionId;

	/**
	 * Cached after the first non-null read from settings. A null read is not cached and is retried
	 * on the next call.
	 */
	private InstallationOrSessionId.InstallationId taltatiaInstallId;

	InstallationManagerImpl(
			final Context context,
			final AppSettings appSettings,
			final ApplicationInfo applicationInfo,
			final DeviceUtils deviceUtils,
			final TrackingPreferences trackingPreferences,
			final SessionManager sessionManager
	) {
		this.context = context;
		this.appSettings = appSettings;
		this.applicationInfo = applicationInfo;
		this.deviceUtils = deviceUtils;
		this.trackingPreferences = trackingPreferences;
		this.sessionManager = sessionManager;
		// This only loads or creates the id when the user has not opted out. Otherwise
		// installationId stays null until getInstallationId is called after opting in.
		initInstallationId();
		initDeviceParam();
	}

	@Override
	public synchronized InstallationOrSessionId getAppInstallationOrSessionId() {
		// Post-GDPR logic only applies once the onboarding is enabled and the user has taken a GDPR action
		if (applicationInfo.getFeatures().getHasGdprOnboarding() && appSettings.getTracking().getHasAnyGdprActionTaken()) {
			return getPostGdprInstallationOrSessionId();
		} else {
			return getPreGdprInstallationOrSessionId();
		}
	}

	private InstallationOrSessionId getPostGdprInstallationOrSessionId() {
		// Opted-out users always get a session id, even if an install id was saved earlier.
		if (appSettings.getTracking().isTrackingOptOut()) {
			return getSessionId();
		}
		InstallationOrSessionId installationOrSessionId = getSavedTaltatiaInstallId();
		// With no saved install id, the installation-or-session rule used before any GDPR action
		// applies instead.
		if (installationOrSessionId == null) {
			Hipster.d("Taltatia Install Id from file is null").send();
			installationOrSessionId = getPreGdprInstallationOrSessionId();
		}
		return installationOrSessionId;
	}

	private InstallationOrSessionId getPreGdprInstallationOrSessionId() {
		// Under opt-in, getInstallationId loads or creates the id, so the wrapped value is
		// non-null.
		return isUserOptIn() ? new InstallationOrSessionId.InstallationId(getInstallationId()) : getSessionId();
	}

	private InstallationOrSessionId.InstallationId getSavedTaltatiaInstallId() {
		if (taltatiaInstallId == null) {
			String id = appSettings.getTracking().getTaltatiaInstallId();
			taltatiaInstallId = (id == null) ? null : new InstallationOrSessionId.InstallationId(id);
		}
		return taltatiaInstallId;
	}

	private InstallationOrSessionId.SessionId getSessionId() {
		String sessionId = sessionManager.getSession().getSessionId();
		// keep the first session id for the app lifetime if the feature flag is active
		if (applicationInfo.getFeatures().getHasGdprOnboarding()) {
			// Once appSessionId is set, a newer session from the session manager no longer changes
			// the returned id.
			if (appSessionId == null) {
				appSessionId = sessionId;
			}
			return new InstallationOrSessionId.SessionId(appSessionId);
		}
		return new InstallationOrSessionId.SessionId(sessionId);
	}

	@Override
	public String getInstallationId() {
		// Loaded lazily because the constructor skips loading while the user is opted out.
		if (installationId == null) {
			initInstallationId();
		}
		return installationId;
	}

	@Override
	public String getDeviceType() {
		return deviceType;
	}


	@Override
	@Nullable
	public synchronized String getInstallationOrSessionId() {
		return getAppInstallationOrSessionId().getValue();
	}

	@Override
	public void setTaltatiaInstallId() {
		// Stores the id only once. What gets stored is the current session id. The cache stays
		// null until the next read picks the value up from settings.
		if (getSavedTaltatiaInstallId() == null) {
			appSettings.getTracking().setTaltatiaInstallId(getSessionId().getValue());
		}
	}

	private String generateFallbackInstallId() {
		Hipster.d("Fallback installId generated");

		return UUID.randomUUID().toString();
	}

	private String generateInstallId() {
		String sessionId = sessionManager.getSession().getSessionId();
		// For example, session id "ab?cd" gives install id "abcd". A session id made only of "?"
		// becomes empty and falls back to a random UUID.
		String installId = sessionId.replace("?", "");

		if (installId.isEmpty()) {
			installId = generateFallbackInstallId();
		}
		return installId;
	}

	/**
	 * Get the app storage dir (files)
	 *
	 * @param context
	 * @return File
	 */
	private File getInstallStorageDir(Context context) {
		// Get the directory for the app(files).
		File file;

		// The external files dir is used only if it exists and primary external storage is not
		// removable; otherwise the internal files dir is used. If the choice differs between runs,
		// a file written earlier is not found.
		file = context.getExternalFilesDir(null);
		if (null != file && !Environment.isExternalStorageRemovable()) {
			return file;
		}
		// use the internal files directory instead
		return context.getFilesDir();
	}

	/**
	 * We first check if installationId is already persisted in shared preferences.
	 * If not we check if a installationId is persisted as a file name in the app's
	 * storage directory and continue to use this installationId.
	 * If no installationId is persisted in a file, a new installationId is generated
	 * and persisted on shared preferences.
	 *
	 * @return true if a new installationId was generated
	 */
	@SuppressLint("ApplySharedPref")
	private synchronized boolean initSession() {
		// If installationId was already set, skip
		if (installationId != null) {
			return false;
		}

		// Try to read installation id from SharedPreferences.
		installationId = appSettings.getTracking().getInstall().getInstallationId();

		// Resolved up front because both branches read from or write to this directory.
		File installationFileDir = getInstallStorageDir(context);

		if (installationId == null) {
			installationId = readInstallationIdFromFile(installationFileDir);
			if (installationId == null) {
				// generate new installationId
				installationId = generateInstallId();
				// Preferences are written before the file. A failed file write therefore still
				// leaves the id persisted, and the method still reports a new install.
				saveInstallationId(installationId);

				// persist installation id as the name of a .bnl file
				try {
					writeInstallationIdToFile(installationFileDir, installationId + FILE_NAME_EXTENSION);
				} catch (Exception ex) {
					Hipster.e("Unable to write installationId to file.").send();
				}
				// Only this path returns true, which makes initInstallationId mark a new install.
				return true;

			} else {
				// persist installation id from file in shared preferences
				saveInstallationId(installationId);
				// An id recovered from a file does not count as a new install.
				return false;
			}
		} else {
			Hipster.d("InstallationId exists - SharedPreferences");

			// If only preferences hold the id, the file copy is restored. A mismatch is only
			// logged, and the preferences value is kept.
			String installationIdFromFile = readInstallationIdFromFile(installationFileDir);

			if (installationIdFromFile == null) {
				// try to write the installation id as the name of a .bnl file
				try {
					writeInstallationIdToFile(installationFileDir, installationId + FILE_NAME_EXTENSION);
				} catch (Exception ex) {
					Hipster.e("Unable to write installationId to file.").send();
				}
			} else if (!installationId.equals(installationIdFromFile)) {
				Hipster.e("Persisted installationId is not consistent.").send();
			}
		}
		return false;
	}

	private boolean isUserOptIn() {
		return !appSettings.getTracking().isTrackingOptOut();
	}

	@Nullable
	private String readInstallationIdFromFile(File installationFileDir) {
		// listFiles returns null when the directory is missing or cannot be read.
		File[] files = installationFileDir.listFiles();

		if (files == null) {
			return null;
		}

		// The first .bnl file in listing order wins. Listing order is unspecified, so with several
		// such files the result is not fixed.
		for (File f : files) {
			if (f.isDirectory()) {
				continue;
			}

			String fileName = f.getName();
			if (fileName.endsWith(FILE_NAME_EXTENSION)) {
				// For example, "abc-123.bnl" yields "abc-123", and a file named just ".bnl" yields
				// an empty id.
				return fileName.substring(0, fileName.length() - FILE_NAME_EXTENSION.length());
			}
		}
		return null;
	}

	private void saveInstallationId(String id) {
		// save the new installation id
		appSettings.getTracking().getInstall().setInstallationId(id);
	}

	private void setNewInstallation() {
		trackingPreferences.setNewInstall();
	}

	private void writeInstallationIdToFile(File installationFileDir, String fileName) throws IOException {
		// createNewFile returns false if the file already exists; this is logged, not thrown.
		// IOExceptions propagate to the caller.
		if (!new File(installationFileDir, fileName).createNewFile()) {
			Hipster.e("Unable to create installation file.").send();
		}
	}

	private void initDeviceParam() {
		boolean isSmartPhone = deviceUtils.isSmartphone();

		// Flavor and form factor map to four values: SAMSUNG phone or tablet, and any other flavor
		// as phone or tablet.
		if (applicationInfo.getFlavor() == DevicePlatform.SAMSUNG) {
			if (isSmartPhone) {
				deviceType = DEVICE_PARAM_SAMSUNG;
			} else {
				deviceType = DEVICE_PARAM_SAMSUNG_TABLET;
			}
		} else {
			if (isSmartPhone) {
				deviceType = DEVICE_PARAM;
			} else {
				deviceType = DEVICE_PARAM_TABLET;
			}
		}
	}

	private void initInstallationId() {
		// Skipped for opted-out users. When initSession creates a new id, trackingPreferences
		// records a new install.
		if (this.installationId == null && isUserOptIn()) {
			if (initSession()) {
				setNewInstallation();
			}
		}
	}
}
