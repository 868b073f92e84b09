/*
 * Callback the host activity implements so the login fragment can report sign-in success or
 * failure.
 */
package com.taltatia.zenrorix.login;

public interface LoginListener {
    void onLoginSuccess();

    void onLoginError();
}
