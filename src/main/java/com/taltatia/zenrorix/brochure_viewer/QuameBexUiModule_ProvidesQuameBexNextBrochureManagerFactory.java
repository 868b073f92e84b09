/*
 * The module method returns the implementation unchanged. get() fetches a new implementation from
 * implProvider on every call, and the factory keeps nothing between calls. It therefore does not
 * enforce the module's @ApplicationScope: reuse of a single instance has to come from wrapping
 * this factory in a caching provider elsewhere. The static method runs the module call on its own
 * and refuses a null result.
 */
package com.taltatia.zenrorix.brochure_viewer;

import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager;
import com.taltatia.zenrorix.shelf.QuameBexNextBrochureManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the QuameBexNextBrochureManager binding by passing the implementation from
 * implProvider through the module method.
 */
public final class QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory implements Factory<QuameBexNextBrochureManager> {
  private final QuameBexUiModule module;

  private final Provider<QuameBexNextBrochureManagerImpl> implProvider;

  public QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory(
      QuameBexUiModule module,
      Provider<QuameBexNextBrochureManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory create(
      QuameBexUiModule module,
      Provider<QuameBexNextBrochureManagerImpl> implProvider) {
    return new QuameBexUiModule_ProvidesQuameBexNextBrochureManagerFactory(module, implProvider);
  }

  public static QuameBexNextBrochureManager providesQuameBexNextBrochureManager(
      QuameBexUiModule instance, QuameBexNextBrochureManagerImpl impl) {
    // A null result from the module method triggers a NullPointerException with this message
    // instead of returning null to the dependent class.
    return Preconditions.checkNotNull(instance.providesQuameBexNextBrochureManager(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuameBexNextBrochureManager get() {
    // Calls the module on the stored instance, so an overriding module subclass takes effect.
    return providesQuameBexNextBrochureManager(module, implProvider.get());
  }
}
