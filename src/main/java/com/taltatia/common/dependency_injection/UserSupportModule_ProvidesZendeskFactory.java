/*
 * Dagger factory for Zendesk: each get takes a ZendeskImpl from its provider and passes it to
 * UserSupportModule, which returns it unchanged under the interface type before the null check.
 */
package com.taltatia.common.dependency_injection;

import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.zenrorix.user_support.ZendeskImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSupportModule_ProvidesZendeskFactory implements Factory<Zendesk> {
  private final UserSupportModule module;

  private final Provider<ZendeskImpl> implProvider;

  public UserSupportModule_ProvidesZendeskFactory(UserSupportModule module,
      Provider<ZendeskImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Zendesk get() {
    // The module binding has no scope, so whether callers share one ZendeskImpl depends only on
    // the binding behind implProvider.
    return providesZendesk(module, implProvider.get());
  }

  public static UserSupportModule_ProvidesZendeskFactory create(UserSupportModule module,
      Provider<ZendeskImpl> implProvider) {
    return new UserSupportModule_ProvidesZendeskFactory(module, implProvider);
  }

  public static Zendesk providesZendesk(UserSupportModule instance, ZendeskImpl impl) {
    return Preconditions.checkNotNull(instance.providesZendesk(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
