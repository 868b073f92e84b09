/*
 * Fragment whose view is only the fragment_empty_loading layout. It has no state or logic of its
 * own.
 */
package com.taltatia.zenrorix.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fr.taltatia.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyLoadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Throws if the inflater is null, before any inflation. Passing false keeps the view
        // detached, because the fragment manager attaches it to the container itself.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_empty_loading, container, false);
    }
}
