/*
 * Collects a store's name, address and comment and hands them as an HTML mail to an app the user
 * picks, then closes. onCreate must run before the send button works, because it sets the three
 * inputs that onSendClicked, buildText and sendMail read. The screen finishes right after it opens
 * the chooser, so it does not wait for the mail to be sent.
 */
package com.taltatia.zenrorix.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import com.taltatia.zenrorix.navigation.BaseFragmentActivity;

import fr.taltatia.android.R;

/**
 * Lets the user suggest a store that the store finder does not know yet. Like the wrong-data
 * report, the suggestion goes out as a mail to the store feedback address.
 */
public class ReportNewStoreActivity extends BaseFragmentActivity {

    /**
     * Read only when Send is tapped, so the mail carries what the user typed last.
     */
    private EditText storeNameInput;
    private EditText storeAddressInput;
    private EditText commentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_new_store);

        final Toolbar toolbar = initToolBar();
        toolbar.setTitle(R.string.report_new_store_title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24px);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        storeNameInput = findViewById(R.id.reportNewStoreName);
        storeAddressInput = findViewById(R.id.reportNewStoreAddress);
        commentInput = findViewById(R.id.reportNewStoreComment);
        findViewById(R.id.reportNewStoreSendButton).setOnClickListener(this::onSendClicked);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * A store without a name can't be looked up, so the name is the one field that must be set.
     */
    private void onSendClicked(View view) {
        // TextUtils.isEmpty is true only for null or length 0, so a name of just spaces passes,
        // e.g. " ".
        if (TextUtils.isEmpty(storeNameInput.getText())) {
            storeNameInput.setError(getString(R.string.report_new_store_name_missing));
            return;
        }
        sendMail();
    }

    private String buildText() {
        // Each of the three sections is a bold label, a line break, the typed text and two more
        // breaks. An empty address or comment still leaves its label in the mail.
        return "<b>" + getString(R.string.report_new_store_name) + getString(R.string.newLineSymbol) + "</b>" +
                storeNameInput.getText() + getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + "<b>" + getString(R.string.report_new_store_address) +
                getString(R.string.newLineSymbol) + "</b>" + storeAddressInput.getText() +
                getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + "<b>" + getString(R.string.store_feedback_suggest) +
                getString(R.string.newLineSymbol) + "</b>" + commentInput.getText() +
                getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + getString(R.string.feedback_store_send_by_android) + getString(R.string.newLineSymbol);
    }

    private void sendMail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The HTML type lets mail apps keep the bold labels. EXTRA_EMAIL takes an array of
        // addresses, here the single store feedback address.
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.storefeedback_to)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_new_store_title) + " - " + storeNameInput.getText());
        // fromHtml turns the <b> tags into bold spans, so the body is sent as styled text rather
        // than raw tags.
        intent.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(buildText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        startActivity(Intent.createChooser(intent, getString(R.string.suggest_title)));
        // Finishing here closes the screen even if the user backs out of the chooser, and the
        // typed fields are lost.
        finish();
    }
}
