/*
 * Shows a web page from a URL and hands store links off to external apps. The URL travels through
 * the arguments bundle from newInstance, is read in onCreate after injection and is loaded in
 * onCreateView, where a WebViewClient watches navigation. Play Store links get the
 * installation-or-session id substituted in and stored in shared preferences before an ACTION_VIEW
 * intent starts. Samsung store links start unchanged. A startedIntent flag, cleared in
 * onPageFinished and onResume, stops one navigation from launching a store twice.
 */
package com.taltatia.common.installation.in_app_message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import javax.inject.Inject;

import fr.taltatia.android.R;

/**
 * Fragment showing a blocking in-app message, loaded from the given url in a WebView.
 * Store links opened by the page are forwarded to the market or Samsung app store.
 */
public class BlockingInAppMessageDialogFragment extends Fragment {

	/**
	 * These are the preference key and file name under which the id last put into a Play Store
	 * link is stored.
	 */
	public static final String KEY_INSTALLATION_ID_PASS_PARAMETER = "KEY_INSTALLATION_ID_PASS_PARAMETER";

	public static final String PREF_INSTALL_PARAMS_OLD = "PREF_INSTALL_PARAMS";

	private WebView mWebView;
	private String mUrl;
	private ProgressBar mProgressBar;
	/**
	 * mIsWebViewLoaded lets onResume show the page again after a return from the store.
	 * startedIntent stays true from a store launch until the next page finish or resume.
	 */
	private boolean mIsWebViewLoaded = false;
	private boolean startedIntent = false;

	@Inject
	InstallationManager mInstallationManager;

	/**
	 * Factory method for creating this fragment
	 *
	 * @param url The server url that gives content (html page)
	 */
	public static BlockingInAppMessageDialogFragment newInstance(String url) {
		BlockingInAppMessageDialogFragment f = new BlockingInAppMessageDialogFragment();

		Bundle args = new Bundle();
		args.putString("url", url);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get injector
		AppDependencyInjection.getComponent(requireActivity()).inject(this);
		// requireArguments throws if the fragment was created without an arguments bundle, so
		// instances should come from newInstance.
		mUrl = requireArguments().getString("url");
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.block_popup_view, container, false);

		mProgressBar = view.findViewById(R.id.progress);
		mWebView = view.findViewById(R.id.webview);

		mProgressBar.setVisibility(View.VISIBLE);
		mWebView.loadUrl(mUrl);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mProgressBar.setVisibility(View.GONE);
				mWebView.setVisibility(View.VISIBLE);
				mIsWebViewLoaded = true;
				if (url.contains("samsungapps://ProductDetail/")) { // Reload the original page instead of the store url
					mWebView.loadUrl(mUrl);
				}
				startedIntent = false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Both this callback and shouldOverrideUrlLoading can see the same store URL. The
				// startedIntent check in the start methods keeps the second call from launching
				// another activity.
				if (url.contains("market://details?")) {
					startMarketplaceIntent(url);
				}
				if (url.contains("samsungapps://ProductDetail/")) {
					startSamsungAppStore(url);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Open market links in the store app instead of the WebView
				if (url.contains("market://details?")) {
					startMarketplaceIntent(url);
					return true;
				}
				if (url.contains("samsungapps://ProductDetail/")) {
					startSamsungAppStore(url);
					// Returning false lets the WebView load the Samsung URL as well, which is why
					// onPageFinished reloads mUrl when it sees that URL.
					return false;
				}
				return false;
			}

			@SuppressLint("ApplySharedPref")
			private void startMarketplaceIntent(String url) {
				mProgressBar.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
				String installId = mInstallationManager.getInstallationOrSessionId();
				// Both the literal placeholder and its percent-encoded form are replaced. For
				// example, "...referrer=%3CinstallId%3E" with id "abc" becomes "...referrer=abc".
				String marketplaceUrl = url.replace("<installId>", installId).replace("%3CinstallId%3E", installId);

				Activity activity = getActivity();
				if (activity != null) {
					// When the fragment has no activity, the id is not stored.
					activity.getSharedPreferences(PREF_INSTALL_PARAMS_OLD,
							Context.MODE_PRIVATE)
							.edit()
							.putString(KEY_INSTALLATION_ID_PASS_PARAMETER, installId)
							.apply();
				}

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketplaceUrl));
				Hipster.d("MarketplaceUrl is: %s", marketplaceUrl);
				//Protect the app against opening the playstore twice
				if (!startedIntent) {
					try {
						// A missing handler app is only logged. The progress bar then stays
						// visible with the WebView hidden until onPageFinished or onResume shows
						// the page again.
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Hipster.d("No activity for %s", marketplaceUrl);
					}
				}

				startedIntent = true;
			}

			private void startSamsungAppStore(String url) {
				mProgressBar.setVisibility(View.VISIBLE);
				mWebView.setVisibility(View.GONE);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				//Protect the app against opening the samsung app store from redirect twice
				if (!startedIntent) {
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Hipster.d("No activity for %s", url);
					}
				}
				startedIntent = true;
			}
		});
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		return view;
	}

	@Override
	public void onResume() {
		// Returning from the store clears the flag so a later tap can launch it again. The page is
		// made visible only if it finished loading at least once.
		startedIntent = false;
		if (mIsWebViewLoaded) {
			mProgressBar.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

}
