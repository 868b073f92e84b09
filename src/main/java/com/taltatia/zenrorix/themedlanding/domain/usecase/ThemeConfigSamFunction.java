/*
 * Adapts a Kotlin Function1 to RxJava's Function so GetThemeConfigUseCase can pass a Kotlin
 * function reference to Single.map.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class ThemeConfigSamFunction implements Function {
    private final Function1 function;

    ThemeConfigSamFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object obj) {
        // A thrown exception surfaces as the Single's error.
        return this.function.invoke(obj);
    }
}
