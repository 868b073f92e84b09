/*
 * Binds one BrochureSearchResultModel into a card: the title and publisher name go into two text
 * views, and the preview image URL goes to an image view through the component's image adapter.
 * setBrochure stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2 for a full refresh. executeBindings takes and clears the flags, reads the three values and
 * writes all three views when either bit is set.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;

public class SeasonalitySearchItemBrochureBindingImpl extends SeasonalitySearchItemBrochureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SeasonalitySearchItemBrochureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 card, 1 image, 2 title, 3 publisher name; the casts
        // below depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeasonalitySearchItemBrochureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags mapBindings read to find the views; setRootTag then links the root back
        // to this binding.
        this.cardView.setTag(null);
        this.seasonalBrochureTitle.setTag(null);
        this.seasonalBrochureView.setTag(null);
        this.seasonalPublisherName.setTag(null);
        setRootTag(root);
        // Queues the first binding so the views show the model, or are cleared, before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 5 is handled; any other id returns false and leaves the brochure as it was.
            if (5 == variableId) {
                setBrochure((com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel.BrochureSearchResultModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBrochure(@Nullable CustomShelfListModel.BrochureSearchResultModel Brochure) {
        this.mBrochure = Brochure;
        synchronized(this) {
            // The lock keeps this OR from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under one lock, so a setBrochure during binding leaves a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel.BrochureSearchResultModel brochure = mBrochure;
        java.lang.String brochurePreviewImageUrl = null;
        java.lang.String brochurePublisherName = null;
        java.lang.String brochureTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null brochure leaves all three strings null: both text views are emptied and
                // the image adapter receives a null URL.
                if (brochure != null) {
                    // read brochure.publisherName
                    brochurePublisherName = brochure.getPublisherName();
                    // read brochure.previewImageUrl
                    brochurePreviewImageUrl = brochure.getPreviewImageUrl();
                    // read brochure.title
                    brochureTitle = brochure.getTitle();
                }
        }
        // Same mask as the read above, so with a single variable every rebind writes all three
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonalBrochureTitle, brochureTitle);
            this.mBindingComponent.getImagesBindingAdapter().loadImageForShoppingList(this.seasonalBrochureView, brochurePreviewImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonalPublisherName, brochurePublisherName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): brochure
        flag 1 (0x2L): null
    flag mapping end*/
}
