/*
 * Listener told whether an image load into a view failed or succeeded.
 */
package com.taltatia.common.imageloader;

public interface ImageLoaderCallback {

    void onError(Exception exception);

    void onSuccess();

}
