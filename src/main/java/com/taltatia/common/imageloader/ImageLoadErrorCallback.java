/*
 * Adapts an ImageLoaderCallback into a one-argument Kotlin function that forwards a load failure
 * to onError, does nothing when the callback is null, and returns Unit on both paths.
 */
package com.taltatia.common.imageloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ImageLoadErrorCallback extends Lambda<Unit> implements Function1<Exception, Unit> {

    final ImageLoaderCallback callback;

    ImageLoadErrorCallback(ImageLoaderCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Exception it) {
        if (callback != null) {
            callback.onError(it);
        }
        return Unit.INSTANCE;
    }
}
