/*
 * Supplies QuameBexNextBrochureManagerImpl instances to Dagger: each get call asks the held
 * provider for a BrochuresRepository and builds a new manager with it, so whether managers share a
 * repository depends on what that provider returns.
 */
package com.taltatia.zenrorix.shelf;

import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuameBexNextBrochureManagerImpl_Factory implements Factory<QuameBexNextBrochureManagerImpl> {
  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  public QuameBexNextBrochureManagerImpl_Factory(
      Provider<BrochuresRepository> brochuresRepositoryProvider) {
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
  }

  @Override
  public QuameBexNextBrochureManagerImpl get() {
    return newInstance(brochuresRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it is the static entry point for wiring code that already holds
   * the provider.
   */
  public static QuameBexNextBrochureManagerImpl_Factory create(
      Provider<BrochuresRepository> brochuresRepositoryProvider) {
    return new QuameBexNextBrochureManagerImpl_Factory(brochuresRepositoryProvider);
  }

  public static QuameBexNextBrochureManagerImpl newInstance(
      BrochuresRepository brochuresRepository) {
    return new QuameBexNextBrochureManagerImpl(brochuresRepository);
  }
}
