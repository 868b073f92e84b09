/*
 * Wraps BrochureGroupVMToCustomShelfListModelMapper.map as a bound one-argument Kotlin function.
 * getSearchResults passes it through SeasonalShelfSamFunction into Single.map to turn brochure
 * groups into shelf models.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.zenrorix.search.BrochureGroupVM;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

final class MapBrochureGroupsFunction extends FunctionReference implements Function1 {
    @Override
    public final List<CustomShelfListModel> invoke(Object list) {
        // A null list throws here under the name p1 instead of reaching the mapper.
        Intrinsics.checkNotNullParameter(list, "p1");
        // The unchecked cast relies on the upstream Single emitting a list of BrochureGroupVM.
        return ((BrochureGroupVMToCustomShelfListModelMapper) this.receiver).map((List<? extends BrochureGroupVM>) list);
    }

    MapBrochureGroupsFunction(BrochureGroupVMToCustomShelfListModelMapper brochureGroupVMToCustomShelfListModelMapper) {
        super(1, brochureGroupVMToCustomShelfListModelMapper);
    }

    /**
     * The name, owner and signature describe the referenced map member to Kotlin reflection; the
     * signature records a List in and a List out.
     */
    @Override
    public final String getName() {
        return "map";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BrochureGroupVMToCustomShelfListModelMapper.class);
    }

    @Override
    public final String getSignature() {
        return "map(Ljava/util/List;)Ljava/util/List;";
    }
}
