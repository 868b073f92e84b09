/*
 * Dagger factory that builds MultiplePreviewsBrochureCardBinderImpl from three providers: a
 * Context, an ImageLoader and BrochureViewStatsSettings. create wraps the providers in a factory,
 * while get resolves each one and passes the results to newInstance.
 */
package com.taltatia.common.cards;

import android.content.Context;

import com.taltatia.common.imageloader.ImageLoader;
import com.taltatia.common.utils.BrochureViewStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplePreviewsBrochureCardBinderImpl_Factory implements Factory<MultiplePreviewsBrochureCardBinderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  public MultiplePreviewsBrochureCardBinderImpl_Factory(Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider, Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {  
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
  }

  @Override
  public MultiplePreviewsBrochureCardBinderImpl get() {  
    // Each call resolves all three providers and constructs a new binder, so per-binder state such
    // as captured default styles is not shared between results.
    return newInstance(contextProvider.get(), imageLoaderProvider.get(), brochureViewStatsSettingsProvider.get());
  }

  public static MultiplePreviewsBrochureCardBinderImpl_Factory create(Provider<Context> contextProvider, Provider<ImageLoader> imageLoaderProvider, Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider) {  
    return new MultiplePreviewsBrochureCardBinderImpl_Factory(contextProvider, imageLoaderProvider, brochureViewStatsSettingsProvider);
  }

  /**
   * The constructor is package-private, so only code in this package, such as this method, can
   * call it. The constructor also builds the binder's own DaysValidityFormatter from the context.
   */
  public static MultiplePreviewsBrochureCardBinderImpl newInstance(Context context, ImageLoader imageLoader, BrochureViewStatsSettings brochureViewStatsSettings) {
    return new MultiplePreviewsBrochureCardBinderImpl(context, imageLoader, brochureViewStatsSettings);
  }
}
