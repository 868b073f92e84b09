/*
 * Adapts an ImageLoaderCallback into a no-argument Kotlin function for load success; invoking it
 * calls onSuccess when a callback was given, otherwise does nothing, and then returns Unit.
 */
package com.taltatia.common.imageloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageLoadSuccessCallback extends Lambda<Unit> implements Function0<Unit> {

    final ImageLoaderCallback callback;

    ImageLoadSuccessCallback(ImageLoaderCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        notifySuccess();
        return Unit.INSTANCE;
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
