/*
 * Loads the page named by the privacy_url string resource into a web view inside a dialog whose
 * window is stretched to match its parent on both axes. onCreateView inflates the layout through
 * the S1 binding, configures the web view and hands link navigation to the OptOutHandler. The
 * optOutHandler field must be set before any navigation happens, or the getter throws. A click on
 * binding.w dismisses the dialog.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.b;
import androidx.fragment.app.c;

import com.taltatia.zenrorix.tracking.OptOutHandler;

import dagger.android.support.a;

import de.zenrorix.android.c.S1;

import fr.taltatia.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen dialog showing the privacy page in a web view.
 */
public final class PrivacyDialogFragment extends b {

    /**
     * Public so it can be written without the setter. It stays null until set, and
     * getOptOutHandler turns that null into an exception.
     */
    public OptOutHandler optOutHandler;

    /**
     * Assigned in onCreateView and read later by the web view callbacks, so those callbacks rely
     * on the view having been created.
     */
    private S1 binding;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.a(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = S1.a(inflater, container, false);
        WebView webView = binding.x;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, including pages reached later, so binding.y
                // stays gone after the first load.
                binding.y.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The handler's boolean decides the load: true stops the web view from loading the
                // URL, and false lets the web view load it itself.
                OptOutHandler optOutHandler = getOptOutHandler();
                c activity = requireActivity();
                return optOutHandler.handleUrl(url, activity);
            }
        });
        webView.loadUrl(getString(R.string.privacy_url));

        binding.w.setOnClickListener(v -> dismiss());

        return binding.d();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Applied after super.onStart and skipped without error when either the dialog or its
            // window is null.
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public final OptOutHandler getOptOutHandler() {
        OptOutHandler optOutHandler = this.optOutHandler;
        if (optOutHandler != null) {
            return optOutHandler;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("optOutHandler");
            throw null;
        }
    }

    public final void setOptOutHandler(OptOutHandler optOutHandler) {
        Intrinsics.checkNotNullParameter(optOutHandler, "<set-?>");
        this.optOutHandler = optOutHandler;
    }
}
