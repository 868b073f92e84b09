/*
 * Binds the user-location screen's layout in two ways. The public constructor, used by the
 * data-binding mapper, takes each view with findViewById. inflate and bind instead require every
 * view below the root, in a fixed order, and throw naming the first missing id. Both routes end in
 * the private constructor, which tags the root with this binding and marks it dirty; with no
 * variables, a rebind only clears the flag.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds activity_user_location (the layout of user_location.LocationActivity): the views its screen looks up.
 * The layout's root carries the tag of activity_location, the name the data-binding mapper builds this binding under.
 */
public final class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final Button detectLocationButton;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final Button saveButton;

  public ActivityLocationBinding(DataBindingComponent bindingComponent, View root) {
    // findViewById returns null for an id not in the tree, so this route passes on whatever it
    // finds; bind is the route that requires each view. The root must be a LinearLayout for the
    // cast.
    this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.backButton),
        root.findViewById(R.id.currentLocation), root.findViewById(R.id.detectLocationButton),
        root.findViewById(R.id.historyButton), root.findViewById(R.id.locationLayout),
        root.findViewById(R.id.saveButton));
  }

  private ActivityLocationBinding(DataBindingComponent bindingComponent, @NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView currentLocation, @NonNull Button detectLocationButton, @NonNull Button historyButton, @NonNull LinearLayout locationLayout, @NonNull Button saveButton) {
    super(bindingComponent, rootView, 0);
    this.rootView = rootView;
    this.backButton = backButton;
    this.currentLocation = currentLocation;
    this.detectLocationButton = detectLocationButton;
    this.historyButton = historyButton;
    this.locationLayout = locationLayout;
    this.saveButton = saveButton;
    // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
    rootView.setTag(null);
    setRootTag(rootView);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates activity_user_location, not a layout named after this class. The parent only sets
    // layout params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the message then
    // names. For example, a layout lacking the history button leaves id = R.id.historyButton.
    // Views are checked in this order, so with several missing only the first one is reported.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.detectLocationButton;
      Button detectLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (detectLocationButton == null) {
        break missingId;
      }

      id = R.id.historyButton;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // bind passes a null DataBindingComponent; the root must be a LinearLayout for the cast.
      return new ActivityLocationBinding(null, (LinearLayout) rootView, backButton, currentLocation, detectLocationButton, historyButton, locationLayout, saveButton);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused with false.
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

  /**
   * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
