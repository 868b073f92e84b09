package com.taltatia.zenrorix.themedlanding.domain.usecase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import l.x.b.b;

/**
 * Forwards each value to the wrapped function. The types are raw, so a type mismatch fails only at
 * runtime.
 */
final class SeasonalShelfSamFunction implements Function {
    private final b function;

    SeasonalShelfSamFunction(b function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object obj) {
        return this.function.invoke(obj);
    }
}
