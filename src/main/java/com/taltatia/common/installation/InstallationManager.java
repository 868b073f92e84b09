package com.taltatia.common.installation;

import com.taltatia.common.install.InstallationIdProvider;

/**
 * Interface containing methods of InstallationManager
 */
public interface InstallationManager extends InstallationIdProvider {

	/**
	 * Getter for the installation id
	 *
	 * @return installationId: null if the user opted out of tracking
	 */
	String getInstallationId();

	/**
	 * Retrieves the device type for tracking purposes
	 *
	 * @return device type
	 */
	String getDeviceType();

	/**
	 * Returns the installation id if the user opted in, otherwise the session id
	 *
	 * @return the installation or session identifier
	 */
	String getInstallationOrSessionId();

	/**
	 * Stores the current session id as Taltatia install id if none has been saved yet
	 */
	void setTaltatiaInstallId();
}
