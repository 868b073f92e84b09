/*
 * Injects PrivacyService's viewModel field from a RemarketingViewModel provider.
 */
package com.taltatia.zenrorix.privacy;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrivacyService_MembersInjector implements MembersInjector<PrivacyService> {
  private final Provider<RemarketingViewModel> viewModelProvider;

  public PrivacyService_MembersInjector(Provider<RemarketingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivacyService> create(
      Provider<RemarketingViewModel> viewModelProvider) {
    return new PrivacyService_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PrivacyService instance) {
    // Asks the provider for a view model on every injection; whether instances are shared depends
    // on how that provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.privacy.PrivacyService.viewModel")
  public static void injectViewModel(PrivacyService instance, RemarketingViewModel viewModel) {
    // Writes the field directly, so PrivacyService.viewModel must stay non-private and visible
    // from this package.
    instance.viewModel = viewModel;
  }
}
