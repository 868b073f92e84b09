/*
 * Binds a large layout whose ConstraintLayout root holds five section layouts, an ErrorView, a
 * retry button, two RecyclerViews, several texts and images, and four divider views. inflate
 * creates the tree and hands it to bind. bind casts the root first, then finds each child by ID
 * beneath it in a fixed order unrelated to the field order. The first lookup that returns null
 * stops the sequence, and the method throws a NullPointerException naming that ID. Otherwise the
 * root and all twenty-two looked-up children go into the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.util.ErrorView;
import com.google.android.material.button.MaterialButton;
import de.zenrorix.android.R;

public final class ErrorStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to it, so it is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView caption;

  /**
   * The four dividers are typed as plain View and are not cast, so any view class with the
   * matching ID is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from the view with ID image2.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView note;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout section1Layout;

  @NonNull
  public final ConstraintLayout section2Layout;

  @NonNull
  public final ConstraintLayout section3Layout;

  @NonNull
  public final ConstraintLayout section4Layout;

  @NonNull
  public final ConstraintLayout section5Layout;

  /**
   * Bound from the view with ID title2.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detail;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Bound from the view with ID recyclerView2; secondaryList is the other RecyclerView and is
   * found under its own ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow field order, not lookup order. Many share a type (seven TextViews, six
   * ConstraintLayouts, four Views, two RecyclerViews), so a swapped argument compiles and binds
   * the wrong view.
   */
  private ErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView caption, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView footer, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull TextView label, @NonNull TextView note, @NonNull ErrorView errorView,
      @NonNull TextView subtitle, @NonNull ConstraintLayout section1Layout,
      @NonNull ConstraintLayout section2Layout, @NonNull ConstraintLayout section3Layout,
      @NonNull ConstraintLayout section4Layout, @NonNull ConstraintLayout section5Layout,
      @NonNull TextView title, @NonNull TextView detail, @NonNull MaterialButton retryButton,
      @NonNull RecyclerView secondaryList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.caption = caption;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.footer = footer;
    this.icon = icon;
    this.image = image;
    this.label = label;
    this.note = note;
    this.errorView = errorView;
    this.subtitle = subtitle;
    this.section1Layout = section1Layout;
    this.section2Layout = section2Layout;
    this.section3Layout = section3Layout;
    this.section4Layout = section4Layout;
    this.section5Layout = section5Layout;
    this.title = title;
    this.detail = detail;
    this.retryButton = retryButton;
    this.secondaryList = secondaryList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is performed after inflation so the returned root is the inflated layout; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can read it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.section1Layout;
      // findChildViewById searches only beneath the root. Each result is cast to its declared
      // type, so a view with the right ID but the wrong class throws ClassCastException.
      ConstraintLayout section1Layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section1Layout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.section2Layout;
      ConstraintLayout section2Layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section2Layout == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.section3Layout;
      ConstraintLayout section3Layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section3Layout == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The ID here is given as an integer literal rather than an R.id field; it is searched and
      // reported the same way as the others.
      id = 2131363055;
      View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.section4Layout;
      ConstraintLayout section4Layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section4Layout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.section5Layout;
      ConstraintLayout section5Layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section5Layout == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Arguments are passed by position in constructor order; container and the root are the same
      // object.
      return new ErrorStateBinding((ConstraintLayout) rootView, container, caption, divider1,
          divider2, divider3, divider4, footer, icon, image, label, note, errorView, subtitle,
          section1Layout, section2Layout, section3Layout, section4Layout, section5Layout, title,
          detail, retryButton, secondaryList, recyclerView);
    }
    // id still holds the identifier whose lookup returned null, so the message names the first
    // missing child in lookup order; later children are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
