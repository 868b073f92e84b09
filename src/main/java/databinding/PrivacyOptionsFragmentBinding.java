/*
 * Binds an inflated privacy_options_fragment layout with the same fields and lookup order as
 * PrivacyOptionsBinding: a nested switches binding and three buttons. bind finds the child under
 * the switches id and builds PrivacyOptionsSwitchesBinding from it. It then finds the buttons,
 * throwing NullPointerException with the resource name of the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.zenrorix.android.R;

/**
 * Binds privacy_options_fragment: the views its screen looks up.
 */
public final class PrivacyOptionsFragmentBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; the nested switches root and the buttons are looked up
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds its own typed fields for the switch block, reached as switches.preferencesTitle and so
   * on.
   */
  @NonNull
  public final PrivacyOptionsSwitchesBinding switches;

  @NonNull
  public final Button gdprConfirmAll;

  @NonNull
  public final Button gdprConfirmSelection;

  @NonNull
  public final Button gdprButtonDenyAll;

  private PrivacyOptionsFragmentBinding(@NonNull LinearLayout rootView, @NonNull PrivacyOptionsSwitchesBinding switches, @NonNull Button gdprConfirmAll, @NonNull Button gdprConfirmSelection, @NonNull Button gdprButtonDenyAll) {
    this.rootView = rootView;
    this.switches = switches;
    this.gdprConfirmAll = gdprConfirmAll;
    this.gdprConfirmSelection = gdprConfirmSelection;
    this.gdprButtonDenyAll = gdprButtonDenyAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switches;
      View switches = ViewBindings.findChildViewById(rootView, id);
      if (switches == null) {
        break missingId;
      }
      // A failure inside this call throws before any button lookup and does not pass through this
      // method's missingId break, though its message has the same prefix.
      PrivacyOptionsSwitchesBinding binding_switches = PrivacyOptionsSwitchesBinding.bind(switches);

      id = R.id.gdprConfirmAll;
      Button gdprConfirmAll = ViewBindings.findChildViewById(rootView, id);
      if (gdprConfirmAll == null) {
        break missingId;
      }

      id = R.id.gdprConfirmSelection;
      Button gdprConfirmSelection = ViewBindings.findChildViewById(rootView, id);
      if (gdprConfirmSelection == null) {
        break missingId;
      }

      id = R.id.gdprButtonDenyAll;
      Button gdprButtonDenyAll = ViewBindings.findChildViewById(rootView, id);
      if (gdprButtonDenyAll == null) {
        break missingId;
      }

      return new PrivacyOptionsFragmentBinding((LinearLayout) rootView, binding_switches, gdprConfirmAll, gdprConfirmSelection, gdprButtonDenyAll);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
