/*
 * Fixed implementation that reports GDPR onboarding as enabled on every call.
 */
package com.taltatia.zenrorix.util;

public final class BuildConfigWrapperImpl implements BuildConfigWrapper {

    @Override
    public boolean isGDPROnboardingEnabled() {
        return true;
    }

}
