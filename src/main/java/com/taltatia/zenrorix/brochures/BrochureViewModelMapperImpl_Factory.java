/*
 * Dagger factory that builds a BrochureViewModelMapperImpl from a Context provider. get() asks the
 * provider for a Context on each call and passes it to the static newInstance, which callers can
 * also use directly with a Context they already hold.
 */
package com.taltatia.zenrorix.brochures;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureViewModelMapperImpl_Factory implements Factory<BrochureViewModelMapperImpl> {
  private final Provider<Context> contextProvider;

  public BrochureViewModelMapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrochureViewModelMapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BrochureViewModelMapperImpl_Factory create(Provider<Context> contextProvider) {
    return new BrochureViewModelMapperImpl_Factory(contextProvider);
  }

  public static BrochureViewModelMapperImpl newInstance(Context context) {
    return new BrochureViewModelMapperImpl(context);
  }
}
