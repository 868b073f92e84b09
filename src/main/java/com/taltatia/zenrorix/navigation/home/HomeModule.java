/*
 * Binds navigation interfaces to their implementations. Both event buses carry ApplicationScope,
 * so each is built once for that scope and every consumer of the interface sees the same event
 * stream. The presenter binding has no scope, so each request gets its own instance.
 */
package com.taltatia.zenrorix.navigation.home;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuContract;
import com.taltatia.zenrorix.navigation.extras.HomeExtraMenuPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    /**
     * Returning the implementation as the interface lets consumers depend on
     * BottomNavigationEventBus only, while the scope keeps one shared instance.
     */
    @ApplicationScope
    @Provides
    BottomNavigationEventBus provideBottomNavigationSectionEventBus(BottomNavigationEventBusImpl impl) {
        return impl;
    }

    @ApplicationScope
    @Provides
    HomeSectionEventBus provideHomeSectionEventBus(HomeSectionEventBusImpl impl) {
        return impl;
    }

    /**
     * Unscoped: each injection point that asks for the presenter gets whatever
     * HomeExtraMenuPresenterImpl's own binding yields, not a shared module instance.
     */
    @Provides
    HomeExtraMenuContract.Presenter providesHomeExtraMenuContractPresenter(HomeExtraMenuPresenterImpl impl) {
        return impl;
    }
}
