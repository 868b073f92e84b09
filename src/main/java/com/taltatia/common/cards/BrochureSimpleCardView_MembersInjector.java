/*
 * Dagger members injector that fills the package-visible imageLoader field of
 * BrochureSimpleCardView. injectMembers asks the provider for a value on each call and hands it to
 * the static injectImageLoader, which assigns the field directly. The annotation names the field
 * that the method writes.
 */
package com.taltatia.common.cards;

import com.taltatia.images.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrochureSimpleCardView_MembersInjector
        implements MembersInjector<BrochureSimpleCardView> {
    private final Provider<ImageLoader> imageLoaderProvider;

    public BrochureSimpleCardView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector<BrochureSimpleCardView> create(
            Provider<ImageLoader> imageLoaderProvider) {
        return new BrochureSimpleCardView_MembersInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(BrochureSimpleCardView instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    @InjectedFieldSignature("com.taltatia.common.cards.BrochureSimpleCardView.imageLoader")
    public static void injectImageLoader(
            BrochureSimpleCardView instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
