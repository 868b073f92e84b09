/*
 * Dagger module that binds the presenter interface to BlockingScreenPresenter, once per
 * application scope.
 */
package com.taltatia.zenrorix.installation.in_app_message;

import com.taltatia.common.dependency_injection.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class BlockingScreenModule {

    @Provides
    @ApplicationScope
    BlockingScreenContract.Presenter providesBlockinScreenPresenter(BlockingScreenPresenter blockingScreenPresenter) {
        return blockingScreenPresenter;
    }
}
