package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.themedlanding.domain.mapper.CampaignModelMapper;

import i.d.d;

import k.a.a;

/**
 * Factory that keeps one provider per GetThemeConfigUseCase dependency and builds a new use case
 * on every get().
 */
public final class GetThemeConfigUseCase_Factory implements d<GetThemeConfigUseCase> {
  private final a<BrochureSearchRepository> brochureSearchRepositoryProvider;

  private final a<CampaignModelMapper> campaignModelMapperProvider;

  private final a<SchedulersProvider> schedulersProvider;

  private final a<FirebaseWrapper> firebaseWrapperProvider;

  public GetThemeConfigUseCase_Factory(
      a<BrochureSearchRepository> brochureSearchRepositoryProvider,
      a<CampaignModelMapper> campaignModelMapperProvider,
      a<SchedulersProvider> schedulersProvider,
      a<FirebaseWrapper> firebaseWrapperProvider) {
    this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
    this.campaignModelMapperProvider = campaignModelMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
  }

  public static GetThemeConfigUseCase_Factory create(
      a<BrochureSearchRepository> brochureSearchRepositoryProvider,
      a<CampaignModelMapper> campaignModelMapperProvider,
      a<SchedulersProvider> schedulersProvider,
      a<FirebaseWrapper> firebaseWrapperProvider) {
    return new GetThemeConfigUseCase_Factory(
        brochureSearchRepositoryProvider, 
        campaignModelMapperProvider, 
        schedulersProvider, 
        firebaseWrapperProvider);
  }

  /**
   * Builds the use case from already resolved dependencies. The argument order must match the
   * GetThemeConfigUseCase constructor: repository, mapper, schedulers, Firebase wrapper.
   */
  public static GetThemeConfigUseCase newInstance(
      BrochureSearchRepository brochureSearchRepository,
      CampaignModelMapper campaignModelMapper,
      SchedulersProvider schedulersProvider,
      FirebaseWrapper firebaseWrapperManager) {
    return new GetThemeConfigUseCase(
        brochureSearchRepository, campaignModelMapper, schedulersProvider, firebaseWrapperManager);
  }

  /**
   * Asks every provider again on each call and returns a fresh instance. Nothing is cached here,
   * so any sharing of dependencies is up to the providers.
   */
  @Override
  public GetThemeConfigUseCase get() {
    return newInstance(
        brochureSearchRepositoryProvider.get(),
        campaignModelMapperProvider.get(),
        schedulersProvider.get(),
        firebaseWrapperProvider.get());
  }
}
