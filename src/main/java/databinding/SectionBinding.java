/*
 * Binds the section layout, a LinearLayout root whose only looked-up child is the
 * advertisementList RecyclerView. bind checks that single id and throws if it is absent, so
 * holders of a SectionBinding can use advertisementList without a null check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds section: the views its delegate looks up, all required children of the root.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView advertisementList;

  private SectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView advertisementList) {
    this.rootView = rootView;
    this.advertisementList = advertisementList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that the addView below controls attaching. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advertisementList;
      // Matches only within the root's children, so the root itself can never satisfy this id.
      RecyclerView advertisementList = ViewBindings.findChildViewById(rootView, id);
      if (advertisementList == null) {
        break missingId;
      }

      return new SectionBinding((LinearLayout) rootView, advertisementList);
    }
    // With a single lookup, id here is always R.id.advertisementList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
