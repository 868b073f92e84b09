/*
 * Binds one gallery page's ImageView to the image URL of an ImageListItemModel. Two dirty bits
 * feed executeBindings: setModel sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes the
 * next pass load the model's URL through the component's image adapter. The view is found by
 * mapBindings, using the id-to-slot table built in the static block.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.sio.details.domain.model.ImageListItemModel;

import de.zenrorix.android.R;

/**
 * Binding for list_item_gallery_image: one image page of the offer gallery, showing the image of
 * its model.
 */
public class ListItemGalleryImageBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the array that mapBindings returns holds this view; slot 0 is the root.
        sViewsWithIds.put(R.id.offerDetailsGalleryImage, 1);
    }

    @NonNull
    public final ImageView offerDetailsGalleryImage;

    @Nullable
    private ImageListItemModel mModel;

    public ListItemGalleryImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 2 slots, one for the root and one for the mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ListItemGalleryImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.offerDetailsGalleryImage = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable ImageListItemModel model) {
        this.mModel = model;
        synchronized (this) {
            // ORs in the model bit instead of assigning it, so a pending invalidation bit 0x2 is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public ImageListItemModel getModel() {
        return mModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Right after construction the flags are 0x2, and a later
            // setModel makes them 0x3.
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
        // No variable is accepted by id; the model arrives only through setModel.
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
        // The mask 0x3 covers both bits, so flags of 0x1, 0x2 or 0x3 all trigger the load. A null
        // model passes a null URL to the image adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            String modelImageUrl = mModel != null ? mModel.getImageUrl() : null;
            // mBindingComponent is used here with no null check, so this binding requires a
            // component that supplies the image adapter.
            this.mBindingComponent.getImagesBindingAdapter().loadImage(this.offerDetailsGalleryImage, modelImageUrl);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ListItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ListItemGalleryImageBinding>inflate(inflater, R.layout.list_item_gallery_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
