package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel;

import io.reactivex.functions.Function;

import java.util.List;

import l.x.c.j_2;

// Ignores the loaded opt-in states and passes the availability check through.
final class CheckResultMapper implements Function<List<GdprSdkListModel>, Boolean> {

    public CheckResultMapper(Boolean check) {
        this.check = check;
    }

    final Boolean check;

    /**
     * Returns the same Boolean for any list, including an empty one, so the result depends only on
     * the constructor argument.
     */
    @Override
    public final Boolean apply(List<GdprSdkListModel> it) {
        j_2.b(it, "it");
        return check;
    }
}
