/*
 * Wraps CampaignModelMapper.map as a one-argument Kotlin function bound to one mapper instance, so
 * GetThemeConfigUseCase can pass it through ThemeConfigSamFunction into RxJava's Single.map.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.zenrorix.api.themed.ThemedLandingPageResponse;
import com.taltatia.zenrorix.themedlanding.domain.mapper.CampaignModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

final class CampaignModelMapFunction extends FunctionReference implements Function1 {
    @Override
    public final CampaignModel invoke(Object themedLandingPageResponse) {
        // A null response throws here under the parameter name p1, before the mapper is reached.
        Intrinsics.checkNotNullParameter(themedLandingPageResponse, "p1");
        return ((CampaignModelMapper) this.receiver).map((ThemedLandingPageResponse) themedLandingPageResponse);
    }

    CampaignModelMapFunction(CampaignModelMapper campaignModelMapper) {
        // Arity 1; the mapper becomes the bound receiver that invoke reads and casts.
        super(1, campaignModelMapper);
    }

    /**
     * The name, owner and JVM signature describe the referenced map member to Kotlin reflection.
     */
    @Override
    public final String getName() {
        return "map";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CampaignModelMapper.class);
    }

    @Override
    public final String getSignature() {
        return "map(Lcom/taltatia/zenrorix/api/themed/ThemedLandingPageResponse;)Lcom/taltatia/zenrorix/themedlanding/domain/model/CampaignModel;";
    }
}
