/*
 * Dagger module that binds the Zendesk interface to ZendeskImpl, which Dagger must be able to
 * construct itself; the binding has no scope annotation.
 */
package com.taltatia.common.dependency_injection;

import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.zenrorix.user_support.ZendeskImpl;

import dagger.Provides;

@dagger.Module
public class UserSupportModule {

    @Provides
    Zendesk providesZendesk(ZendeskImpl zendesk) {
        return zendesk;
    }

}
