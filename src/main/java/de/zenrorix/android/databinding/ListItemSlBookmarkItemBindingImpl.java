/*
 * Turns a bookmark item into the row's visible state. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. When either bit is present, executeBindings
 * takes and clears the flags under the lock, reads the item once and derives each view property
 * from five facts: checked off, expired, date present, notification enabled and image URL present.
 * Image loading and the notification icon go through the binding component's ImagesBindingAdapter,
 * so the component in use must supply one.
 */
package de.zenrorix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;
import com.taltatia.zenrorix.databinding.StylingBindingAdapters;
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

import de.zenrorix.android.R;

public class ListItemSlBookmarkItemBindingImpl extends ListItemSlBookmarkItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider has only an id, so it takes slot 7 of the eight-slot array. Slots 1 to 6 are the
    // tagged views and slot 0 is the root.
    sViewsWithIds.put(R.id.slDivider, 7);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public ListItemSlBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemSlBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (AppCompatCheckBox) bindings[1]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.slItemChecked.setTag(null);
    this.slItemExpired.setTag(null);
    this.slItemImage.setTag(null);
    this.slItemNotification.setTag(null);
    this.slItemTitle.setTag(null);
    this.slItemValidity.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the -1 start value. 0x2 lies inside the 0x3 mask that starts a
        // full bind.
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
    if (4 == variableId) {
      setItem((ShoppingListItemModel.BookmarkItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ShoppingListItemModel.BookmarkItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and clearing the flags under the lock lets a setItem landing mid-bind set its bit
        // anew and schedule another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ShoppingListItemModel.BookmarkItemModel item = mItem;
    long itemDirty = dirtyFlags & 0x3L;
    String imageUrl = null;
    boolean hasImage;
    boolean hasExpirationDate;
    int unchecked;
    Drawable notificationDrawable;
    boolean expired;
    String expirationDate;
    String title;
    boolean checked;
    boolean checkedOff;

    if (itemDirty != 0) {
        boolean notificationEnabled;
        if (item != null) {
            imageUrl = item.getImageUrl();
            expired = item.isExpired();
            expirationDate = item.getExpirationDate();
            // checkedOff and checked both come from isChecked. checked drives the checkbox, while
            // checkedOff drives the strike styling and the derived values below.
            checkedOff = item.isChecked();
            title = item.getTitle();
            checked = item.isChecked();
            notificationEnabled = item.getNotificationEnabled();
        }
        else {
            // A null item binds as unchecked, unexpired and notification off, with null title and
            // date. imageUrl stays null, so the image ends up hidden.
            expirationDate = null;
            title = null;
            notificationEnabled = false;
            expired = false;
            checkedOff = false;
            checked = false;
        }

        // dirty bits for the expressions derived from the item
        if (itemDirty != 0) {
            if (checkedOff) {
                // Each of these bits records which branch of a condition was taken. Bit 0x80 (date
                // present) is read below to build notExpiredWithDate.
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (notificationEnabled) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }

        hasImage = imageUrl != null;
        hasExpirationDate = expirationDate != null;
        // unchecked is 1 for an item not checked off; for example, isChecked false gives 1.
        unchecked = !checkedOff ? 1 : 0;

        ImageView notificationView;
        int notificationResource;
        if (notificationEnabled) {
            notificationView = this.slItemNotification;
            notificationResource = R.drawable.ic_shopping_list_notification_on;
        }
        else {
            notificationView = this.slItemNotification;
            notificationResource = R.drawable.ic_shopping_list_notification_off;
        }
        // The on or off icon is resolved here even when it will be hidden, so the drawable set
        // below always matches notificationEnabled.
        notificationDrawable = getDrawableFromResource(notificationView, notificationResource);

        if ((dirtyFlags & 0x3L) != 0) {
            if (hasExpirationDate) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (unchecked != 0) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
    }
    else {
        // These defaults only give every local a value. With no dirty bit, nothing below touches a
        // view.
        notificationDrawable = null;
        imageUrl = null;
        expirationDate = null;
        title = null;
        checkedOff = false;
        hasImage = false;
        hasExpirationDate = false;
        checked = false;
        expired = false;
        unchecked = 0;
    }

    // True only when the item has an expiration date and is not expired; bit 0x80 carries the date
    // test from above.
    boolean notExpiredWithDate = (dirtyFlags & 0x80L) != 0 && !expired;

    long stateDirty = dirtyFlags & 0x3L;
    boolean notificationActive;
    int notificationVisibility;
    boolean imageCheckedOff;
    if (stateDirty != 0) {
        // the notification toggle is only active for unchecked items that have an expiration date
        if (unchecked != 0) {
            notificationActive = hasExpirationDate;
        }
        else {
            notificationActive = false;
        }
        // The image is styled as checked off when the item is checked off or expired. For example,
        // an unchecked but expired item gives true.
        imageCheckedOff = checkedOff ? true : expired;
        if (stateDirty != 0) {
            if (notificationActive) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // INVISIBLE keeps the icon's space in the layout, so the row does not shift when the icon
        // toggles.
        notificationVisibility = notificationActive ? View.VISIBLE : View.INVISIBLE;
    }
    else {
        notificationVisibility = 0;
        imageCheckedOff = false;
        notificationActive = false;
    }

    long bindDirty = dirtyFlags & 0x3L;
    // For example, an unchecked, unexpired item with a date shows its validity text. Once it
    // expires, that text hides and the expired label shows instead.
    boolean validityVisible = bindDirty != 0 ? hasExpirationDate ? notExpiredWithDate : false : false;
    if (bindDirty != 0) {
        CompoundButtonBindingAdapter.setChecked(this.slItemChecked, checked);
        StylingBindingAdapters.setVisibility(this.slItemExpired, expired);
        StylingBindingAdapters.setCheckedOff(this.slItemImage, imageCheckedOff);
        this.mBindingComponent.getImagesBindingAdapter().loadImageForShoppingList(this.slItemImage, imageUrl);
        StylingBindingAdapters.setVisibility(this.slItemImage, hasImage);
        // Click, focus and visibility all follow notificationActive, so a hidden icon cannot be
        // tapped or focused.
        this.slItemNotification.setClickable(notificationActive);
        this.slItemNotification.setFocusable(notificationActive);
        this.slItemNotification.setVisibility(notificationVisibility);
        this.mBindingComponent.getImagesBindingAdapter().setImageDrawable(this.slItemNotification, notificationDrawable);
        TextViewBindingAdapter.setText(this.slItemTitle, title);
        StylingBindingAdapters.setCheckedOff(this.slItemTitle, checkedOff);
        TextViewBindingAdapter.setText(this.slItemValidity, expirationDate);
        StylingBindingAdapters.setCheckedOff(this.slItemValidity, checkedOff);
        StylingBindingAdapters.setVisibility(this.slItemValidity, validityVisible);
    }
  }
}
