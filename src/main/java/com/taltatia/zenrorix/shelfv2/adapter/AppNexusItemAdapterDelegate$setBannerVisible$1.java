/*
 * Wraps the viewHolder field of an AppNexusItemAdapterDelegate as a readable and writable property
 * reference. The property's name, owner class and getter descriptor come from the three describing
 * methods, and get and set reach the field through the receiver given to the constructor.
 */
package com.taltatia.zenrorix.shelfv2.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Property reference to the delegate's viewHolder field, the same as the refreshBanner one. get()
 * reports the uninitialized property and throws when the field is null.
 */
final class AppNexusItemAdapterDelegate$setBannerVisible$1 extends MutablePropertyReference0 {
    /**
     * The constructor only accepts this delegate type, so casting receiver back in get and set
     * cannot fail.
     */
    AppNexusItemAdapterDelegate$setBannerVisible$1(AppNexusItemAdapterDelegate appNexusItemAdapterDelegate) {
        super(appNexusItemAdapterDelegate);
    }

    public String getName() {
        return "viewHolder";
    }

    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppNexusItemAdapterDelegate.class);
    }

    public String getSignature() {
        // Descriptor form of the getter: name getViewHolder, no parameters, returning the nested
        // ViewHolder class.
        return "getViewHolder()Lcom/taltatia/zenrorix/shelfv2/adapter/AppNexusItemAdapterDelegate$ViewHolder;";
    }

    public Object get() {
        AppNexusItemAdapterDelegate.ViewHolder viewHolder = ((AppNexusItemAdapterDelegate) this.receiver).viewHolder;
        if (viewHolder != null) {
            return viewHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
        // Exit for the null branch with no value to return; the report call is expected to have
        // thrown already.
        throw null;
    }

    /**
     * Writing null clears the field so the next get throws; a non-ViewHolder value fails the cast.
     */
    public void set(Object obj) {
        ((AppNexusItemAdapterDelegate) this.receiver).viewHolder = (AppNexusItemAdapterDelegate.ViewHolder) obj;
    }
}
