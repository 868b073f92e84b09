/*
 * Assembles ShelfBrochureItemMapper from eight injected values, including a preview size string
 * and two integers for column count and width. create only stores the providers. Each get()
 * resolves all eight in constructor order and hands them to newInstance, which unboxes the two
 * integers and calls the constructor.
 */
package com.taltatia.zenrorix.repository.brochures;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelfBrochureItemMapper_Factory implements Factory<ShelfBrochureItemMapper> {
  private final Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final Provider<ValidityFormatter> validityFormatterProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<String> previewSizeProvider;

  /**
   * numColumns and width are both Provider<Integer>, so swapping them in the constructor, create,
   * newInstance or get() would still compile; their order has to be kept by hand in all four
   * places.
   */
  private final Provider<Integer> numColumnsProvider;

  private final Provider<Integer> widthProvider;

  public ShelfBrochureItemMapper_Factory(
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<ValidityFormatter> validityFormatterProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider, Provider<Integer> numColumnsProvider, Provider<Integer> widthProvider) {
    this.publisherIdToPublisherLogoUrlMapperProvider = publisherIdToPublisherLogoUrlMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.validityFormatterProvider = validityFormatterProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.previewSizeProvider = previewSizeProvider;
    this.numColumnsProvider = numColumnsProvider;
    this.widthProvider = widthProvider;
  }

  public static ShelfBrochureItemMapper_Factory create(
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<ValidityFormatter> validityFormatterProvider, Provider<ImageMapper> imageMapperProvider,
      Provider<String> previewSizeProvider, Provider<Integer> numColumnsProvider, Provider<Integer> widthProvider) {
    return new ShelfBrochureItemMapper_Factory(publisherIdToPublisherLogoUrlMapperProvider, imageUrlMapperProvider, brochureViewStatsSettingsProvider, validityFormatterProvider, imageMapperProvider, previewSizeProvider, numColumnsProvider, widthProvider);
  }

  /**
   * numColumns and width are declared int here, so the Integer values passed from get() are
   * unboxed at this call; a provider that returns null throws NullPointerException before the
   * mapper is built.
   */
  public static ShelfBrochureItemMapper newInstance(
      PublisherIdToPublisherLogoUrlMapper publisherIdToPublisherLogoUrlMapper,
      ImageUrlMapper imageUrlMapper, BrochureViewStatsSettings brochureViewStatsSettings,
      ValidityFormatter validityFormatter, ImageMapper imageMapper, String previewSize,
      int numColumns, int width) {
    return new ShelfBrochureItemMapper(publisherIdToPublisherLogoUrlMapper, imageUrlMapper, brochureViewStatsSettings, validityFormatter, imageMapper, previewSize, numColumns, width);
  }

  @Override
  public ShelfBrochureItemMapper get() {
    // Java evaluates the arguments left to right, so providers that construct objects on demand
    // build them in the order written here.
    return newInstance(publisherIdToPublisherLogoUrlMapperProvider.get(), imageUrlMapperProvider.get(), brochureViewStatsSettingsProvider.get(), validityFormatterProvider.get(), imageMapperProvider.get(), previewSizeProvider.get(), numColumnsProvider.get(), widthProvider.get());
  }
}
