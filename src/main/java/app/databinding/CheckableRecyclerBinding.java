/*
 * Wraps the checkable_recycler layout: the included prompt becomes a nested
 * BlogWatcherPromptBinding beside the checkable bell button and the article list. bind resolves
 * the include first and then the two direct views, throwing on the first one missing. The nested
 * binding's own four lookups run before the button and the list are checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.internal.CheckableImageButton;
import de.zenrorix.android.R;

/**
 * Binds checkable_recycler: the shelf's blog carousel, its notification tile (included), the bell
 * the user checks to follow new articles, and the horizontal list of articles.
 */
public final class CheckableRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlogWatcherPromptBinding included;

  @NonNull
  public final CheckableImageButton checkableImage;

  @NonNull
  public final RecyclerView recyclerView;

  private CheckableRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull BlogWatcherPromptBinding included,
      @NonNull CheckableImageButton checkableImage,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.included = included;
    this.checkableImage = checkableImage;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkable_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      // The include is looked up by R.id.included under this root; if it is absent, the exception
      // below names R.id.included.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, BlogWatcherPromptBinding.bind throws at
      // once with that inner id, so this method's message never names it. It also needs the
      // included root to be a FrameLayout.
      BlogWatcherPromptBinding binding_included = BlogWatcherPromptBinding.bind(included);

      id = R.id.checkableImage;
      CheckableImageButton checkableImage = ViewBindings.findChildViewById(rootView, id);
      if (checkableImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CheckableRecyclerBinding((LinearLayout) rootView, binding_included, checkableImage,
          recyclerView);
    }
    // id names the last lookup that was tried, e.g. R.id.checkableImage when the include was found
    // but the bell was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
