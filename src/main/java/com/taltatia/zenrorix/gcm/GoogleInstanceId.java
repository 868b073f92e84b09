package com.taltatia.zenrorix.gcm;

import java.io.IOException;

/**
 * {@link GoogleInstanceId} wraps the access to a {@link com.google.firebase.iid.FirebaseInstanceId}.
 *
 * @see GoogleInstanceIdImpl
 */
public interface GoogleInstanceId {
    /**
     * Both methods declare IOException, so callers must handle or propagate it.
     */
    void deleteToken() throws IOException;

    String getToken() throws IOException;
}
