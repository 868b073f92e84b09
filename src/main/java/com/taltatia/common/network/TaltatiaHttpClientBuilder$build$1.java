/*
 * Wraps the cachedHttpClient field of one TaltatiaHttpClientBuilder as an l_2 subclass. get and
 * set both cast this.receiver back to the builder, and getName and getSignature describe the field
 * as text.
 */
package com.taltatia.common.network;

import l.C.d;
import l.x.c.l_2;
import l.x.c.w;

import m.A;

/**
 * Property reference for TaltatiaHttpClientBuilder.cachedHttpClient. Reads go through the static
 * accessor, while writes set the field directly.
 */
final class TaltatiaHttpClientBuilder$build$1 extends l_2 {
   TaltatiaHttpClientBuilder$build$1(TaltatiaHttpClientBuilder builder) {
      super(builder);
   }

   @Override
   public Object get() {
      return TaltatiaHttpClientBuilder.access$getCachedHttpClient$p((TaltatiaHttpClientBuilder)this.receiver);
   }

   /**
    * Because value is cast to A, a value of any other type throws ClassCastException.
    */
   public void set(Object value) {
      ((TaltatiaHttpClientBuilder)this.receiver).cachedHttpClient = (A)value;
   }

   @Override
   public String getName() {
      return "cachedHttpClient";
   }

   @Override
   public d getOwner() {
      return w.a(TaltatiaHttpClientBuilder.class);
   }

   @Override
   public String getSignature() {
      return "getCachedHttpClient()Lokhttp3/OkHttpClient;";
   }
}
