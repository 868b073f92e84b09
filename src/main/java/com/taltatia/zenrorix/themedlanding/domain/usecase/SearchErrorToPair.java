package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.common.log.Hipster;

import l.x.b.b;
import kotlin.jvm.internal.Intrinsics;
import l.x.c.k_2;

final class SearchErrorToPair extends k_2<l.k_2<? extends String, ? extends String>>
        implements b<Throwable, l.k_2<? extends String, ? extends String>> {
    public static final SearchErrorToPair INSTANCE = new SearchErrorToPair();

    /**
     * Reports every failure through Hipster, then returns a fixed title and the message. The
     * message is null for throwables that have none.
     */
    @Override
    public final l.k_2<String, String> invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        Hipster.e(th, "Could not get search results").send();
        return new l.k_2<>("Could not load seasonal shelf", th.getMessage());
    }

    SearchErrorToPair() {
        super(1);
    }
}
