/*
 * At construction, turns four base URLs from string resources into host names with java.net.URL,
 * and requiresAuthorization later answers whether a given host is one of them. The list is fixed
 * once the constructor ends, so changed strings need a new instance.
 */
package com.taltatia.common.network;

import android.content.Context;

import com.taltatia.common.log.Hipster;

import fr.taltatia.android.R;

import h.a.a.a.a;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import l.t.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class HostAuthorizationConfig {
  private final List<String> hostsWithPreemptiveAuthorization;

  public HostAuthorizationConfig(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    List<String> urls = f_2.c(context.getString(R.string.content_api_v2_base_url), context.getString(R.string.global_account_base_url), context.getString(R.string.destinations_api_base_url), context.getString(R.string.kraken_url));
    ArrayList<String> hosts = new ArrayList<>();

    // Misconfigured urls are logged and skipped
    for (String url : urls) {
      String host;
      try {
        // Only the host is kept, so scheme, port and path play no part in the later match.
        host = new URL(url).getHost();
      } catch (MalformedURLException e) {
        Hipster.e(e, a.a("Misconfigured url ", url));
        host = null;
      }

      if (host != null) {
        hosts.add(host);
      }
    }

    this.hostsWithPreemptiveAuthorization = hosts;
  }

  public final boolean requiresAuthorization(String host) {
    Intrinsics.checkNotNullParameter(host, "host");

    // Matching is exact and case-sensitive through String.equals, so "Api.Host" does not match
    // "api.host", and a host listed twice does no harm.
    return this.hostsWithPreemptiveAuthorization.contains(host);
  }
}
