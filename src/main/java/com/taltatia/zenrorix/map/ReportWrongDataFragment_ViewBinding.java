/*
 * Finds the eight views of a ReportWrongDataFragment's report form under one root view and writes
 * them into the fragment's fields, and unbind sets those fields back to null. Every lookup is
 * required: if the layout lacks any of these ids, the constructor fails with a message naming the
 * missing field, so the layout and the fields must change together.
 */
package com.taltatia.zenrorix.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.zenrorix.android.R;

public class ReportWrongDataFragment_ViewBinding implements Unbinder {
    private ReportWrongDataFragment target;

    /**
     * There is no single-argument constructor here, so the caller passes the fragment's inflated
     * root, and ids are searched only beneath that view.
     */
    public ReportWrongDataFragment_ViewBinding(ReportWrongDataFragment target,
                                               View source) {
        this.target = target;

        target.publisherIconImageView = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresPublisherIconImageView, "field 'publisherIconImageView'",
                ImageView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresAddressTextView, "field 'addressTextView'",
                TextView.class);
        target.openingHoursTextView = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresOpeningHoursTextView, "field 'openingHoursTextView'",
                TextView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.reportWrongStoresPhoneTextView,
                "field 'phoneTextView'", TextView.class);
        target.reasonSpinner = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresReasonSpinner, "field 'reasonSpinner'", Spinner.class);
        target.cancelButton = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresCancelButton, "field 'cancelButton'", Button.class);
        target.reportButton = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresReportButton, "field 'reportButton'", Button.class);
        target.suggestionEditText = Utils.findRequiredViewAsType(source,
                R.id.reportWrongStoresSuggestionEditText, "field 'suggestionEditText'",
                EditText.class);
    }

    /**
     * Can run only once per binding: target is nulled before the fields, so a second call throws
     * IllegalStateException instead of clearing anything.
     */
    @Override
    public void unbind() {
        ReportWrongDataFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all eight fields drops the fragment's references to its old views.
        target.publisherIconImageView = null;
        target.addressTextView = null;
        target.openingHoursTextView = null;
        target.phoneTextView = null;
        target.reasonSpinner = null;
        target.cancelButton = null;
        target.reportButton = null;
        target.suggestionEditText = null;

    }
}
