/*
 * Builds BrochureShelfMapper from seven providers: the publisher logo URL mapper, the image URL
 * mapper, a location formatter, a preview size string and three integers for column count, width
 * and density. get delegates to provideInstance, which reads each provider once and passes the
 * values to the constructor by position. create offers the provider-based path and
 * newBrochureShelfMapper the instance-based one.
 */
package com.taltatia.zenrorix.repository.brochures;

import com.taltatia.common.location.LocationFormatterContract;
import com.taltatia.images.scaling.ImageUrlMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrochureShelfMapper_Factory implements Factory<BrochureShelfMapper> {
  private final Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  private final Provider<LocationFormatterContract> locationFormatterProvider;

  private final Provider<String> previewSizeProvider;

  /**
   * numColumns, width and density share the type Provider<Integer>, so only their position tells
   * them apart; swapping two of them still compiles and would, for example, feed the width into
   * the column count.
   */
  private final Provider<Integer> numColumnsProvider;

  private final Provider<Integer> widthProvider;

  private final Provider<Integer> densityProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get() or
   * provideInstance runs.
   */
  public BrochureShelfMapper_Factory(
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<LocationFormatterContract> locationFormatterProvider,
      Provider<String> previewSizeProvider, Provider<Integer> numColumnsProvider,
      Provider<Integer> widthProvider, Provider<Integer> densityProvider) {
    this.publisherIdToPublisherLogoUrlMapperProvider = publisherIdToPublisherLogoUrlMapperProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
    this.locationFormatterProvider = locationFormatterProvider;
    this.previewSizeProvider = previewSizeProvider;
    this.numColumnsProvider = numColumnsProvider;
    this.widthProvider = widthProvider;
    this.densityProvider = densityProvider;
  }

  @Override
  public BrochureShelfMapper get() {
    return provideInstance(publisherIdToPublisherLogoUrlMapperProvider, imageUrlMapperProvider, locationFormatterProvider, previewSizeProvider, numColumnsProvider, widthProvider, densityProvider);
  }

  /**
   * Each of the seven providers is read once per call, and the values reach the constructor in the
   * same order as these parameters, so a new mapper is built every time.
   */
  public static BrochureShelfMapper provideInstance(
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<LocationFormatterContract> locationFormatterProvider,
      Provider<String> previewSizeProvider, Provider<Integer> numColumnsProvider,
      Provider<Integer> widthProvider, Provider<Integer> densityProvider) {
    return new BrochureShelfMapper(publisherIdToPublisherLogoUrlMapperProvider.get(), imageUrlMapperProvider.get(), locationFormatterProvider.get(), previewSizeProvider.get(), numColumnsProvider.get(), widthProvider.get(), densityProvider.get());
  }

  public static BrochureShelfMapper_Factory create(
      Provider<PublisherIdToPublisherLogoUrlMapper> publisherIdToPublisherLogoUrlMapperProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider,
      Provider<LocationFormatterContract> locationFormatterProvider,
      Provider<String> previewSizeProvider, Provider<Integer> numColumnsProvider,
      Provider<Integer> widthProvider, Provider<Integer> densityProvider) {
    return new BrochureShelfMapper_Factory(publisherIdToPublisherLogoUrlMapperProvider, imageUrlMapperProvider, locationFormatterProvider, previewSizeProvider, numColumnsProvider, widthProvider, densityProvider);
  }

  /**
   * Takes primitive ints for the column count, width and density, so this path cannot receive null
   * for them, unlike the Integer providers above.
   */
  public static BrochureShelfMapper newBrochureShelfMapper(
      PublisherIdToPublisherLogoUrlMapper publisherIdToPublisherLogoUrlMapper,
      ImageUrlMapper imageUrlMapper, LocationFormatterContract locationFormatter,
      String previewSize, int numColumns, int width, int density) {
    return new BrochureShelfMapper(publisherIdToPublisherLogoUrlMapper, imageUrlMapper, locationFormatter, previewSize, numColumns, width, density);
  }
}
