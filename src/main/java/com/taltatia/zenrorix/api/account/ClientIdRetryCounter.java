/*
 * Turns a retry count and the latest error into the next count, so 3 gives 4, and rethrows the
 * error unchanged once the count exceeds 3, for example at 4.
 */
package com.taltatia.zenrorix.api.account;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

final class ClientIdRetryCounter<T1, T2, R> implements BiFunction<Integer, Throwable, Integer> {
    public static final ClientIdRetryCounter INSTANCE = new ClientIdRetryCounter();

    @Override
    public final Integer apply(@NonNull Integer retryCount, @NonNull Throwable err) {
        if (retryCount > 3) {
            // rethrow never returns; its return type only lets this line be written as a throw.
            throw rethrow(err);
        }
        return retryCount + 1;
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
