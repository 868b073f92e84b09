package com.taltatia.zenrorix.sio.details.domain.mapper;

import android.content.Context;

import com.taltatia.common.text.PriceFormatter;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.zenrorix.sharing.SharingCopyProvider;

import dagger.internal.Factory;

import k.a.a;

/**
 * Creates a new OfferDetailsToListItemMapper on every get(). Which Context is supplied, and how
 * long it lives, depends on the binding behind contextProvider.
 */
public final class OfferDetailsToListItemMapper_Factory implements Factory<OfferDetailsToListItemMapper> {
  private final a<Context> contextProvider;

  private final a<ImageUrlMapper> imagesUrlMapperProvider;

  private final a<PriceFormatter> priceFormatterProvider;

  private final a<SharingCopyProvider> sharingCopyProvider;

  public OfferDetailsToListItemMapper_Factory(a<Context> contextProvider,
      a<ImageUrlMapper> imagesUrlMapperProvider,
      a<PriceFormatter> priceFormatterProvider,
      a<SharingCopyProvider> sharingCopyProvider) {
    this.contextProvider = contextProvider;
    this.imagesUrlMapperProvider = imagesUrlMapperProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.sharingCopyProvider = sharingCopyProvider;
  }

  @Override
  public OfferDetailsToListItemMapper get() {
    // Arguments follow the constructor order: context, image URL mapper, price formatter, sharing
    // copy provider.
    return newInstance(contextProvider.get(), imagesUrlMapperProvider.get(), priceFormatterProvider.get(), sharingCopyProvider.get());
  }

  public static OfferDetailsToListItemMapper_Factory create(a<Context> contextProvider,
      a<ImageUrlMapper> imagesUrlMapperProvider,
      a<PriceFormatter> priceFormatterProvider,
      a<SharingCopyProvider> sharingCopyProvider) {
    return new OfferDetailsToListItemMapper_Factory(contextProvider, imagesUrlMapperProvider, priceFormatterProvider, sharingCopyProvider);
  }

  public static OfferDetailsToListItemMapper newInstance(Context context,
      ImageUrlMapper imagesUrlMapper, PriceFormatter priceFormatter,
      SharingCopyProvider sharingCopyProvider) {
    return new OfferDetailsToListItemMapper(context, imagesUrlMapper, priceFormatter, sharingCopyProvider);
  }
}
