/*
 * Connects the help center and contact buttons in a HelpFragment layout to openHelpCenter and
 * openContactUs. It keeps each button so unbind can detach its listener. It is built with the
 * inflated source view, and unbind may run only once.
 */
package com.taltatia.zenrorix.user_support;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zenrorix.android.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View view7f11027f;

  private View view7f110280;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.helpCenterButton, "method 'openHelpCenter'");
    view7f11027f = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the help center
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openHelpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUsButton, "method 'openContactUs'");
    view7f110280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openContactUs();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws instead of touching views that
    // were already released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f11027f.setOnClickListener(null);
    view7f11027f = null;
    view7f110280.setOnClickListener(null);
    view7f110280 = null;
  }
}
