/*
 * Screen that sets the apptimize_activity layout and, on a fresh start only, hands a new
 * ApptimizeFragment to the container view.
 */
package com.taltatia.zenrorix.debug.ui.apptimize;

import android.os.Bundle;

import androidx.appcompat.app.m_2;
import androidx.fragment.app.o_2;

import fr.taltatia.android.R;

public final class ApptimizeActivity extends m_2 {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.apptimize_activity);
    // When the activity is recreated the saved state is non-null, so this setup is skipped.
    if (savedInstanceState == null) {
      o_2 fragmentTransaction = getSupportFragmentManager().a();
      fragmentTransaction.b(com.karumi.dexter.R.id.container, ApptimizeFragment.Companion.newInstance(), null);
      fragmentTransaction.c();
    }
  }
}
