package com.taltatia.zenrorix.loyaltycards.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.taltatia.zenrorix.navigation.BaseFragmentActivity;

import fr.taltatia.android.R;

/**
 * Sign-in screen shown before the loyalty cards while the user is not logged in. The sign-in
 * itself runs in LoyaltyCardsLoginActivityFragment, which the layout holds; on success the
 * fragment opens the cards and finishes this activity.
 */
public class LoyaltyCardsLoginActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_cards_login);

        final Toolbar toolbar = initToolBar();
        toolbar.setTitle(R.string.loyalty_cards_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24px);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        finish();
    }
}
