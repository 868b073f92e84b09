/*
 * Shows a live camera barcode scanner and hands the decoded content back to the fragment that
 * launched it as an activity result. launch passes an optional toolbar title, and onCreate builds
 * the layout, adds a ZXingScannerView and gives the injected presenter any StateModel saved
 * earlier. The presenter drives the screen through the ScannerContract.View methods: it starts the
 * camera, shows or hides the tooltip, and calls finish(content, format) once handleResult forwards
 * a decoded barcode. onCreate calls presenter.onCreate, so the presenter field must already be
 * injected at that point.
 */
package com.taltatia.zenrorix.loyaltycards.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.google.zxing.Result;

import fr.taltatia.android.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseFragmentActivity implements ScannerContract.View, ZXingScannerView.ResultHandler {

    ScannerContract.Presenter presenter;

    private ZXingScannerView scannerView;
    private TextView toolTip;

    /**
     * Click handler for the manual input button, wired up in onCreate.
     */
    void onManualInputClicked(View v) {
        manualInput();
    }

    /**
     * Toolbar navigation handler; it cancels with no result data.
     */
    void onBackClicked(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The fragment receives the result in its onActivityResult under requestCode. The title goes
     * under the same key that onCreate reads to replace the default toolbar title.
     */
    public static void launch(Fragment fragment, String title, int requestCode) {
        Intent in = new Intent(fragment.getActivity(), ScannerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SCNANNER_TITLE_KEY", title);
        in.putExtras(bundle);
        fragment.startActivityForResult(in, requestCode);
    }

    /**
     * Reports RESULT_CANCELED but adds MANUAL_INPUT_CLICKED = true, so the caller can tell a
     * request for manual entry from a back press. The launch extras, such as the title, are copied
     * into the result.
     */
    private void manualInput() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            bundle = new Bundle();
        bundle.putBoolean("MANUAL_INPUT_CLICKED", true);
        setResult(RESULT_CANCELED, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void finish(String content, String format) {
        // getExtras can be null when the activity was started without extras; using a fresh Bundle
        // keeps the result shape the same either way.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            bundle = new Bundle();
        bundle.putString("CONTENT", content);
        bundle.putString("FORMAT", format);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        // The no-argument Activity.finish closes the screen after RESULT_OK with CONTENT and
        // FORMAT has been set.
        finish();
    }

    @Override
    public void handleResult(Result result) {
        // The format is passed as the BarcodeFormat constant's name, for example "QR_CODE", not as
        // the enum value itself.
        presenter.handleResult(result.getText(), result.getBarcodeFormat().name());
    }

    @Override
    public void hideTooltip() {
        // Only the alpha is animated, so the tooltip keeps its place in the layout while
        // invisible.
        toolTip.animate().alpha(0.0f).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.contentFrame);

        toolTip = (TextView) findViewById(R.id.toolTip);

        findViewById(R.id.manualInput).setOnClickListener(this::onManualInputClicked);

        Toolbar toolbar = initToolBar();
        // This is the default title, and it is replaced below only when the launch extras hold a
        // non-null title.
        toolbar.setTitle(R.string.loyalty_cards_scanner_title);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("SCNANNER_TITLE_KEY")) {
            String title = extras.getString("SCNANNER_TITLE_KEY");
            if (title != null) {
                toolbar.setTitle(title);
            }
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Programmatically initialize the scanner view
        scannerView = new ZXingScannerView(this);
        // The scanner view is created in code and placed inside contentFrame rather than inflated
        // from the layout.
        contentFrame.addView(scannerView);

        // try to restore previously saved state
        StateModel stateModel = null;
        // The key exists only if onSaveInstanceState ran before a recreation; otherwise the
        // presenter receives null and starts fresh.
        if (savedInstanceState != null && savedInstanceState.containsKey("STATE_MODEL_KEY")) {
            stateModel = savedInstanceState.getParcelable("STATE_MODEL_KEY");
        }

        presenter.onCreate(this, stateModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped before the presenter is told about the pause.
        scannerView.stopCamera();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set on every resume so decoded results reach handleResult; the camera
        // itself starts only when the presenter calls startCamera.
        scannerView.setResultHandler(this);
        presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so that it is part of the saved bundle, under the key onCreate looks
        // for.
        outState.putParcelable("STATE_MODEL_KEY", presenter.getStateModel());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showTooltip() {
        toolTip.animate().alpha(1.0f).start();
    }

    @Override
    public void startCamera(int cameraId) {
        scannerView.startCamera(cameraId);
    }
}
