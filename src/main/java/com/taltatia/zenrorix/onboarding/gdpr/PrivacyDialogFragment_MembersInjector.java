/*
 * Sets PrivacyDialogFragment.optOutHandler from a single provider and asks it for a value on every
 * injectMembers call. The static injectOptOutHandler writes the public field directly, skipping
 * the setter's null check, so a provider that returns null leaves the getter to throw later.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.tracking.OptOutHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyDialogFragment_MembersInjector implements MembersInjector<PrivacyDialogFragment> {
    private final Provider<OptOutHandler> optOutHandlerProvider;

    public PrivacyDialogFragment_MembersInjector(Provider<OptOutHandler> optOutHandlerProvider) {
        this.optOutHandlerProvider = optOutHandlerProvider;
    }

    public static MembersInjector<PrivacyDialogFragment> create(Provider<OptOutHandler> optOutHandlerProvider) {
        return new PrivacyDialogFragment_MembersInjector(optOutHandlerProvider);
    }

    public static void injectOptOutHandler(PrivacyDialogFragment instance, OptOutHandler optOutHandler) {
        instance.optOutHandler = optOutHandler;
    }

    @Override
    public void injectMembers(PrivacyDialogFragment instance) {
        injectOptOutHandler(instance, optOutHandlerProvider.get());
    }
}
