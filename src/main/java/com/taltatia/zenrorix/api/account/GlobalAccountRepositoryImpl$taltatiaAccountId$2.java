package com.taltatia.zenrorix.api.account;

import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Stateless mapper shared through INSTANCE. It takes the account id out of the response for
 * getTaltatiaAccountId.
 */
final class GlobalAccountRepositoryImpl$taltatiaAccountId$2<T, R> implements Function<TaltatiaAccountResponse, String> {
    public static final GlobalAccountRepositoryImpl$taltatiaAccountId$2 INSTANCE = new GlobalAccountRepositoryImpl$taltatiaAccountId$2();

    @Override
    public final String apply(@NonNull TaltatiaAccountResponse it) {
        return it.getTaltatiaAccountId();
    }
}
