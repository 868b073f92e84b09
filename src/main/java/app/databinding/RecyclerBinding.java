/*
 * Binds the recycler layout: a RelativeLayout root with a button, an inner container, a linear
 * layout, a RecyclerView and two text views, all required. bind looks them up in a fixed order and
 * either returns a binding that holds them or throws a NullPointerException. That exception names
 * the resource name of the first missing id. inflate inflates the layout, attaches it only on
 * request and hands the root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import de.zenrorix.android.R;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textSmall;

  private RecyclerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
      @NonNull RelativeLayout container, @NonNull LinearLayout layout,
      @NonNull RecyclerView list, @NonNull TextView text, @NonNull TextView textSmall) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.layout = layout;
    this.list = list;
    this.text = text;
    this.textSmall = textSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static RecyclerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Some ids and fields differ: button comes from button2, container from container2, text
      // from text6 and textSmall from textSmall2.
      id = R.id.button2;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container2;
      RelativeLayout container = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // list is only found here; this binding sets no adapter or layout manager on it.
      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textSmall2;
      TextView textSmall = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      // The root is cast last, after all six lookups, so a missing view is reported before a wrong
      // root type.
      return new RecyclerBinding((RelativeLayout) rootView, button, container, layout, list, text,
          textSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
