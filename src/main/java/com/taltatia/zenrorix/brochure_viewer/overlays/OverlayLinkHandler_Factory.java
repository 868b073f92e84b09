/*
 * A Factory that builds OverlayLinkHandler from four injected dependencies. The constructor and
 * create keep one Provider for each dependency. get asks every provider for a value each time it
 * is called and passes the values to newInstance, which calls the constructor. newInstance is
 * static, so a caller that already holds the four objects can build a handler without providers.
 */
package com.taltatia.zenrorix.brochure_viewer.overlays;

import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.navigation.CustomTabsHelper;
import com.taltatia.zenrorix.brochure_viewer.PdfUtils;
import com.taltatia.zenrorix.navigation.CustomTabs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers instead of values, so each dependency is resolved only when get runs.
 */
public final class OverlayLinkHandler_Factory implements Factory<OverlayLinkHandler> {
  private final Provider<CustomTabs> customTabsProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<PdfUtils> pdfUtilsProvider;

  public OverlayLinkHandler_Factory(
      Provider<CustomTabs> customTabsProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<PdfUtils> pdfUtilsProvider) {
    this.customTabsProvider = customTabsProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.pdfUtilsProvider = pdfUtilsProvider;
  }

  /**
   * Static entry point that only wraps the four providers; no handler is built until get is
   * called.
   */
  public static OverlayLinkHandler_Factory create(
      Provider<CustomTabs> customTabsProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<PdfUtils> pdfUtilsProvider) {
    return new OverlayLinkHandler_Factory(
        customTabsProvider,
        coroutineContextProvider,
        customTabsHelperProvider,
        pdfUtilsProvider);
  }

  public static OverlayLinkHandler newInstance(
      CustomTabs customTabs,
      CoroutineContextProvider coroutineContextProvider,
      CustomTabsHelper customTabsHelper,
      PdfUtils pdfUtils) {
    return new OverlayLinkHandler(
        customTabs,
        coroutineContextProvider,
        customTabsHelper,
        pdfUtils);
  }

  @Override
  public OverlayLinkHandler get() {
    // A new OverlayLinkHandler is built on every call, with dependencies fetched in constructor
    // order; whether those dependencies are shared depends on the providers.
    return newInstance(
        customTabsProvider.get(),
        coroutineContextProvider.get(),
        customTabsHelperProvider.get(),
        pdfUtilsProvider.get());
  }
}
