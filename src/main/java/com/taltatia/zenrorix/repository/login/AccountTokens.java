/*
 * Holds a Cognito token with the Google token used to get it; its package-private constructor
 * means only this package creates one.
 */
package com.taltatia.zenrorix.repository.login;

public class AccountTokens {
    public final String congnitoToken;
    public final String googleOAuthToken;

    AccountTokens(String congnitoToken, String googleOAuthToken) {
        this.congnitoToken = congnitoToken;
        this.googleOAuthToken = googleOAuthToken;
    }
}
