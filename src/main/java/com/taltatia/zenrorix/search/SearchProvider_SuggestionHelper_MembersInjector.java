/*
 * Sets the NetworkConnector field of SearchProvider.SuggestionHelper. On each call, injectMembers
 * takes a connector from the held mNetworkConnectorProvider via get() and passes it to the static
 * injectMNetworkConnector, which writes the package-visible field directly.
 */
package com.taltatia.zenrorix.search;

import com.taltatia.common.network.NetworkConnector;

import i.b;

import k.a.a;

public final class SearchProvider_SuggestionHelper_MembersInjector
    implements b<SearchProvider.SuggestionHelper> {
  private final a<NetworkConnector> mNetworkConnectorProvider;

  public SearchProvider_SuggestionHelper_MembersInjector(a<NetworkConnector> mNetworkConnectorProvider) {  
    this.mNetworkConnectorProvider = mNetworkConnectorProvider;
  }

  public static b<SearchProvider.SuggestionHelper> create(a<NetworkConnector> mNetworkConnectorProvider) {  
      return new SearchProvider_SuggestionHelper_MembersInjector(mNetworkConnectorProvider);
  }

  @Override
  public void injectMembers(SearchProvider.SuggestionHelper instance) {  
    injectMNetworkConnector(instance, mNetworkConnectorProvider.get());
  }

  /**
   * Can be called without an injector instance; it can write the field because the field is
   * package-private and both classes share a package.
   */
  public static void injectMNetworkConnector(SearchProvider.SuggestionHelper instance, NetworkConnector mNetworkConnector) {  
    instance.mNetworkConnector = mNetworkConnector;
  }

}
