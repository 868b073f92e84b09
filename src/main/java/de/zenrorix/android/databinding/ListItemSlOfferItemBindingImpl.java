/*
 * Binds one offer entry of a shopping list to the views of its row. setItem stores the model, sets
 * dirty bit 0x1 and calls requestRebind. invalidateAll sets bit 0x2 and does the same. When the
 * scheduled executeBindings runs, it takes and clears the dirty bits under the object lock. If
 * either bit is set, it pushes every model value into the views. Only when bit 0x2 is set does it
 * also apply the one fixed style on the old price. The base class constructor receives the views
 * from the bindings array, whose slot order must match the casts below.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;

import de.zenrorix.android.R;

public class ListItemSlOfferItemBindingImpl extends ListItemSlOfferItemBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider has no binding expression, so it is located by its id and stored at slot 10 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slDivider, 10);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * means a new item; bit 0x2 means a full invalidation. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemSlOfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the nine bound views at 1 to 9 and the divider at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemSlOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes no fields, so onFieldChange is
        // never consulted.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find each view during mapBindings.
        this.mboundView0.setTag(null);
        this.slItemChecked.setTag(null);
        this.slItemExpired.setTag(null);
        this.slItemImage.setTag(null);
        this.slItemNotification.setTag(null);
        this.slItemOldPrice.setTag(null);
        this.slItemPrice.setTag(null);
        this.slItemPublisher.setTag(null);
        this.slItemTitle.setTag(null);
        this.slItemValidity.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil can look it up from the
        // view.
        setRootTag(root);
        // Makes the first executeBindings a full pass, including the old price styling that only
        // bit 0x2 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 test of the
                // full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout observes no observable fields, so no field change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the one routed to setItem, and setItem notifies the same id.
        if (4 == variableId) {
            setItem((com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.OfferItemModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.OfferItemModel Item) {
        // Only the flag update is locked. The item reference itself is written without the lock.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules a rebind instead of binding at once, so several setItem calls before the next
        // frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setItem during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.OfferItemModel Item = mItem;
        // These defaults remain when the item is null: all texts become null and all booleans
        // false.
        java.lang.String itemImageUrl = null;
        boolean itemExpired = false;
        java.lang.String itemRegularPrice = null;
        java.lang.String itemExpirationDate = null;
        boolean itemChecked = false;
        java.lang.String itemTitle = null;
        java.lang.String itemPublisherName = null;
        java.lang.String itemReducedPrice = null;
        boolean itemNotificationEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item keeps the defaults. The price and old price are then hidden, the
                // image is hidden, and the notification icon is INVISIBLE and not clickable.
                if (Item != null) {
                    // read Item.imageUrl
                    itemImageUrl = Item.getImageUrl();
                    // read Item.expired
                    itemExpired = Item.isExpired();
                    // read Item.getRegularPrice()
                    itemRegularPrice = Item.getRegularPrice();
                    // read Item.expirationDate
                    itemExpirationDate = Item.getExpirationDate();
                    // read Item.checked
                    itemChecked = Item.isChecked();
                    // read Item.title
                    itemTitle = Item.getTitle();
                    // read Item.publisherName
                    itemPublisherName = Item.getPublisherName();
                    // read Item.getReducedPrice()
                    itemReducedPrice = Item.getReducedPrice();
                    // read Item.notificationEnabled
                    itemNotificationEnabled = Item.getNotificationEnabled();
                }
            // Example: reduced "1,99" with regular "2,49" shows 1,99 as the price and 2,49 as the
            // visible old price. A null reduced price shows 2,49 as the price and hides the old
            // price.
            boolean hasReducedPrice = itemReducedPrice != null;
            // a reduced price takes the main price slot and the regular price moves to the old price
            java.lang.String priceText = hasReducedPrice ? itemReducedPrice : itemRegularPrice;
            java.lang.String oldPriceText = hasReducedPrice ? itemRegularPrice : null;
            // the notification toggle is only offered for unchecked items with an expiration date
            boolean notificationActive = !itemChecked && itemExpirationDate != null;
            // The on or off icon is chosen from notificationEnabled even when the toggle is
            // hidden, so it is already correct once the toggle appears.
            android.graphics.drawable.Drawable notificationDrawable = getDrawableFromResource(this.slItemNotification, (itemNotificationEnabled) ? R.drawable.ic_shopping_list_notification_on : R.drawable.ic_shopping_list_notification_off);

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.slItemChecked, itemChecked);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.slItemExpired, itemExpired);
            // The image takes the checked-off style for checked or expired items. The title, price
            // and validity take it only for checked ones.
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.slItemImage, itemChecked || itemExpired);
            // Requires a binding component that provides an images adapter; with a null component
            // this call throws a NullPointerException.
            this.mBindingComponent.getImagesBindingAdapter().loadImageForShoppingList(this.slItemImage, itemImageUrl);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.slItemImage, itemImageUrl != null);
            // Clickable and focusable follow visibility, so a hidden toggle cannot be tapped or
            // focused.
            this.slItemNotification.setClickable(notificationActive);
            this.slItemNotification.setFocusable(notificationActive);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the toggle appears.
            this.slItemNotification.setVisibility((notificationActive) ? View.VISIBLE : View.INVISIBLE);
            this.mBindingComponent.getImagesBindingAdapter().setImageDrawable(this.slItemNotification, notificationDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemOldPrice, oldPriceText);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.slItemOldPrice, hasReducedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemPrice, priceText);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.slItemPrice, itemChecked);
            // Visibility follows the shown price, so a reduced price without a regular
            // price is still shown.
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.slItemPrice, priceText != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemPublisher, itemPublisherName);
            // The publisher is shown only for checked items. INVISIBLE keeps its space for
            // unchecked ones.
            this.slItemPublisher.setVisibility((itemChecked) ? View.VISIBLE : View.INVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemTitle, itemTitle);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.slItemTitle, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemValidity, itemExpirationDate);
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.slItemValidity, itemChecked);
            // An expired item hides the validity text, while the expired marker above becomes
            // visible instead.
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setVisibility(this.slItemValidity, itemExpirationDate != null && !itemExpired);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The value is constant, so it is applied only on the first pass and after
            // invalidateAll, never on a plain setItem.
            com.taltatia.zenrorix.databinding.StylingBindingAdapters.setCheckedOff(this.slItemOldPrice, true);
        }
    }
}
