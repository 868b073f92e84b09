/*
 * Passes a list of SDK choices straight to
 * ThirdPartyOptInStateRepository.updateThirdPartyOptInStates after rejecting a null list with the
 * Kotlin null check. It does no filtering or merging itself.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel;
import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * UseCase which saves the sdk selection to {@link ThirdPartyOptInStateRepository}.
 */
public final class SaveSdkSelectionUseCase {

    private final ThirdPartyOptInStateRepository thirdPartyOptInStateRepository;

    public SaveSdkSelectionUseCase(ThirdPartyOptInStateRepository thirdPartyOptInStateRepository) {
        Intrinsics.checkNotNullParameter(thirdPartyOptInStateRepository, "thirdPartyOptInStateRepository");
        this.thirdPartyOptInStateRepository = thirdPartyOptInStateRepository;
    }

    /**
     * Runs on the calling thread with no scheduler, so the cost of the repository update falls on
     * the caller; an empty list is forwarded as is.
     */
    public final void run(List<GdprSdkListModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        thirdPartyOptInStateRepository.updateThirdPartyOptInStates(list);
    }

    public final ThirdPartyOptInStateRepository getThirdPartyOptInStateRepository() {
        return this.thirdPartyOptInStateRepository;
    }
}
