package com.taltatia.zenrorix.api.account;

import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Stateless mapper shared through INSTANCE. It takes the account id out of the response for
 * getTaltatiaAccountId.
 */
final class TaltatiaAccountIdMapper<T, R> implements Function<TaltatiaAccountResponse, String> {
    public static final TaltatiaAccountIdMapper INSTANCE = new TaltatiaAccountIdMapper();

    @Override
    public final String apply(@NonNull TaltatiaAccountResponse it) {
        return it.getTaltatiaAccountId();
    }
}
