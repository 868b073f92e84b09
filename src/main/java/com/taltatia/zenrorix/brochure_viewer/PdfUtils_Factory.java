/*
 * Builds PdfUtils objects from a Context provider. get() asks the provider for a Context on every
 * call and passes it to newInstance, so each call returns a new PdfUtils.
 */
package com.taltatia.zenrorix.brochure_viewer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfUtils_Factory implements Factory<PdfUtils> {
  private final Provider<Context> contextProvider;

  public PdfUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PdfUtils get() {
    return newInstance(contextProvider.get());
  }

  public static PdfUtils_Factory create(Provider<Context> contextProvider) {
    return new PdfUtils_Factory(contextProvider);
  }

  public static PdfUtils newInstance(Context context) {
    return new PdfUtils(context);
  }
}
