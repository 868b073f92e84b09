/*
 * Maps a loaded list of opt-in states to the boolean given at construction, so the list only gates
 * when the value is emitted.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Ignores the loaded opt-in states and passes the availability check through.
final class CheckResultMapper implements Function<List<GdprSdkListModel>, Boolean> {

    public CheckResultMapper(Boolean check) {
        this.check = check;
    }

    final Boolean check;

    @Override
    public final Boolean apply(List<GdprSdkListModel> it) {
        // A null list throws here, while an empty or full list both yield check unchanged.
        Intrinsics.checkNotNullParameter(it, "it");
        return check;
    }
}
