/*
 * Maps the placeholder card's views onto the base class fields, with the root card at index 0 and
 * all six children found by view id. The layout binds no data, so the dirty mask only records
 * whether the initial pass has run, and executeBindings just clears it.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.R;

public class ListItemOfferPlaceholderBindingImpl extends ListItemOfferPlaceholderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the seven-slot array that mapBindings fills; the constructor
        // reads slot 6 as the old price, 5 as the price and 4 as the publisher name, so changing
        // an index here needs the matching cast changed too.
        sViewsWithIds.put(R.id.placeholderOfferContainer, 1);
        sViewsWithIds.put(R.id.placeholderOfferImage, 2);
        sViewsWithIds.put(R.id.placeholderOfferName, 3);
        sViewsWithIds.put(R.id.placeholderOfferPublisherName, 4);
        sViewsWithIds.put(R.id.placeholderOfferPrice, 5);
        sViewsWithIds.put(R.id.placeholderOfferOldPrice, 6);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemOfferPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemOfferPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the mask to 0x1 makes hasPendingBindings report true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing anything, because this binding has no
        // variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is bound, so the pass only clears the mask under the lock, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
