/*
 * Binds the chip_filter layout: a RelativeLayout root with a button, a chip group, a nested
 * container, a text container and three text views, all required. bind looks them up one at a time
 * in a fixed order and stops at the first one that is absent, so the exception names only that
 * view's id. The binding keeps the views in public final fields that callers read directly.
 * inflate builds the tree from the layout and goes through the same bind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import de.zenrorix.android.R;

public final class ChipFilterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id button2.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textSmall;

  private ChipFilterBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
      @NonNull ChipGroup chips, @NonNull RelativeLayout container,
      @NonNull TextView title, @NonNull TextView text,
      @NonNull LinearLayout textContainer, @NonNull TextView textSmall) {
    this.rootView = rootView;
    this.button = button;
    this.chips = chips;
    this.container = container;
    this.title = title;
    this.text = text;
    this.textContainer = textContainer;
    this.textSmall = textSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ChipFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookup order only matters for the error message. If both chips and text are missing, the
    // message names the chips id because the search stops there.
    missingId: {
      id = R.id.button2;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      // container is found among the descendants of rootView by its id, and the root itself is
      // reached only through getRoot().
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textSmall;
      TextView textSmall = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported before a
      // wrong root type.
      return new ChipFilterBinding((RelativeLayout) rootView, button, chips, container, title,
          text, textContainer, textSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params. Attaching is left to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
