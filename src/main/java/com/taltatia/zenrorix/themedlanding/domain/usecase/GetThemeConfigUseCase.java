/*
 * Loads the theme configuration for a campaign id, maps it to a CampaignModel and exposes the
 * outcome as a LiveData Either of error or model. A failure of the repository Single is reported
 * to the Firebase wrapper as a custom event and still reaches the Either afterwards. Mapping runs
 * on the computation scheduler and subscription on the io scheduler.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import androidx.lifecycle.LiveData;

import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.mvvm.Either;
import com.taltatia.zenrorix.mvvm.LiveDataExtensionsKt;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.themedlanding.domain.mapper.CampaignModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetThemeConfigUseCase {
    private final BrochureSearchRepository brochureSearchRepository;
    private final CampaignModelMapper campaignModelMapper;
    private final SchedulersProvider schedulersProvider;
    private final FirebaseWrapper firebaseWrapper;

    /**
     * Each dependency is checked for null and rejected with a thrown exception before any field is
     * set.
     */
    public GetThemeConfigUseCase(BrochureSearchRepository brochureSearchRepository, CampaignModelMapper campaignModelMapper, SchedulersProvider schedulersProvider, FirebaseWrapper firebaseWrapper) {
        Intrinsics.checkNotNullParameter(brochureSearchRepository, "brochureSearchRepository");
        Intrinsics.checkNotNullParameter(campaignModelMapper, "campaignModelMapper");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(firebaseWrapper, "firebaseWrapper");
        this.brochureSearchRepository = brochureSearchRepository;
        this.campaignModelMapper = campaignModelMapper;
        this.schedulersProvider = schedulersProvider;
        this.firebaseWrapper = firebaseWrapper;
    }

    public final LiveData<Either<Throwable, CampaignModel>> run(String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        // doOnError only observes the failure; the error keeps flowing downstream and ends up as
        // the Either's error side.
        Single single = this.brochureSearchRepository.getThemeConfig(campaignId).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                FirebaseWrapper wrapper = GetThemeConfigUseCase.this.firebaseWrapper;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // The localized message can be null, in which case the event carries a null error
                // value.
                String localizedMessage = error.getLocalizedMessage();
                wrapper.logCustomEvent("Themed page configuration fail", MapsKt.mapOf(new Pair("error", localizedMessage)));
            }
        }).observeOn(this.schedulersProvider.computation());
        // CampaignModelMapFunction is wrapped as an RxJava Function; subscribeOn io moves the
        // repository call off the caller's thread.
        return LiveDataExtensionsKt.toLiveDataEither(single.map(new ThemeConfigSamFunction(new CampaignModelMapFunction(this.campaignModelMapper))).subscribeOn(this.schedulersProvider.io()));
    }
}
