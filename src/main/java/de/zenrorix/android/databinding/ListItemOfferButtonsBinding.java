/*
 * Wraps the offer details row that holds the save and share buttons. The constructor maps the root
 * into five slots using the id table from the static block and keeps four of them as typed views.
 * The binding never writes to those views: setItem only stores the item, executeBindings is empty
 * and hasPendingBindings always reports nothing pending. Whoever fills the row reads the item back
 * with getItem.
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

import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel;

import de.zenrorix.android.R;

/**
 * Binding for list_item_offer_buttons: the save-to-shopping-list button with its icon and label,
 * and the share button. The row holds its item; the views are set by the adapter delegate.
 */
public class ListItemOfferButtonsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 4 of the mapped array; slot 0 is the root, which is why mapBindings
        // is asked for 5.
        sViewsWithIds.put(R.id.offerDetailsSaveButton, 1);
        sViewsWithIds.put(R.id.offerDetailsSaveIcon, 2);
        sViewsWithIds.put(R.id.offerDetailsSaveText, 3);
        sViewsWithIds.put(R.id.offerDetailsShareButton, 4);
    }

    @NonNull
    public final View offerDetailsSaveButton;

    @NonNull
    public final ImageView offerDetailsSaveIcon;

    @NonNull
    public final TextView offerDetailsSaveText;

    @NonNull
    public final View offerDetailsShareButton;

    @Nullable
    private OfferDetailsListItemModel.ButtonsItemModel mItem;

    public ListItemOfferButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemOfferButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The two buttons are kept as plain View, so any view type in the layout fits. The icon
        // and the label are cast to ImageView and TextView and throw ClassCastException if the
        // layout uses other types.
        this.offerDetailsSaveButton = (View) bindings[1];
        this.offerDetailsSaveIcon = (ImageView) bindings[2];
        this.offerDetailsSaveText = (TextView) bindings[3];
        this.offerDetailsShareButton = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable OfferDetailsListItemModel.ButtonsItemModel item) {
        // Stores the item without marking anything dirty or requesting a rebind.
        this.mItem = item;
    }

    @Nullable
    public OfferDetailsListItemModel.ButtonsItemModel getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind even though executeBindings has nothing to write; no dirty state is
        // kept.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so callers such as executePendingBindings find nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ListItemOfferButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ListItemOfferButtonsBinding>inflate(inflater, R.layout.list_item_offer_buttons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
