/*
 * Activity with no content view set that starts a given Google sign-in Intent for a result and
 * hands that result to GoogleSignInRepository before closing. launch() wraps the sign-in Intent as
 * an extra; onCreate injects dependencies and starts it once; onActivityResult forwards the result
 * and finishes.
 */
package com.taltatia.zenrorix.repository.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import javax.inject.Inject;

public class HeadlessLoginGoogleActivity extends FragmentActivity {
    @Inject GoogleSignInRepository googleSignInRepository;

    private static final String EXTRA_OPEN_SIGN_IN_INTENT = "open_sign_in_intent";

    public static void launch(Intent signInIntent, Context packageContext) {
        Intent intent = new Intent(packageContext, HeadlessLoginGoogleActivity.class);
        // Needed because packageContext may be a non-Activity context, which cannot start an
        // activity outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_OPEN_SIGN_IN_INTENT, signInIntent);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result reaching this activity is handed to the
        // repository.
        googleSignInRepository.handleGoogleSignInResult(data, resultCode);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDependencyInjection.getComponent(this).inject(this);
        // Skipped when the activity is recreated, so the sign-in screen is not started a second
        // time.
        if (savedInstanceState == null) {
            Intent signInIntent = getIntent().getParcelableExtra(EXTRA_OPEN_SIGN_IN_INTENT);
            // 9001: request code of the sign-in result
            startActivityForResult(signInIntent, 9001);
        }
        Hipster.i("onCreate");
    }
}
