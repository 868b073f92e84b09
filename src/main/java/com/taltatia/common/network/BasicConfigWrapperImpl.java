package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;

import io.reactivex.Single;

import java.io.IOException;

@ApplicationScope
public class BasicConfigWrapperImpl implements BasicConfigWrapper {

    private final Context context;

    BasicConfigWrapperImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns the basic config.
     * This method is blocking and contains blocking network operations.
     *
     * @throws IOException Thrown, if the necessary network operation or parsing of the network
     *                     response fails.
     */
    @Override
    public BasicConfig getBasicConfigBlocking() throws IOException {
        // Delegates to the process-wide singleton. The context is used only by the first
        // successful load.
        return BasicConfig.getInstance(context);
    }

    @Override
    public Single<BasicConfig> getBasicConfigObservable() {
        // fromCallable delays the blocking fetch until subscription and delivers its IOException
        // through onError. The subscriber picks the thread.
        return Single.fromCallable(() -> BasicConfig.getInstance(context));
    }


}
