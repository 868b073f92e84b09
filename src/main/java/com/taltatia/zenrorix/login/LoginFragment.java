/*
 * Fragment that shows the Google sign-in button and acts as the view side of the login screen.
 * Button clicks go to the injected presenter, and the presenter calls back here to show or hide a
 * shared progress dialog, show an error toast, or tell the host activity about the result through
 * LoginListener. The host activity must implement LoginListener, which onAttach checks. The
 * presenter is injected in onCreate, given this view in onViewCreated, asked to check the existing
 * login in onStart, and told to cancel its work in onDetach. The legal info, privacy and sign-out
 * success callbacks do nothing here.
 */
package com.taltatia.zenrorix.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import de.zenrorix.android.databinding.FragmentLoginBinding;

import fr.taltatia.android.R;

public class LoginFragment extends Fragment implements Login.View {

    /**
     * Set only in onCreateView, so any method that reads it must run after the view is inflated.
     */
    private FragmentLoginBinding binding;

    Login.Presenter presenter;

    private ProgressDialog progressDialog;

    /**
     * The host activity, cast in onAttach; it receives the sign-in success and failure events.
     */
    LoginListener loginListener;

    public LoginFragment() {
    }

    private void onGoogleSignInClicked(View view) {
        presenter.googleSignIn();
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    // Sets the text of the first TextView found inside the sign-in button
    private void setGooglePlusButtonText(String loginText) {
        // Only direct children of the button are checked, and only the first TextView gets the
        // text; if there is none, the button keeps its own label.
        for (int i = 0; i < binding.signInButton.getChildCount(); i++) {
            View v = binding.signInButton.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setText(loginText);
                return;
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        // The dialog is created lazily by the show methods, so it may still be null if no sign-in
        // or sign-out has started.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            loginListener = (LoginListener) context;
        } catch (ClassCastException castException) {
            // The cast failure is rethrown with the host class name, so a wrongly wired activity
            // fails at attach time rather than at the first login result.
            throw new ClassCastException(context.getClass().getName() + " must implement LoginListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated and onStart call the presenter field.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater);
        binding.signInButton.setOnClickListener((view) -> onGoogleSignInClicked(view));
        setGooglePlusButtonText(getActivity().getString(R.string.button_title_login_google));
        return binding.getRoot();
    }


    @Override
    public void onDetach() {
        // The dialog is dismissed before the presenter disposes its subscriptions, so no dialog
        // stays on screen after the fragment leaves its activity.
        hideProgressDialog();
        presenter.onDetach();
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.onViewCreated(this);
    }

    @Override
    public void showSignInSuccess() {
        loginListener.onLoginSuccess();

    }

    @Override
    public void showLegalInfo() {
    }

    @Override
    public void showPrivacy() {
    }

    @Override
    public void showSignOutSuccess() {
    }

    @Override
    public void showSignInError(String message, Throwable throwable) {
        loginListener.onLoginError();

        // The message is the presenter's generic error string; the throwable is not used here.
        StyledToastWrapper.showText(requireContext(), getView(), message, StyledToastWrapper.Duration.SHORT);
    }

    @Override
    public void showSigninProgressDialog() {
        // The dialog is created once and reused by sign-in and sign-out. Its message is set on
        // every call, so it always matches the current action.
        if (progressDialog == null && getActivity() != null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        String title = progressDialog.getContext().getString(R.string.login_in_progress);
        progressDialog.setMessage(title);
        progressDialog.show();
    }

    @Override
    public void showSignoutProgressDialog() {
        // Same lazy setup as the sign-in dialog, but with the logging-out message.
        if (progressDialog == null && getActivity() != null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        String title = progressDialog.getContext().getString(R.string.login_logging_out);
        progressDialog.setMessage(title);
        progressDialog.show();
    }
}
