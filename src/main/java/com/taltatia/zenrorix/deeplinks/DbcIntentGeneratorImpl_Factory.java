/*
 * Builds DbcIntentGeneratorImpl objects from an Android Context provider and a
 * GetBrochureForCampaignUseCase provider. get draws one value from each provider on every call and
 * passes both to newInstance, which calls the constructor, so nothing is kept here between calls.
 */
package com.taltatia.zenrorix.deeplinks;

import android.content.Context;

import com.taltatia.api.portal.domain.usecase.GetBrochureForCampaignUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbcIntentGeneratorImpl_Factory implements Factory<DbcIntentGeneratorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GetBrochureForCampaignUseCase> getBrochureForCampaignUseCaseProvider;

  public DbcIntentGeneratorImpl_Factory(Provider<Context> contextProvider,
      Provider<GetBrochureForCampaignUseCase> getBrochureForCampaignUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getBrochureForCampaignUseCaseProvider = getBrochureForCampaignUseCaseProvider;
  }

  @Override
  public DbcIntentGeneratorImpl get() {
    // Which Context arrives depends on the binding behind the provider; this class only forwards
    // it.
    return newInstance(contextProvider.get(), getBrochureForCampaignUseCaseProvider.get());
  }

  public static DbcIntentGeneratorImpl_Factory create(Provider<Context> contextProvider,
      Provider<GetBrochureForCampaignUseCase> getBrochureForCampaignUseCaseProvider) {
    return new DbcIntentGeneratorImpl_Factory(contextProvider, getBrochureForCampaignUseCaseProvider);
  }

  /**
   * Gives the same result as get for callers that already hold both values.
   */
  public static DbcIntentGeneratorImpl newInstance(Context context,
      GetBrochureForCampaignUseCase getBrochureForCampaignUseCase) {
    return new DbcIntentGeneratorImpl(context, getBrochureForCampaignUseCase);
  }
}
