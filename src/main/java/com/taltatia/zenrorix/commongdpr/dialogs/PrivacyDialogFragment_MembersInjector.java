/*
 * Hands an OptOutHandler to an already created PrivacyDialogFragment by writing its optOutHandler
 * field instead of going through a constructor. injectMembers pulls the handler from the provider
 * and delegates to the static injectOptOutHandler.
 */
package com.taltatia.zenrorix.commongdpr.dialogs;

import com.taltatia.zenrorix.tracking.OptOutHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrivacyDialogFragment_MembersInjector implements MembersInjector<PrivacyDialogFragment> {
  private final Provider<OptOutHandler> optOutHandlerProvider;

  public PrivacyDialogFragment_MembersInjector(Provider<OptOutHandler> optOutHandlerProvider) {
    this.optOutHandlerProvider = optOutHandlerProvider;
  }

  public static MembersInjector<PrivacyDialogFragment> create(
      Provider<OptOutHandler> optOutHandlerProvider) {
    return new PrivacyDialogFragment_MembersInjector(optOutHandlerProvider);
  }

  @Override
  public void injectMembers(PrivacyDialogFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice overwrites
    // the field with the second result.
    injectOptOutHandler(instance, optOutHandlerProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment.optOutHandler")
  public static void injectOptOutHandler(PrivacyDialogFragment instance,
      OptOutHandler optOutHandler) {
    instance.optOutHandler = optOutHandler;
  }
}
