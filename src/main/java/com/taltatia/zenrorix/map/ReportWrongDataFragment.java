/*
 * Dialog that shows a store's logo, address, opening hours and phone, lets the user pick a problem
 * reason and type a suggestion, and then sends the report by email through a share chooser.
 * newInstance puts the store straight into a field, onCreate injects the ImageLoader, and
 * onCreateView fills the view binding from both. onSendClicked builds an HTML body through
 * buildText and starts an ACTION_SEND chooser. The dialog closes itself on cancel, after sending,
 * and whenever it is paused.
 */
package com.taltatia.zenrorix.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.storefinder.StoreInformation;

import de.zenrorix.android.databinding.ReportWrongDataBinding;

import fr.taltatia.android.R;

public class ReportWrongDataFragment extends DialogFragment {

    /**
     * Set by the component in onCreate and first used in onCreateView, so injection has to happen
     * before the view is created.
     */
    ImageLoader imageLoader;

    private ReportWrongDataBinding binding;

    private StoreInformation storeInformation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate rather than later because onCreateView already needs imageLoader.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog returns null when the fragment is embedded instead of shown as a dialog, and
        // the title is then skipped.
        if (getDialog() != null) {
            getDialog().setTitle(R.string.wrongStoreHeader);
        }

        binding = ReportWrongDataBinding.inflate(inflater);
        imageLoader.loadUrl(storeInformation.getLargeLogoUrl(), binding.storeLogo, true);
        binding.addressText.setText(storeInformation.getAddressLine());

        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder text.
        if (TextUtils.isEmpty(storeInformation.getRegularOpeningHours())) {
            binding.openingHoursText.setText(getResources().getString(R.string.noOpeningHours));
        } else {
            // Hours come with HTML breaks, so "Mon 8-20<br/>Sat 8-18" is shown on two lines. Only
            // the exact "<br/>" form is replaced.
            binding.openingHoursText.setText(storeInformation.getRegularOpeningHours().toString().replace("<br/>", "\n"));
        }

        if (TextUtils.isEmpty(storeInformation.getPhone())) {
            binding.phoneText.setText(getString(R.string.noPhoneNumber));
        } else {
            binding.phoneText.setText(storeInformation.getPhone());
        }

        // The reasons come from a string array resource, and the same item layout is used for the
        // closed spinner and its dropdown.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity(), R.array.report_wrong_store_data_reasons, R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        binding.reasonSpinner.setAdapter(adapter);

        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.sendButton.setOnClickListener(this::onSendClicked);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog is already gone when the user returns from the mail
        // app or chooser.
        dismiss();
    }

    private void onCancelClicked(View v) {
        this.dismiss();
    }

    private void onSendClicked(View v) {
        sendMail();
    }

    /**
     * The only path that sets storeInformation, which onCreateView and the mail code read without
     * a null check.
     */
    public static ReportWrongDataFragment newInstance(StoreInformation storeInformation) {
        ReportWrongDataFragment f = new ReportWrongDataFragment();
        f.storeInformation = storeInformation;
        return f;
    }

    /**
     * Builds an HTML body with bold headings for the store, the problem and the suggestion, each
     * followed by its values: title and address, the chosen reason, and the typed suggestion. It
     * ends with the store type id and a sent-from-Android line, with parts separated by the
     * newLineSymbol resource.
     */
    private String buildText() {
        return "<b>" + getString(R.string.feedback_store) + getString(R.string.newLineSymbol) + "</b>" +
                getString(R.string.newLineSymbol) + storeInformation.getTitle() + getString(R.string.newLineSymbol) +
                storeInformation.getAddressLine() + getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + "<b>" + getString(R.string.store_feedback_problem) +
                getString(R.string.newLineSymbol) + "</b>" + binding.reasonSpinner.getSelectedItem().toString() +
                getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + "<b>" + getString(R.string.store_feedback_suggest) +
                getString(R.string.newLineSymbol) + "</b>" + binding.suggestionInput.getText() +
                getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + getString(R.string.wrongStoreIDText) + " " +
                storeInformation.getTypeId() + getString(R.string.newLineSymbol) +
                getString(R.string.newLineSymbol) + getString(R.string.feedback_store_send_by_android) + getString(R.string.newLineSymbol);
    }

    /**
     * EXTRA_EMAIL must be a String array, here holding one recipient from resources. The subject
     * reads "store title - reason". The HTML body is turned into styled text with HtmlCompat in
     * legacy mode before being attached. The dialog is dismissed right after the chooser is
     * started.
     */
    private void sendMail() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.storefeedback_to)});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, storeInformation.getTitle() + " - " + binding.reasonSpinner.getSelectedItem().toString());
        intent.putExtra(android.content.Intent.EXTRA_TEXT, HtmlCompat.fromHtml(buildText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        startActivity(Intent.createChooser(intent, getString(R.string.suggest_title)));
        dismiss();
    }
}
