/*
 * Builds OfferDetailsToListItemMapper instances from four providers: an Android Context, an
 * ImageUrlMapper, a PriceFormatter and a SharingCopyProvider. get() requests one value from each
 * provider, in that order, and passes them to newInstance. newInstance calls the mapper's
 * constructor, so every get() returns a new mapper.
 */
package com.taltatia.zenrorix.sio.details.domain.mapper;

import android.content.Context;

import com.taltatia.common.text.PriceFormatter;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.sharing.SharingCopyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferDetailsToListItemMapper_Factory implements Factory<OfferDetailsToListItemMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageUrlMapper> imagesUrlMapperProvider;

  private final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * Provider whose get() yields the SharingCopyProvider object passed to the mapper.
   */
  private final Provider<SharingCopyProvider> sharingCopyProvider;

  public OfferDetailsToListItemMapper_Factory(Provider<Context> contextProvider,
      Provider<ImageUrlMapper> imagesUrlMapperProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<SharingCopyProvider> sharingCopyProvider) {
    this.contextProvider = contextProvider;
    this.imagesUrlMapperProvider = imagesUrlMapperProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.sharingCopyProvider = sharingCopyProvider;
  }

  /**
   * A provider that throws stops the call before the later providers are asked and before any
   * mapper is built.
   */
  @Override
  public OfferDetailsToListItemMapper get() {
    return newInstance(contextProvider.get(), imagesUrlMapperProvider.get(), priceFormatterProvider.get(), sharingCopyProvider.get());
  }

  public static OfferDetailsToListItemMapper_Factory create(Provider<Context> contextProvider,
      Provider<ImageUrlMapper> imagesUrlMapperProvider,
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<SharingCopyProvider> sharingCopyProvider) {
    return new OfferDetailsToListItemMapper_Factory(contextProvider, imagesUrlMapperProvider, priceFormatterProvider, sharingCopyProvider);
  }

  /**
   * Usable without providers. The arguments reach the constructor in the same order as they are
   * given here.
   */
  public static OfferDetailsToListItemMapper newInstance(Context context,
      ImageUrlMapper imagesUrlMapper, PriceFormatter priceFormatter,
      SharingCopyProvider sharingCopyProvider) {
    return new OfferDetailsToListItemMapper(context, imagesUrlMapper, priceFormatter, sharingCopyProvider);
  }
}
