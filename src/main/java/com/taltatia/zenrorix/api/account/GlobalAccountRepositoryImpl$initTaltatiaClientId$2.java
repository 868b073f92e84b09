package com.taltatia.zenrorix.api.account;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

final class GlobalAccountRepositoryImpl$initTaltatiaClientId$2<T, R> implements Function<Flowable<Throwable>, Publisher<?>> {
    public static final GlobalAccountRepositoryImpl$initTaltatiaClientId$2 INSTANCE = new GlobalAccountRepositoryImpl$initTaltatiaClientId$2();

    @Override
    public final Flowable<Long> apply(@NonNull Flowable<Throwable> errors) {
        return errors.scan(Integer.valueOf(0), GlobalAccountRepositoryImpl$initTaltatiaClientId$2$1.INSTANCE).skip(1).flatMap(GlobalAccountRepositoryImpl$initTaltatiaClientId$2$2.INSTANCE);
    }
}
