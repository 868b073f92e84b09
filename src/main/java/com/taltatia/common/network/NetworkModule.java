/*
 * Declares Dagger bindings for network-related objects, each with application scope. These are an
 * image mapper built from a preview size id and a column count, the compound event URL read from
 * string resources, and an expiring cache of JSON responses. FileUtilContract and NetworkConnector
 * are also mapped to their concrete classes.
 */
package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.utils.FileUtil;
import com.taltatia.common.utils.FileUtilContract;
import com.taltatia.zenrorix.repository.brochures.ImageMapper;
import com.taltatia.zenrorix.repository.brochures.ImageMapperImpl;
import com.taltatia.network.cache.ExpiringLruCache;
import com.taltatia.network.cache.NetworkResponseCache;

import dagger.Provides;

import fr.taltatia.android.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@dagger.Module
public class NetworkModule {

    /* third party impression cache constants */
    private static final int MAX_SIZE = 15;

    /**
     * Cache lifetime in minutes; it is converted to milliseconds when the cache is built, so 2
     * becomes 120000.
     */
    private static final long DURATION = 2L;

    @ApplicationScope
    @Provides
    ImageMapper providesImageMapper(String previewSizeId, int numColumns) {
        return new ImageMapperImpl(previewSizeId, numColumns);
    }

    @ApplicationScope
    @Provides
    String providesKrakenCompoundEventUrl(Context context) {
        return context.getResources().getString(R.string.kraken_compound_event_url);
    }

    @ApplicationScope
    @Provides
    NetworkResponseCache<String, JSONObject> providesThirdPartyImpression() {
        return new ExpiringLruCache<>(MAX_SIZE, TimeUnit.MINUTES.toMillis(DURATION));
    }

    @ApplicationScope
    @Provides
    FileUtilContract providesFileUtil(FileUtil implementation) {
        return implementation;
    }

    /**
     * Binding the interface to SimpleNetworkConnector lets consumers depend on NetworkConnector
     * alone.
     */
    @ApplicationScope
    @Provides
    NetworkConnector providesNetworkConnector(SimpleNetworkConnector simpleNetworkConnector) {
        return simpleNetworkConnector;
    }

}
