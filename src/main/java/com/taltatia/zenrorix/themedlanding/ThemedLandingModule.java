/*
 * Abstract declarations for the themed landing screen that bind ThemedLandingViewModel as a
 * ViewModel under its class key and name the fragment that receives an injector.
 */
package com.taltatia.zenrorix.themedlanding;

import androidx.lifecycle.ViewModel;

import com.taltatia.zenrorix.dependency_injection.ViewModelKey;

public abstract class ThemedLandingModule {

    @ViewModelKey(ThemedLandingViewModel.class)
    public abstract ViewModel bindsThemedLandingViewModel(ThemedLandingViewModel viewModel);

    public abstract ThemedLandingFragment contributesThemedLandingFragmentInjector();
}
