/*
 * Binds a SeasonalShelfItem.BrochureItem into a card with a title, a preview image and a publisher
 * name. The image URL comes straight from the item. The title and publisher name come through the
 * item's ShelfBrochureViewModel, and the title sits one level deeper, in that model's
 * BrochurePreview. setBrochure sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings takes
 * and clears them under the lock, walks the chain and writes all three views.
 */
package de.zenrorix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shelf.premium_experience.domain.model.SeasonalShelfItem;

public class SeasonalityShelfItemBrochureBindingImpl extends SeasonalityShelfItemBrochureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SeasonalityShelfItemBrochureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 card, 1 image, 2 title, 3 publisher name; the casts
        // below depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeasonalityShelfItemBrochureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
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
        // Queues the first binding so the views show the item, or are cleared, before any setter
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
                setBrochure((com.taltatia.zenrorix.shelf.premium_experience.domain.model.SeasonalShelfItem.BrochureItem) variable);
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
    public void setBrochure(@Nullable SeasonalShelfItem.BrochureItem Brochure) {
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
            // Read and clear happen under one lock, so a setBrochure during binding leaves a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltatia.zenrorix.shelf.premium_experience.domain.model.SeasonalShelfItem.BrochureItem brochure = mBrochure;
        java.lang.String brochurePreviewImageUrl = null;
        java.lang.String shelfBrochureViewModelPublisherName = null;
        com.taltatia.zenrorix.shelf.ShelfBrochureViewModel shelfBrochureViewModel = null;
        java.lang.String brochurePreviewTitle = null;
        com.taltatia.zenrorix.repository.brochures.BrochurePreview brochurePreview = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Each step of the chain is read only if the one before is non-null, so a null
                // anywhere leaves the later values null instead of throwing.
                if (brochure != null) {
                    // read brochure.previewImageUrl
                    brochurePreviewImageUrl = brochure.getPreviewImageUrl();
                    // read brochure.shelfBrochureViewModel
                    shelfBrochureViewModel = brochure.getShelfBrochureViewModel();
                }


                // Example: a brochure whose view model is null still gets its preview image
                // loaded, but the title and publisher name views are both cleared.
                if (shelfBrochureViewModel != null) {
                    // read shelfBrochureViewModel.brochurePreview
                    brochurePreview = shelfBrochureViewModel.getBrochurePreview();
                    // read shelfBrochureViewModel.publisherName
                    shelfBrochureViewModelPublisherName = shelfBrochureViewModel.getPublisherName();
                }


                // The title comes from the preview, not from the view model, so a missing preview
                // clears only the title while the publisher name can still be shown.
                if (brochurePreview != null) {
                    // read brochurePreview.title
                    brochurePreviewTitle = brochurePreview.getTitle();
                }
        }
        // Same mask as the reads above, so with a single variable every rebind writes all three
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonalBrochureTitle, brochurePreviewTitle);
            this.mBindingComponent.getImagesBindingAdapter().loadImageForShoppingList(this.seasonalBrochureView, brochurePreviewImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonalPublisherName, shelfBrochureViewModelPublisherName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): brochure
        flag 1 (0x2L): null
    flag mapping end*/
}
