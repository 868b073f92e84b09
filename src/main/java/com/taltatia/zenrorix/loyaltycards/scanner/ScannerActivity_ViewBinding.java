/*
 * Binds a ScannerActivity to its views: the constructor finds the content frame and tooltip under
 * a root view and stores them in the activity's fields. It also makes clicks on the manual-input
 * view call the activity's manualInput, and unbind undoes all of this once.
 */
package com.taltatia.zenrorix.loyaltycards.scanner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.zenrorix.android.R;

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    private View manualInputView;

    /**
     * Takes the window's decor view as the root, so the activity's layout must already be set
     * before this runs.
     */
    public ScannerActivity_ViewBinding(ScannerActivity target) {

        this(target, target.getWindow().getDecorView());

    }

    public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
        this.target = target;

        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'",
                ViewGroup.class);
        target.toolTip = Utils.findRequiredViewAsType(source, R.id.toolTip, "field 'toolTip'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.manualInput, "method 'manualInput'");
        manualInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manualInput();
            }
        });

    }

    @Override
    public void unbind() {
        ScannerActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw.
        this.target = null;

        target.contentFrame = null;
        target.toolTip = null;

        manualInputView.setOnClickListener(null);
        manualInputView = null;

    }
}
