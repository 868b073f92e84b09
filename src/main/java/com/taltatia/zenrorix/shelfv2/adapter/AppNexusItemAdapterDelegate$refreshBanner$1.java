package com.taltatia.zenrorix.shelfv2.adapter;

import l.C.d;
import kotlin.jvm.internal.Intrinsics;
import l.x.c.l_2;
import l.x.c.w;

/**
 * Property reference to the delegate's viewHolder field. get() never returns null: if the field is
 * null, it calls j_2.b with the name and then throws NullPointerException.
 */
final class AppNexusItemAdapterDelegate$refreshBanner$1 extends l_2 {
    AppNexusItemAdapterDelegate$refreshBanner$1(AppNexusItemAdapterDelegate appNexusItemAdapterDelegate) {
        super(appNexusItemAdapterDelegate);
    }

    public String getName() {
        return "viewHolder";
    }

    public d getOwner() {
        return w.a(AppNexusItemAdapterDelegate.class);
    }

    public String getSignature() {
        return "getViewHolder()Lcom/taltatia/zenrorix/shelfv2/adapter/AppNexusItemAdapterDelegate$ViewHolder;";
    }

    public Object get() {
        AppNexusItemAdapterDelegate.ViewHolder viewHolder = ((AppNexusItemAdapterDelegate) this.receiver).viewHolder;
        if (viewHolder != null) {
            return viewHolder;
        }
        Intrinsics.checkNotNullParameter("viewHolder");
        throw null;
    }

    /**
     * Writes straight to the field with no null check, so a later get() can still fail.
     */
    public void set(Object obj) {
        ((AppNexusItemAdapterDelegate) this.receiver).viewHolder = (AppNexusItemAdapterDelegate.ViewHolder) obj;
    }
}
