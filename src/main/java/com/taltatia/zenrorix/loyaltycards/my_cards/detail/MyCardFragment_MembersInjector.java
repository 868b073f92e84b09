/*
 * Fills MyCardFragment's injected fields from two providers: the detail presenter and the image
 * loader. injectMembers resolves each provider once per call and sets the presenter first, then
 * the image loader. The static inject methods write the fragment's package-private fields directly
 * and can also be called on their own with ready values.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.images.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyCardFragment_MembersInjector implements MembersInjector<MyCardFragment> {
    private final Provider<MyCardDetailContract.Presenter> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public MyCardFragment_MembersInjector(Provider<MyCardDetailContract.Presenter> presenterProvider,
                                          Provider<ImageLoader> imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(MyCardFragment instance) {
        // A new call resolves the providers again, so re-injecting a fragment may replace both of
        // its fields.
        injectPresenter(instance, presenterProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Static entry point that wraps the providers without resolving either one yet.
     */
    public static MembersInjector<MyCardFragment> create(Provider<MyCardDetailContract.Presenter> presenterProvider,
                                                         Provider<ImageLoader> imageLoaderProvider) {
        return new MyCardFragment_MembersInjector(presenterProvider, imageLoaderProvider);
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment.imageLoader")
    public static void injectImageLoader(MyCardFragment instance, ImageLoader imageLoader) {
        // Stores whatever value it is given, null included, straight into the fragment field.
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardFragment.presenter")
    public static void injectPresenter(MyCardFragment instance,
                                       MyCardDetailContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
