/*
 * Fills the fragment's two package-private fields, presenter and myLoyaltyCardsAdapter, from
 * Dagger providers. injectMembers takes one value from each provider on every call and assigns
 * them through the static inject methods. Those methods can also be called directly with instances
 * already in hand.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyCardsFragment_MembersInjector implements MembersInjector<MyCardsFragment> {

  private final Provider<MyCardsContract.Presenter> presenterProvider;

  private final Provider<MyLoyaltyCardsAdapter> myLoyaltyCardsAdapterProvider;

  public MyCardsFragment_MembersInjector(Provider<MyCardsContract.Presenter> presenterProvider, Provider<MyLoyaltyCardsAdapter> myLoyaltyCardsAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.myLoyaltyCardsAdapterProvider = myLoyaltyCardsAdapterProvider;
  }

  public static MembersInjector<MyCardsFragment> create(Provider<MyCardsContract.Presenter> presenterProvider, Provider<MyLoyaltyCardsAdapter> myLoyaltyCardsAdapterProvider) {
    return new MyCardsFragment_MembersInjector(presenterProvider, myLoyaltyCardsAdapterProvider);
  }

  @Override
  public void injectMembers(MyCardsFragment instance) {
    // The presenter is assigned before the adapter, and both providers are queried again on each
    // injection.
    injectPresenter(instance, presenterProvider.get());
    injectMyLoyaltyCardsAdapter(instance, myLoyaltyCardsAdapterProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment.presenter")
  public static void injectPresenter(MyCardsFragment instance, MyCardsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment.myLoyaltyCardsAdapter")
  public static void injectMyLoyaltyCardsAdapter(MyCardsFragment instance,
      Object myLoyaltyCardsAdapter) {
    instance.myLoyaltyCardsAdapter = (MyLoyaltyCardsAdapter) myLoyaltyCardsAdapter;
  }
}
