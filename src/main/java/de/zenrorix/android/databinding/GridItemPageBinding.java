/*
 * Binds grid_item_page to a PageModel. setModel marks the binding dirty and requests a rebind.
 * executeBindings later writes the display page number, applies the selected styling to both views
 * and loads the preview image through the binding component. mDirtyFlags, changed under the
 * binding's lock, records pending work: 0x1 for a new model and 0x2 for a full invalidation.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatia.zenrorix.sio.overview.domain.model.PageModel;

import de.zenrorix.android.R;

/**
 * Binding for grid_item_page: one page of the pages overview, its preview image and its page
 * number, both styled as selected when the page is the current one.
 */
public class GridItemPageBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the two views take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageOverviewImage, 1);
        sViewsWithIds.put(R.id.pageOverviewNumber, 2);
    }

    @NonNull
    public final ImageView pageOverviewImage;

    @NonNull
    public final TextView pageOverviewNumber;

    @Nullable
    private PageModel mModel;

    public GridItemPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes that array for the root plus the two mapped views, and the constructor
        // below reads slots 1 and 2 by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GridItemPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pageOverviewImage = (ImageView) bindings[1];
        this.pageOverviewNumber = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable PageModel model) {
        this.mModel = model;
        synchronized (this) {
            // The flag is set under the lock, so a model set while executeBindings runs leaves bit
            // 0x1 pending for the next pass instead of being cleared with the current one.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public PageModel getModel() {
        return mModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so the model can be set only through setModel. onFieldChange
        // tracks nothing either, so a change inside a PageModel shows only after another setModel
        // call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PageModel model = mModel;
            // Example: a selected model with display number 3 shows 3 with both views in selected
            // style. A null model clears the text, styles both views as not selected and passes a
            // null URL to the image loader.
            boolean selected = model != null && model.isSelected();
            TextViewBindingAdapter.setText(this.pageOverviewNumber, model != null ? model.getDisplayPageNumber() : null);
            com.taltatia.zenrorix.sio.overview.OverviewPageBindings.setTextViewSelectedStyle(this.pageOverviewNumber, selected);
            com.taltatia.zenrorix.sio.overview.OverviewPageBindings.setImageSelectedStyle(this.pageOverviewImage, selected);
            this.mBindingComponent.getImagesBindingAdapter().loadImage(this.pageOverviewImage, model != null ? model.getPreviewImageUrl() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static GridItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<GridItemPageBinding>inflate(inflater, R.layout.grid_item_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
