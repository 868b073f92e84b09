/*
 * Singleton error handler for the seasonal shelf search: it reports the throwable through
 * Hipster.e(...).send() and returns a pair of a fixed title and the throwable's message, which may
 * be null.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.log.Hipster;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchErrorToPair extends Lambda<kotlin.Pair<? extends String, ? extends String>>
        implements Function1<Throwable, kotlin.Pair<? extends String, ? extends String>> {
    public static final SearchErrorToPair INSTANCE = new SearchErrorToPair();

    @Override
    public final kotlin.Pair<String, String> invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "it");
        // Logging happens before the pair is built, once per failed search.
        Hipster.e(throwable, "Could not get search results").send();
        return new kotlin.Pair<>("Could not load seasonal shelf", throwable.getMessage());
    }

    SearchErrorToPair() {
        super(1);
    }
}
