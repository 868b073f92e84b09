/*
 * Logs the h() of the chain's e() value through Hipster.d, then forwards that same value unchanged
 * through realChain.a.
 */
package com.taltatia.common.network;

import com.taltatia.common.log.Hipster;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import m.D;
import m.F;
import m.x;

import okhttp3.internal.http.f_2;

public final class TaltatiaHttpClientBuilder$1 implements x {
    @Override
    public F intercept(x.a chain) throws IOException {
      // Kotlin's check throws when chain is null, before the cast.
      Intrinsics.checkNotNullParameter(chain, "chain");
      f_2 realChain = (f_2) chain;
      D request = realChain.e();
      Hipster.d("Retrofit request-url: %s", request.h().toString());
      return realChain.a(request);
    }
}
