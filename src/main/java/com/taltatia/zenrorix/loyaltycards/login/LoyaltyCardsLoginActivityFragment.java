/*
 * Shows the loyalty-cards sign-in screen, with a Google sign-in button whose click goes to the
 * presenter. onCreate injects the presenter and registers this fragment as its view, and
 * onCreateView inflates the layout, wires the button and relabels it. The presenter answers
 * through signInSuccess, which opens LoyaltyCardsActivity and finishes the host activity, or
 * through signInError, which shows a long toast. onDetach forwards to the presenter before the
 * superclass runs.
 */
package com.taltatia.zenrorix.loyaltycards.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity;

import de.zenrorix.android.databinding.FragmentLoyaltyCardsLoginBinding;

import fr.taltatia.android.R;

import javax.inject.Inject;

public class LoyaltyCardsLoginActivityFragment extends Fragment implements LoyaltyCardsLoginContract.View {

    @Inject
    LoyaltyCardsLoginContract.Presenter presenter;

    private FragmentLoyaltyCardsLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: presenter is null until this line, and setView below uses it.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding each time the view is created, so the button and label are set up again
        // each time.
        binding = FragmentLoyaltyCardsLoginBinding.inflate(inflater);

        binding.googleSignInButton.setOnClickListener(this::onSignInButtonClicked);

        // custom text
        setGooglePlusButtonText(getString(R.string.button_title_login_google));
        return binding.getRoot();
    }

    /**
     * Implementation of the sign in google button
     */
    private void onSignInButtonClicked(View v) {
        presenter.googleSignIn();
    }

    @Override
    public void onDetach() {
        presenter.onDetach();
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sets the given text on the first TextView inside the sign in button.
     */
    private void setGooglePlusButtonText(String buttonText) {
        // Search through the childs of the button to find the TextView element
        for (int i = 0; i < binding.googleSignInButton.getChildCount(); i++) {
            View v = binding.googleSignInButton.getChildAt(i);

            if (v instanceof TextView) {
                // Change the text and also add a 30dp padding on the right
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                // 30dp converted to pixels for the screen density; at density 2.0 this is 60px,
                // and the int cast drops any fraction.
                float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                tv.setPadding(tv.getPaddingLeft(),
                        tv.getPaddingTop(),
                        tv.getPaddingRight() + (int) padding,
                        tv.getPaddingBottom());

                // Only the first TextView found is changed; if the button has none, the label
                // stays as it was.
                return;
            }
        }
    }

    @Override
    public void signInSuccess() {
        // getActivity can be null once detached, and no new screen is started for an activity that
        // is already finishing; in either case nothing happens.
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // The next screen is started before this activity finishes, so the new activity is
            // already requested when this one goes.
            LoyaltyCardsActivity.startActivity(activity);
            activity.finish();
        }
    }

    @Override
    public void signInError(String errorMessage) {
        FragmentActivity activity = getActivity();
        // Without an activity the message is not shown.
        if (activity != null) {
            StyledToastWrapper.showText(activity, getView(), errorMessage, StyledToastWrapper.Duration.LONG);
        }
    }

}
