package com.taltatia.common.imageloader;

import l.r;
import l.x.b.b;
import l.x.c.k_2;

/**
 * Error adapter. super(1) matches its single Exception argument.
 */
final class ImageLoaderImpl$loadUrl$2 extends k_2 implements b<Exception, r> {

    final ImageLoaderCallback callback;

    ImageLoaderImpl$loadUrl$2(ImageLoaderCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public r invoke(Exception it) {
        // A null callback drops the error silently.
        if (callback != null) {
            callback.onError(it);
        }
        return r.a;
    }
}
