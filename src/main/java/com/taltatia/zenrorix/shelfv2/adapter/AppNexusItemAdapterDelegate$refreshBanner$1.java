/*
 * Exposes the viewHolder field of one AppNexusItemAdapterDelegate as a mutable property reference.
 * getName, getOwner and getSignature describe the property, while get and set read and write the
 * field on the delegate that is held as the inherited receiver.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Property reference to the delegate's viewHolder field. get() never returns null: if the field is
 * null, it reports the uninitialized property by name and throws NullPointerException.
 */
final class AppNexusItemAdapterDelegate$refreshBanner$1 extends MutablePropertyReference0 {
    AppNexusItemAdapterDelegate$refreshBanner$1(AppNexusItemAdapterDelegate appNexusItemAdapterDelegate) {
        // Because the parameter is typed as the delegate, the later casts of receiver always
        // succeed.
        super(appNexusItemAdapterDelegate);
    }

    public String getName() {
        return "viewHolder";
    }

    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppNexusItemAdapterDelegate.class);
    }

    public String getSignature() {
        // Names the getter getViewHolder and its ViewHolder return type in JVM method descriptor
        // form.
        return "getViewHolder()Lcom/taltatia/zenrorix/shelfv2/adapter/AppNexusItemAdapterDelegate$ViewHolder;";
    }

    public Object get() {
        AppNexusItemAdapterDelegate.ViewHolder viewHolder = ((AppNexusItemAdapterDelegate) this.receiver).viewHolder;
        if (viewHolder != null) {
            return viewHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
        // Gives this branch an exit without a return value; the call above is expected to throw
        // first.
        throw null;
    }

    /**
     * Accepts null and clears the field, after which get reports it again; an argument that is not
     * a ViewHolder fails the cast.
     */
    public void set(Object obj) {
        ((AppNexusItemAdapterDelegate) this.receiver).viewHolder = (AppNexusItemAdapterDelegate.ViewHolder) obj;
    }
}
