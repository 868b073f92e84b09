/*
 * Binds one brochure tile of a grid to a BrochureListModel. Setting the model, or calling
 * invalidateAll, marks the binding dirty under its lock and requests a rebind. executeBindings
 * then clears the mark and copies each field of the current model onto the looked-up views in one
 * pass. A single boolean tracks dirtiness, so any change redraws all views, not just the changed
 * ones.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel;

import de.zenrorix.android.R;

/**
 * Binding for list_item_brochure, a brochure of a grid list, with its one variable
 * brochureListModel: the preview image, publisher, title, validity, distance, the unread and new
 * marks and the favorite state come from the model on every bind.
 */
public class ListItemBrochureBinding extends ViewDataBinding {

  public final ImageView gridBrochureItemImage;

  public final ImageView gridBrochureItemReadStatusImage;

  public final TextView gridBrochureItemNewStatus;

  public final TextView gridBrochureItemPublisher;

  public final TextView gridBrochureItemTitle;

  public final TextView gridBrochureItemValidity;

  public final TextView gridBrochureItemLocationButton;

  public final ImageButton gridBrochureItemFavouriteAddButton;

  @Nullable
  protected BrochureListModel mBrochureListModel;

  /**
   * Starts true so the first frame binds even before a model is set; every read and write of it
   * holds the binding's lock.
   */
  private boolean dirty = true;

  public ListItemBrochureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.gridBrochureItemImage = root.findViewById(R.id.gridBrochureItemImage);
    this.gridBrochureItemReadStatusImage = root.findViewById(R.id.gridBrochureItemReadStatusImage);
    this.gridBrochureItemNewStatus = root.findViewById(R.id.gridBrochureItemNewStatus);
    this.gridBrochureItemPublisher = root.findViewById(R.id.gridBrochureItemPublisher);
    this.gridBrochureItemTitle = root.findViewById(R.id.gridBrochureItemTitle);
    this.gridBrochureItemValidity = root.findViewById(R.id.gridBrochureItemValidity);
    this.gridBrochureItemLocationButton = root.findViewById(R.id.gridBrochureItemLocationButton);
    this.gridBrochureItemFavouriteAddButton = root.findViewById(R.id.gridBrochureItemFavouriteAddButton);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ListItemBrochureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater returns the parent, not the new view, so the next
    // step picks the parent's last child, which is the view just added. For example, a parent with
    // 3 children ends with 4, and the child at index 3 is the tile.
    View view = inflater.inflate(R.layout.list_item_brochure, root, attachToRoot);
    if (attachToRoot && root != null) {
      view = root.getChildAt(root.getChildCount() - 1);
    }
    return new ListItemBrochureBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Nullable
  public BrochureListModel getBrochureListModel() {
    return mBrochureListModel;
  }

  public void setBrochureListModel(@Nullable BrochureListModel brochureListModel) {
    this.mBrochureListModel = brochureListModel;
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variableId is ignored. Null or any BrochureListModel becomes the model and returns true; any
    // other type returns false and leaves the model unchanged.
    if (variable == null || variable instanceof BrochureListModel) {
      setBrochureListModel((BrochureListModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the views are written, so a model set during this pass marks the
    // binding dirty again and gets its own rebind.
    synchronized (this) {
      dirty = false;
    }
    // Read once into a local so that every view in this pass comes from the same model, even if
    // setBrochureListModel runs meanwhile.
    BrochureListModel model = mBrochureListModel;
    // A null model clears the texts and the image, so a recycled row shows nothing stale.
    if (mBindingComponent != null) {
      // The image is loaded only when a binding component is present; with none, the image view
      // keeps whatever it showed before.
      mBindingComponent.getImagesBindingAdapter()
          .loadImage(gridBrochureItemImage, model == null ? null : model.getPreviewImage());
    }
    gridBrochureItemPublisher.setText(model == null ? null : model.getPublisherName());
    gridBrochureItemTitle.setText(model == null ? null : model.getTitle());
    gridBrochureItemValidity.setText(model == null ? null : model.getValidity());
    gridBrochureItemLocationButton.setText(model == null ? null : model.getDistance());
    // The unread mark uses INVISIBLE and so keeps its space, while the new mark below uses GONE
    // and collapses when absent.
    gridBrochureItemReadStatusImage.setVisibility(
        model != null && model.isUnread() ? View.VISIBLE : View.INVISIBLE);
    gridBrochureItemNewStatus.setVisibility(model != null && model.isNew() ? View.VISIBLE : View.GONE);
    // A null model shows the off icon, the same as a model that is not a favorite.
    gridBrochureItemFavouriteAddButton.setImageResource(model != null && model.isFavorite()
        ? R.drawable.ic_brochure_favorite_on : R.drawable.ic_brochure_favorite_off);
  }
}
