/*
 * Binds a header model into the header views. setItem stores the model and marks bit 0x1 dirty,
 * and invalidateAll marks bit 0x2. executeBindings reads the icon ids, title, count and click
 * action from the model and writes them into the views. The right button's visibility follows its
 * icon id, while its clickability follows whether an action exists. Both icons are set through the
 * images adapter that the binding component provides.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;

import kotlin.Unit;

public class ListItemSlHeaderItemBindingImpl extends ListItemSlHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListItemSlHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the root ConstraintLayout, 1 the left icon, 2 the title, 3
        // the count text and 4 the right button. Note that the title and count slots are out of
        // field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSlHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageButton) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slHeaderIcon.setTag(null);
        this.slItemOfferCount.setTag(null);
        this.slRetailerTitle.setTag(null);
        this.slRightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full invalidation rebinds every view.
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

    // variable id 4 is "item"
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((ShoppingListItemModel.ListHeaderItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShoppingListItemModel.ListHeaderItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item-changed bit, which is read only through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear runs under the lock, so a setItem arriving mid-bind leaves a
            // fresh dirty bit behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.ListHeaderItemModel item = mItem;
        int headerIconResId = 0;
        java.lang.String headerTitle = null;
        java.lang.String headerCount = null;
        kotlin.jvm.functions.Function0<Unit> rightIconAction = null;
        int rightIconResId = 0;
        int visibleRightButton = 0;
        boolean itemRightIconResourceIdNonZero = false;
        boolean requirementNonZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both icon ids at 0, both texts null and the action null. The
                // right button then ends up invisible, unclickable and without a listener.
                if (item != null) {
                    // read item.leftIconResourceId
                    headerIconResId = item.getLeftIconResourceId();
                    // read item.title
                    headerTitle = item.getTitle();
                    // read item.itemCount
                    headerCount = item.getItemCount();
                    // read item.rightIconAction
                    rightIconAction = item.getRightIconAction();
                    // read item.rightIconResourceId
                    rightIconResId = item.getRightIconResourceId();
                }


                // read item.rightIconResourceId != 0 ? true : false
                itemRightIconResourceIdNonZero = (rightIconResId != 0);
                // read item.rightIconAction != null
                requirementNonZero = (rightIconAction) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRightIconResourceIdNonZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a button without an icon still
                // keeps its space in the layout.
                if (itemRightIconResourceIdNonZero) {
                    visibleRightButton = 0;
                }
                else {
                    visibleRightButton = 4;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter is an instance method on the binding component, so inflating this
            // layout needs a component that provides getImagesBindingAdapter.
            this.mBindingComponent.getImagesBindingAdapter().setIcon(this.slHeaderIcon, headerIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slItemOfferCount, headerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slRetailerTitle, headerTitle);
            // Copied into a final local so the click lambda captures this bind's action, not a
            // later one.
            final kotlin.jvm.functions.Function0<Unit> boundRightIconAction = rightIconAction;
            this.slRightButton.setOnClickListener(boundRightIconAction == null ? null : v -> boundRightIconAction.invoke());
            // Clickability depends only on the action. For example, a non-zero icon id with a null
            // action gives a visible button that cannot be clicked.
            this.slRightButton.setClickable(requirementNonZero);
            this.slRightButton.setVisibility(visibleRightButton);
            this.mBindingComponent.getImagesBindingAdapter().setIcon(this.slRightButton, rightIconResId);
        }
    }
}
