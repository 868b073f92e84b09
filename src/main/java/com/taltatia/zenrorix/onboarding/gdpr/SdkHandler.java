/*
 * Declares three SDK setup and opt-in/opt-out operations; one takes a tracking flag.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

public interface SdkHandler {

  void initializeForFirstTime();

  void initializeSdks(boolean tracking);

  void optInOutSdks();
}
