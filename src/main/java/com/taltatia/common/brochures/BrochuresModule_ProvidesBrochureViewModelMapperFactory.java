/*
 * Dagger factory for the brochure view model mapper binding: create stores the module and a
 * provider of the implementation, and each get fetches an implementation from that provider and
 * passes it through the module's provides method.
 */
package com.taltatia.common.brochures;

import com.taltatia.zenrorix.brochures.BrochureViewModelMapper;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrochuresModule_ProvidesBrochureViewModelMapperFactory implements Factory<BrochureViewModelMapper> {
  private final BrochuresModule module;
  private final Provider<BrochureViewModelMapperImpl> brochureViewModelMapperImplProvider;

  public BrochuresModule_ProvidesBrochureViewModelMapperFactory(
      BrochuresModule module,
      Provider<BrochureViewModelMapperImpl> brochureViewModelMapperImplProvider) {
    this.module = module;
    this.brochureViewModelMapperImplProvider = brochureViewModelMapperImplProvider;
  }

  @Override
  public BrochureViewModelMapper get() {
    // No caching happens here; every call asks the provider again, so repeated calls return
    // whatever the provider yields each time.
    return providesBrochureViewModelMapper(module, brochureViewModelMapperImplProvider.get());
  }

  public static BrochuresModule_ProvidesBrochureViewModelMapperFactory create(
      BrochuresModule module,
      Provider<BrochureViewModelMapperImpl> brochureViewModelMapperImplProvider) {
    return new BrochuresModule_ProvidesBrochureViewModelMapperFactory(module, brochureViewModelMapperImplProvider);
  }

  public static BrochureViewModelMapper providesBrochureViewModelMapper(BrochuresModule instance,
      BrochureViewModelMapperImpl brochureViewModelMapperImpl) {
    // The module method is not marked @Nullable, so a null result raises a NullPointerException
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providesBrochureViewModelMapper(brochureViewModelMapperImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
