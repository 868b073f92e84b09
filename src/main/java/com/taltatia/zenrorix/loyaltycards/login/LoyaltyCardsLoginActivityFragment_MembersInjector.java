/*
 * Sets the presenter field of LoyaltyCardsLoginActivityFragment for Dagger. injectMembers takes a
 * presenter from the provider on each run and hands it to injectPresenter, which writes the field
 * directly.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoyaltyCardsLoginActivityFragment_MembersInjector implements MembersInjector<LoyaltyCardsLoginActivityFragment> {
  private final Provider<LoyaltyCardsLoginContract.Presenter> presenterProvider;

  public LoyaltyCardsLoginActivityFragment_MembersInjector(
      Provider<LoyaltyCardsLoginContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyCardsLoginActivityFragment> create(
      Provider<LoyaltyCardsLoginContract.Presenter> presenterProvider) {
    return new LoyaltyCardsLoginActivityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardsLoginActivityFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivityFragment.presenter")
  public static void injectPresenter(LoyaltyCardsLoginActivityFragment instance,
      LoyaltyCardsLoginContract.Presenter presenter) {
    // A direct field write, which works only because presenter is neither private nor outside this
    // package.
    instance.presenter = presenter;
  }
}
