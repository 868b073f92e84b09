package com.taltatia.common.network;

import io.reactivex.Single;

import java.io.IOException;

/**
 * Gives access to the shared BasicConfig singleton, either blocking or deferred.
 */
public interface BasicConfigWrapper {
    /**
     * Returns the basic config.
     * This method is blocking and contains blocking network operations.
     *
     * @throws IOException Thrown, if the necessary network operation or parsing of the network
     *                     response fails.
     */
    @Deprecated
    BasicConfig getBasicConfigBlocking() throws IOException;

    /**
     * Deferred form: nothing is fetched until subscription, and a failure arrives as an error.
     */
    Single<BasicConfig> getBasicConfigObservable();
}
