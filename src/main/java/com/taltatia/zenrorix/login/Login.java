package com.taltatia.zenrorix.login;

import io.reactivex.Completable;

/**
 * Groups the view, presenter and interactor contracts of the login screen, so each side depends
 * only on an interface.
 */
public class Login {

    /**
     * API for communication between View and Presenter.
     */
    public interface Presenter {

        /**
         * Must be called before onStart or any sign-in call, because the presenter uses the view
         * stored here.
         */
        void onViewCreated(View view);

        void onStart();

        void googleSignIn();

        void googleSignOut();

        void onDetach();

        void onLegalInfoClicked();

        void onPrivacyClicked();

    }

    /**
     * API for communication between Presenter and View.
     */
    interface View {

        void showSignInSuccess();

        void showSignInError(String message, Throwable throwable);

        void showSignOutSuccess();

        void showSigninProgressDialog();

        void showSignoutProgressDialog();

        void hideProgressDialog();

        void showPrivacy();

        void showLegalInfo();

    }

    /**
     * API for communication between Interactor and Presenter.
     */
    public interface Interactor {

        Completable googleSignIn();

        Completable googleSignOut();

        boolean isLoggedIn();
    }
}
