/*
 * Sets the webUrlParametersMapper field of InAppMessageDialogFragment from a held Provider
 * whenever Dagger injects that fragment. That field cannot be private, because
 * injectWebUrlParametersMapper assigns it directly from this package.
 */
package com.taltatia.common.installation.in_app_message;

import com.taltatia.zenrorix.network.WebUrlParametersMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InAppMessageDialogFragment_MembersInjector implements MembersInjector<InAppMessageDialogFragment> {
  private final Provider<WebUrlParametersMapper> webUrlParametersMapperProvider;

  public InAppMessageDialogFragment_MembersInjector(
      Provider<WebUrlParametersMapper> webUrlParametersMapperProvider) {
    this.webUrlParametersMapperProvider = webUrlParametersMapperProvider;
  }

  public static MembersInjector<InAppMessageDialogFragment> create(
      Provider<WebUrlParametersMapper> webUrlParametersMapperProvider) {
    return new InAppMessageDialogFragment_MembersInjector(webUrlParametersMapperProvider);
  }

  @Override
  public void injectMembers(InAppMessageDialogFragment instance) {
    // The provider is queried on every injection, so whether fragments share one mapper depends on
    // how that provider is bound.
    injectWebUrlParametersMapper(instance, webUrlParametersMapperProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.common.installation.in_app_message.InAppMessageDialogFragment.webUrlParametersMapper")
  public static void injectWebUrlParametersMapper(InAppMessageDialogFragment instance,
      WebUrlParametersMapper webUrlParametersMapper) {
    instance.webUrlParametersMapper = webUrlParametersMapper;
  }
}
