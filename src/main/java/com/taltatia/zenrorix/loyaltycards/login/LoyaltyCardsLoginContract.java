/*
 * Groups the login screen's roles: the View the presenter reports to, the Presenter the fragment
 * drives, and the Interactor that returns a Completable for Google sign-in.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import io.reactivex.Completable;

public class LoyaltyCardsLoginContract {

    interface View {

        void signInSuccess();

        void signInError(String errorMessage);

    }

    public interface Presenter {

        void setView(View view);

        void googleSignIn();

        void onDetach();
    }

    public interface Interactor {

        Completable googleSignIn();
    }

}
