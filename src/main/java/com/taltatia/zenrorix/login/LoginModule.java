/*
 * Dagger module that binds Login.Interactor and Login.Presenter to LoginInteractor and
 * LoginPresenter by returning the injected concrete object unchanged.
 */
package com.taltatia.zenrorix.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @Provides
    Login.Interactor provideLoginInteractor(LoginInteractor interactor) {
        return interactor;
    }

    @Provides
    Login.Presenter provideLoginPresenter(LoginPresenter presenter) {
        return presenter;
    }

}
