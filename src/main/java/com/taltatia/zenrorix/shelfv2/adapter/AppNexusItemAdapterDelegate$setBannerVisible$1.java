package com.taltatia.zenrorix.shelfv2.adapter;

import l.C.d;
import kotlin.jvm.internal.Intrinsics;
import l.x.c.l_2;
import l.x.c.w;

/**
 * Property reference to the delegate's viewHolder field, the same as the refreshBanner one. get()
 * calls j_2.b and then throws NullPointerException when the field is null.
 */
final class AppNexusItemAdapterDelegate$setBannerVisible$1 extends l_2 {
    AppNexusItemAdapterDelegate$setBannerVisible$1(AppNexusItemAdapterDelegate appNexusItemAdapterDelegate) {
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
     * Assigns the field directly. The cast throws ClassCastException for any object that is not a
     * ViewHolder.
     */
    public void set(Object obj) {
        ((AppNexusItemAdapterDelegate) this.receiver).viewHolder = (AppNexusItemAdapterDelegate.ViewHolder) obj;
    }
}
