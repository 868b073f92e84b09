/*
 * Creates ContentBrochureCategoriesMapperV2 objects from a column count and a preview size string,
 * reading each from its own provider on every get call.
 */
package com.taltatia.zenrorix.api.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentBrochureCategoriesMapperV2_Factory implements Factory<ContentBrochureCategoriesMapperV2> {
  private final Provider<Integer> columnsProvider;

  private final Provider<String> previewSizeProvider;

  public ContentBrochureCategoriesMapperV2_Factory(Provider<Integer> columnsProvider,
      Provider<String> previewSizeProvider) {
    this.columnsProvider = columnsProvider;
    this.previewSizeProvider = previewSizeProvider;
  }

  @Override
  public ContentBrochureCategoriesMapperV2 get() {
    // columnsProvider.get() returns an Integer that is unboxed into newInstance's int parameter,
    // so a provider that returns null throws NullPointerException here before the mapper is built.
    return newInstance(columnsProvider.get(), previewSizeProvider.get());
  }

  public static ContentBrochureCategoriesMapperV2_Factory create(
      Provider<Integer> columnsProvider, Provider<String> previewSizeProvider) {
    return new ContentBrochureCategoriesMapperV2_Factory(columnsProvider, previewSizeProvider);
  }

  /**
   * Takes the plain values directly, for callers that already hold them and do not need providers.
   */
  public static ContentBrochureCategoriesMapperV2 newInstance(int columns, String previewSize) {
    return new ContentBrochureCategoriesMapperV2(columns, previewSize);
  }
}
