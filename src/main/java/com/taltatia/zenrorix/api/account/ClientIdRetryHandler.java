/*
 * Maps a stream of errors to a stream of Longs. ClientIdRetryCounter folds the errors into an
 * Integer that starts at 0, and ClientIdRetryDelay receives each folded value.
 */
package com.taltatia.zenrorix.api.account;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class ClientIdRetryHandler<T, R> implements Function<Flowable<Throwable>, Publisher<?>> {
    public static final ClientIdRetryHandler INSTANCE = new ClientIdRetryHandler();

    @Override
    public final Flowable<Long> apply(@NonNull Flowable<Throwable> errors) {
        // skip(1) drops the seed that scan emits first, so one value flows on per error.
        return errors.scan(Integer.valueOf(0), ClientIdRetryCounter.INSTANCE).skip(1).flatMap(ClientIdRetryDelay.INSTANCE);
    }
}
