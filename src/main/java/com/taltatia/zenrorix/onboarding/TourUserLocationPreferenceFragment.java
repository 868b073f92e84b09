/*
 * Shows the onboarding location screen with two buttons that forward to the hosting activity. One
 * asks for the device location only when the Google API is available, and the other asks for a
 * manual location. A touch-swallowing overlay sits over a grid of background brochures. That grid
 * scrolls toward its last item when the onboarding-animation feature is on. The host is captured
 * in onAttach, applicationInfo arrives through inject(), and screenData is fixed at construction
 * and returned by getScreenData.
 */
package com.taltatia.zenrorix.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.architecture.BaseFragment;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.gms.GoogleMobileServicesHelper;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;

import de.zenrorix.android.databinding.TourUserLocationPreferenceBinding;

import fr.taltatia.android.R;

import javax.inject.Inject;

public class TourUserLocationPreferenceFragment extends BaseFragment implements TrackableScreen {

    /**
     * Set in onAttach only when the activity implements TourFragmentContainer. Both click paths
     * use it without a check, so this fragment must be hosted by such an activity.
     */
    private TourFragmentContainer tourFragmentContainer;

    @Inject
    ApplicationInfo applicationInfo;

    private final TrackableScreenData screenData;

    private TourUserLocationPreferenceBinding binding;

    public TourUserLocationPreferenceFragment() {
        // Built once per instance, so getScreenData returns the same object on every call.
        screenData = screen("onboarding_location");
    }

    @NonNull
    public static TourUserLocationPreferenceFragment newInstance() {
        return new TourUserLocationPreferenceFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other activity leaves the field untouched, so it stays null.
        if (getActivity() != null && getActivity() instanceof TourFragmentContainer) {
            tourFragmentContainer = ((TourFragmentContainer) getActivity());
        }
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initBackgroundBrochures reads it after this line.
        binding = TourUserLocationPreferenceBinding.inflate(inflater);
        // swallow all touches on this view
        binding.touchOverlay.setOnTouchListener((view, motionEvent) -> true);
        binding.deviceLocationButton.setOnClickListener(this::onDeviceLocationButtonClick);
        binding.manualLocationButton.setOnClickListener(this::onManualLocationButtonClick);

        // Must run after the binding is inflated. It also reads applicationInfo, so injection has
        // to have happened before onCreateView.
        initBackgroundBrochures();
        return binding.getRoot();
    }

    private void onDeviceLocationButtonClick(@NonNull View v) {
        onRequestDeviceLocationClick();
    }

    private void onManualLocationButtonClick(@NonNull View v) {
        onManualLocationClick();
    }

    private void onRequestDeviceLocationClick() {
        // If the API is unavailable, the host is never asked for a location and only the helper's
        // error is shown.
        if (GoogleMobileServicesHelper.isGoogleApiAvailable(requireContext())) {
            tourFragmentContainer.requestDeviceLocation();
        } else {
            GoogleMobileServicesHelper.showPlayServicesError(requireActivity());
        }
    }

    private void onManualLocationClick() {
        tourFragmentContainer.requestManualLocation();
    }

    private void initBackgroundBrochures() {
        binding.backgroundBrochures.setHasFixedSize(true);
        // The same column count drives both the layout manager and the spacing decoration, so
        // spacing always matches the number of columns.
        final int columnCount = getResources().getInteger(R.integer.background_brochures_grid_columns);
        final OnboardingGridLayoutManager gridLayoutManager = new OnboardingGridLayoutManager(getActivity(), columnCount);
        binding.backgroundBrochures.addItemDecoration(new GridSpacingItemDecoration(columnCount, (int) getResources()
                .getDimension(R.dimen.background_brochures_spacing), false, 0));

        binding.backgroundBrochures.setLayoutManager(gridLayoutManager);

        final OnboardingBackgroundBrochuresAdapter brochuresAdapter = new OnboardingBackgroundBrochuresAdapter();
        binding.backgroundBrochures.setAdapter(brochuresAdapter);

        if(applicationInfo.getFeatures().getHasOnboardingAnimation()) {
            // Targets the last adapter position, for example position 19 when the adapter holds 20
            // items.
            binding.backgroundBrochures.smoothScrollToPosition(brochuresAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void inject() {
        // Fills applicationInfo from the app component.
        AppDependencyInjection.getComponent(requireContext()).inject(this);
    }

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }
}
