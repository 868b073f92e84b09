package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.zenrorix.search.BrochureGroupVM;
import com.taltatia.zenrorix.themedlanding.domain.mapper.BrochureGroupVMToCustomShelfListModelMapper;
import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

import java.util.List;

import l.C.d;
import l.x.b.b;
import l.x.c.i_2;
import kotlin.jvm.internal.Intrinsics;
import l.x.c.w;

/**
 * Function object that forwards each list to the receiver's map method. The receiver is the mapper
 * given to the constructor.
 */
final class MapBrochureGroupsFunction extends i_2 implements b<List<? extends BrochureGroupVM>, List<? extends CustomShelfListModel>> {
    @Override
    public final List<CustomShelfListModel> invoke(List<? extends BrochureGroupVM> list) {
        Intrinsics.checkNotNullParameter(list, "p1");
        return ((BrochureGroupVMToCustomShelfListModelMapper) this.receiver).map(list);
    }

    MapBrochureGroupsFunction(BrochureGroupVMToCustomShelfListModelMapper brochureGroupVMToCustomShelfListModelMapper) {
        super(1, brochureGroupVMToCustomShelfListModelMapper);
    }

    @Override
    public final String getName() {
        return "map";
    }

    @Override
    public final d getOwner() {
        return w.a(BrochureGroupVMToCustomShelfListModelMapper.class);
    }

    /**
     * JVM descriptor of BrochureGroupVMToCustomShelfListModelMapper.map, taking a List and
     * returning a List. Keep it in step with getName and getOwner if that method changes.
     */
    @Override
    public final String getSignature() {
        return "map(Ljava/util/List;)Ljava/util/List;";
    }
}
