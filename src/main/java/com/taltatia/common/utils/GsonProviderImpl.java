package com.taltatia.common.utils;

import com.taltatia.common.dependency_injection.ApplicationScope;

import h.c.c.k_2;

import l.C.i_2;
import l.a;
import l.f_2;
import l.x.c.q;
import l.x.c.w;

@ApplicationScope
public final class GsonProviderImpl implements GsonProvider {
    /**
     * getGson() always returns the value held by this delegate, built from
     * GsonInitializer.INSTANCE.
     */
    private final f_2 gsonDelegate = a.a(GsonInitializer.INSTANCE);

    @Override
    public k_2 getGson() {
        f_2 lazy = gsonDelegate;
        i_2 property = delegatedProperties[0];
        return (k_2) lazy.getValue();
    }

    /**
     * One entry per delegated property; getGson() reads index 0.
     */
    static final i_2[] delegatedProperties;

    static {
        // The name "gson" and the signature describe the getGson() accessor and must be kept in
        // step with it if it is renamed.
        q gsonProperty = new q(w.a(GsonProviderImpl.class), "gson", "getGson()Lcom/google/gson/Gson;");
        w.a(gsonProperty);
        delegatedProperties = new i_2[] {gsonProperty};
    }

    // Lazily creates the shared Gson instance.
    private static final class GsonInitializer extends l.x.c.k_2<k_2> implements l.x.b.a<k_2> {
        static final GsonInitializer INSTANCE = new GsonInitializer();

        GsonInitializer() {
            super(0);
        }

        @Override
        public final k_2 invoke() {
            // Builds a Gson with default settings; no custom adapters are registered here.
            return new k_2();
        }
    }
}
