/*
 * Holds typed references to the home screen's views from one inflated activity_home layout.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and builds the
 * instance through the private constructor. Every field is final and set once, so a binding
 * reflects exactly one view tree and must be recreated when the layout is inflated again. A
 * missing view stops the lookup with an exception naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.compose.ui.platform.ComposeView;
import de.zenrorix.android.R;

/**
 * Binds activity_home: the home screen's toolbar with the shelf title and search field, the home
 * tabs, the content container, the sorting menu and the bottom navigation. All views are required
 * children of the root.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the given view to CoordinatorLayout,
   * so a root of any other class throws ClassCastException there, even after every child was
   * found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView shelfTitle;

  @NonNull
  public final ComposeView searchField;

  @NonNull
  public final ComposeView tabLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FloatingActionMenu sortingFabMenu;

  @NonNull
  public final FloatingActionButton sortingFabActionPopular;

  @NonNull
  public final FloatingActionButton sortingFabActionNew;

  @NonNull
  public final FloatingActionButton sortingFabActionNearby;

  @NonNull
  public final FrameLayout bottomNavigationLayout;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final View shoppingListHint;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView shelfTitle,
      @NonNull ComposeView searchField,
      @NonNull ComposeView tabLayout,
      @NonNull FrameLayout content,
      @NonNull FloatingActionMenu sortingFabMenu,
      @NonNull FloatingActionButton sortingFabActionPopular,
      @NonNull FloatingActionButton sortingFabActionNew,
      @NonNull FloatingActionButton sortingFabActionNearby,
      @NonNull FrameLayout bottomNavigationLayout,
      @NonNull View bottomBar,
      @NonNull BottomNavigationView bottomNav,
      @NonNull View shoppingListHint) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shelfTitle = shelfTitle;
    this.searchField = searchField;
    this.tabLayout = tabLayout;
    this.content = content;
    this.sortingFabMenu = sortingFabMenu;
    this.sortingFabActionPopular = sortingFabActionPopular;
    this.sortingFabActionNew = sortingFabActionNew;
    this.sortingFabActionNearby = sortingFabActionNearby;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.bottomBar = bottomBar;
    this.bottomNav = bottomNav;
    this.shoppingListHint = shoppingListHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the parent. The parent is still passed so the root's layout params are generated for
    // that container.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching happens after inflation, so the binding is still built on the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below. Lookups run in field order and stop at the first missing view.
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // assignment casts the found view to the declared type, so a view with this id but another
      // class throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shelfTitle;
      TextView shelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (shelfTitle == null) {
        break missingId;
      }

      id = R.id.searchField;
      ComposeView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ComposeView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sortingFabMenu;
      FloatingActionMenu sortingFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (sortingFabMenu == null) {
        break missingId;
      }

      id = R.id.sortingFabActionPopular;
      FloatingActionButton sortingFabActionPopular = ViewBindings.findChildViewById(rootView, id);
      if (sortingFabActionPopular == null) {
        break missingId;
      }

      id = R.id.sortingFabActionNew;
      FloatingActionButton sortingFabActionNew = ViewBindings.findChildViewById(rootView, id);
      if (sortingFabActionNew == null) {
        break missingId;
      }

      id = R.id.sortingFabActionNearby;
      FloatingActionButton sortingFabActionNearby = ViewBindings.findChildViewById(rootView, id);
      if (sortingFabActionNearby == null) {
        break missingId;
      }

      id = R.id.bottomNavigationLayout;
      FrameLayout bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.shoppingListHint;
      View shoppingListHint = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListHint == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, toolbar, shelfTitle, searchField, tabLayout, content, sortingFabMenu, sortingFabActionPopular, sortingFabActionNew, sortingFabActionNearby, bottomNavigationLayout, bottomBar, bottomNav, shoppingListHint);
    }
    // Example: if the layout lacks shoppingListHint, id still holds R.id.shoppingListHint, and the
    // message ends with that resource's full name in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException although nothing null is dereferenced, so code
    // catching a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
