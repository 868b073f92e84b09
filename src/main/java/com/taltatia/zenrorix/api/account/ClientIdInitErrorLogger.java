/*
 * Shared error consumer that passes any Throwable with a fixed message to Hipster.e and calls send
 * on the result. It does not rethrow, so the failure stops here.
 */
package com.taltatia.zenrorix.api.account;

import com.taltatia.common.log.Hipster;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

final class ClientIdInitErrorLogger<T> implements Consumer<Throwable> {
    public static final ClientIdInitErrorLogger INSTANCE = new ClientIdInitErrorLogger();

    @Override
    public final void accept(@NonNull Throwable it) {
        Hipster.e(it, "Could not initialize taltatia account id").send();
    }
}
