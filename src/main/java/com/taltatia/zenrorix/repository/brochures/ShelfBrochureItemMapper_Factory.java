package com.taltatia.zenrorix.repository.brochures;

import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import k.a.a;

/**
 * Builds a new ShelfBrochureItemMapper on each get() from eight dependencies. None of them is
 * cached here.
 */
public final class ShelfBrochureItemMapper_Factory implements Factory<ShelfBrochureItemMapper> {
  private final a<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private final a<ImageUrlMapper> imageUrlMapperProvider;

  private final a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final a<ValidityFormatter> validityFormatterProvider;

  private final a<ImageMapper> imageMapperProvider;

  private final a<String> previewSizeProvider;

  private final a<Integer> numColumnsProvider;

  private final a<Integer> widthProvider;

  public ShelfBrochureItemMapper_Factory(
      a<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      a<ImageUrlMapper> imageUrlMapperProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<ValidityFormatter> validityFormatterProvider, a<ImageMapper> imageMapperProvider,
      a<String> previewSizeProvider, a<Integer> numColumnsProvider, a<Integer> widthProvider) {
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
      a<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      a<ImageUrlMapper> imageUrlMapperProvider,
      a<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      a<ValidityFormatter> validityFormatterProvider, a<ImageMapper> imageMapperProvider,
      a<String> previewSizeProvider, a<Integer> numColumnsProvider, a<Integer> widthProvider) {
    return new ShelfBrochureItemMapper_Factory(publisherIdToPublisherLogoUrlMapperProvider, imageUrlMapperProvider, brochureViewStatsSettingsProvider, validityFormatterProvider, imageMapperProvider, previewSizeProvider, numColumnsProvider, widthProvider);
  }

  /**
   * numColumns and width are both int and sit next to each other, so swapping them still compiles.
   * Keep the order identical to the ShelfBrochureItemMapper constructor.
   */
  public static ShelfBrochureItemMapper newInstance(
      PublisherIdToPublisherLogoUrlMapper publisherIdToPublisherLogoUrlMapper,
      ImageUrlMapper imageUrlMapper, BrochureViewStatsSettings brochureViewStatsSettings,
      ValidityFormatter validityFormatter, ImageMapper imageMapper, String previewSize,
      int numColumns, int width) {
    return new ShelfBrochureItemMapper(publisherIdToPublisherLogoUrlMapper, imageUrlMapper, brochureViewStatsSettings, validityFormatter, imageMapper, previewSize, numColumns, width);
  }

  /**
   * numColumnsProvider and widthProvider yield Integer, which is unboxed to int here. A null from
   * either throws NullPointerException before any mapper exists.
   */
  @Override
  public ShelfBrochureItemMapper get() {
    return newInstance(publisherIdToPublisherLogoUrlMapperProvider.get(), imageUrlMapperProvider.get(), brochureViewStatsSettingsProvider.get(), validityFormatterProvider.get(), imageMapperProvider.get(), previewSizeProvider.get(), numColumnsProvider.get(), widthProvider.get());
  }
}
