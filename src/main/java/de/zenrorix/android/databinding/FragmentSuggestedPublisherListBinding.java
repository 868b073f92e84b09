/*
 * Binds fragment_suggested_publisher_list, a LinearLayout root holding the findLocalDealsButton, a
 * loading ProgressBar and a RecyclerView, and exposes those three views to the screen. inflate
 * produces the root and passes it to bind, which checks each view in turn and throws a
 * NullPointerException naming the first absent one; the public constructor reaches the private one
 * through findViewById alone. Without variables, the data-binding overrides keep only one dirty
 * flag, set to 1 by invalidateAll and reset to 0 by executeBindings.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds fragment_suggested_publisher_list: the views its screen looks up.
 */
public final class FragmentSuggestedPublisherListBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findLocalDealsButton;

  @NonNull
  public final ProgressBar suggestedPublisherListLoadingView;

  @NonNull
  public final RecyclerView suggestedPublisherListRecyclerView;

  public FragmentSuggestedPublisherListBinding(DataBindingComponent bindingComponent, View root) {
    // The root must be a LinearLayout; absent views reach the private constructor as null because
    // no checks are made here.
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.findLocalDealsButton),
        root.findViewById(R.id.suggestedPublisherListLoadingView),
        root.findViewById(R.id.suggestedPublisherListRecyclerView));
  }

  private FragmentSuggestedPublisherListBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull Button findLocalDealsButton,
      @NonNull ProgressBar suggestedPublisherListLoadingView, @NonNull RecyclerView suggestedPublisherListRecyclerView) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.findLocalDealsButton = findLocalDealsButton;
    this.suggestedPublisherListLoadingView = suggestedPublisherListLoadingView;
    this.suggestedPublisherListRecyclerView = suggestedPublisherListRecyclerView;
    // Clears the root's plain tag before setRootTag associates this binding with the root view.
    rootView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedPublisherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedPublisherListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true, parent cannot be null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_suggested_publisher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedPublisherListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break carries the first absent view's id, in the
    // order button, loading view, recycler view. For example, with only the recycler view missing,
    // id is R.id.suggestedPublisherListRecyclerView when getResourceName builds the message.
    missingId: {
      id = R.id.findLocalDealsButton;
      Button findLocalDealsButton = ViewBindings.findChildViewById(rootView, id);
      if (findLocalDealsButton == null) {
        break missingId;
      }

      id = R.id.suggestedPublisherListLoadingView;
      ProgressBar suggestedPublisherListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPublisherListLoadingView == null) {
        break missingId;
      }

      id = R.id.suggestedPublisherListRecyclerView;
      RecyclerView suggestedPublisherListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPublisherListRecyclerView == null) {
        break missingId;
      }

      return new FragmentSuggestedPublisherListBinding(null, (LinearLayout) rootView, findLocalDealsButton,
          suggestedPublisherListLoadingView, suggestedPublisherListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero after invalidateAll until executeBindings clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
