/*
 * Fills the fragment's presenter and adapter fields from two providers. injectMembers takes one
 * value from each provider, the presenter first and then the adapter, and writes them directly
 * into the package-visible @Inject fields. The static inject methods can set either field on its
 * own.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseNewLoyaltyProgramFragment_MembersInjector implements MembersInjector<ChooseNewLoyaltyProgramFragment> {
  private final Provider<LoyaltyProgramsContract.Presenter> presenterProvider;

  private final Provider<LoyaltyProgramAdapter> adapterProvider;

  public ChooseNewLoyaltyProgramFragment_MembersInjector(
      Provider<LoyaltyProgramsContract.Presenter> presenterProvider,
      Provider<LoyaltyProgramAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChooseNewLoyaltyProgramFragment> create(
      Provider<LoyaltyProgramsContract.Presenter> presenterProvider,
      Provider<LoyaltyProgramAdapter> adapterProvider) {
    return new ChooseNewLoyaltyProgramFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  // Each call asks both providers again, so whether instances are shared depends on how each
  // provider is scoped.
  @Override
  public void injectMembers(ChooseNewLoyaltyProgramFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment.presenter")
  public static void injectPresenter(ChooseNewLoyaltyProgramFragment instance,
      LoyaltyProgramsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment.adapter")
  public static void injectAdapter(ChooseNewLoyaltyProgramFragment instance,
      LoyaltyProgramAdapter adapter) {
    instance.adapter = adapter;
  }
}
