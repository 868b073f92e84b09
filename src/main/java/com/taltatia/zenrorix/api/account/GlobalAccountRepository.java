package com.taltatia.zenrorix.api.account;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

/**
 * Exposes methods for accessing and saving information about the running account.
 */
public interface GlobalAccountRepository {

    /**
     * Receive the pre-fetched account id or return directly an remote one.
     *
     * @return given account id
     */
    @NonNull
    Single<String> getTaltatiaAccountId();

    /**
     *  Class initializer which triggers the preloading for the taltatiaAccountId
     */
    void initTaltatiaClientId();

}
