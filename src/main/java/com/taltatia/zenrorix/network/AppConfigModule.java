/*
 * Binds AppConfigApi to AppConfigApiImpl by returning the given implementation unchanged.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.api.AppConfigApi;
import com.taltatia.zenrorix.api.AppConfigApiImpl;

public class AppConfigModule {

    AppConfigApi providesAppConfig(AppConfigApiImpl implementation) {
        return implementation;
    }
}
