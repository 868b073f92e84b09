package com.taltatia.common.imageloader;

import l.r;
import l.x.b.a;
import l.x.c.k_2;

/**
 * Success adapter for ImageLoaderCallback. super(0) gives the function its zero-argument arity.
 */
final class ImageLoaderImpl$loadUrl$1 extends k_2 implements a<r> {

    final ImageLoaderCallback callback;

    ImageLoaderImpl$loadUrl$1(ImageLoaderCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public r invoke() {
        notifySuccess();
        return r.a;
    }

    /**
     * A null callback turns success into a no-op.
     */
    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
