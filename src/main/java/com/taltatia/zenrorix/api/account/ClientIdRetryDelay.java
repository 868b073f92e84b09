/*
 * Maps a retry count to a Flowable that emits once after count × 2 seconds, so 3 gives a 6-second
 * wait and 0 fires without delay.
 */
package com.taltatia.zenrorix.api.account;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

final class ClientIdRetryDelay<T, R> implements Function<Integer, Flowable<Long>> {
    public static final ClientIdRetryDelay INSTANCE = new ClientIdRetryDelay();

    @Override
    public final Flowable<Long> apply(@NonNull Integer it) {
        return Flowable.timer(it.intValue() * 2L, TimeUnit.SECONDS);
    }
}
