/*
 * Fills the four injected fields of a GenericEmptyFragment from Dagger providers. The constructor
 * or the static create factory stores one Provider per field, and nothing is resolved at that
 * point. injectMembers calls get() on each provider and passes each value to a matching static
 * setter, which writes the fragment's field directly. Each setter can also be called on its own to
 * set a single field. Each injectMembers call asks the providers again, so whether fragments share
 * an instance depends on how each provider is scoped.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetEmptyScreenBrochuresUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GenericEmptyFragment_MembersInjector implements MembersInjector<GenericEmptyFragment> {
  /**
   * Queried only inside injectMembers, once per call, and never at construction.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider;

  private final Provider<GetEmptyScreenBrochuresUseCase> getEmptyScreenBrochuresUseCaseProvider;

  /**
   * Keeps the providers exactly as given without calling them, so building the injector creates no
   * dependency. A null provider is only noticed when injectMembers calls get() on it.
   */
  public GenericEmptyFragment_MembersInjector(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<GetEmptyScreenBrochuresUseCase> getEmptyScreenBrochuresUseCaseProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.bottomNavigationEventBusProvider = bottomNavigationEventBusProvider;
    this.getEmptyScreenBrochuresUseCaseProvider = getEmptyScreenBrochuresUseCaseProvider;
  }

  /**
   * Does the same as the constructor, but returns only the MembersInjector interface, so callers
   * depend on nothing but injectMembers.
   */
  public static MembersInjector<GenericEmptyFragment> create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BottomNavigationEventBus> bottomNavigationEventBusProvider,
      Provider<GetEmptyScreenBrochuresUseCase> getEmptyScreenBrochuresUseCaseProvider) {
    return new GenericEmptyFragment_MembersInjector(favoriteRepositoryProvider, schedulersProvider, bottomNavigationEventBusProvider, getEmptyScreenBrochuresUseCaseProvider);
  }

  /**
   * Resolves and assigns in field order. If a provider throws, the fields before it are already
   * set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(GenericEmptyFragment instance) {
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectBottomNavigationEventBus(instance, bottomNavigationEventBusProvider.get());
    injectGetEmptyScreenBrochuresUseCase(instance, getEmptyScreenBrochuresUseCaseProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The assignment is direct, so that
   * field must not be private for this package-level access to compile.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment.favoriteRepository")
  public static void injectFavoriteRepository(GenericEmptyFragment instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment.schedulersProvider")
  public static void injectSchedulersProvider(GenericEmptyFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment.bottomNavigationEventBus")
  public static void injectBottomNavigationEventBus(GenericEmptyFragment instance,
      BottomNavigationEventBus bottomNavigationEventBus) {
    instance.bottomNavigationEventBus = bottomNavigationEventBus;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.GenericEmptyFragment.getEmptyScreenBrochuresUseCase")
  public static void injectGetEmptyScreenBrochuresUseCase(GenericEmptyFragment instance,
      GetEmptyScreenBrochuresUseCase getEmptyScreenBrochuresUseCase) {
    instance.getEmptyScreenBrochuresUseCase = getEmptyScreenBrochuresUseCase;
  }
}
