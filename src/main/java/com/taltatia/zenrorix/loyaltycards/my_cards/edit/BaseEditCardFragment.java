/*
 * Base fragment for editing a loyalty card: it inflates the layout a subclass chooses, wires the
 * scanner, add and delete buttons, and forwards user actions to the injected
 * EditMyCardContract.Presenter while acting as that presenter's view. The card model is read in
 * onViewCreated, from saved state first and from the arguments otherwise, and written back in
 * onSaveInstanceState under the same key. Scanning runs a camera-permission flow that ends in
 * ScannerActivity, whose result comes back through onActivityResult and goes on to
 * presenter.onScanned. Deletion, updates and title changes reach the hosting activity only when it
 * implements ContainerActions.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import app.util.KeyboardHelper;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardScanned;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import fr.taltatia.android.R;

public abstract class BaseEditCardFragment extends BaseFragment implements EditMyCardContract.View, TrackableScreen {

    /**
     * Shared by all instances; each subclass constructor overwrites it, so it holds the tag of the
     * most recently constructed edit fragment.
     */
    public static String TAG;

    /**
     * Request code for the runtime camera permission, matched again in onRequestPermissionsResult.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;
    /**
     * Request code for ScannerActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SCANNER = 501;

    protected AppCompatEditText cardName;
    protected AppCompatEditText cardNumber;
    protected LinearLayout colorPickers;
    protected View brandImageContainer;

    private ProgressBar progressBar;
    private ImageView brandImage;
    private ImageButton scannerButton;
    private Button addButton;
    private AppCompatTextView title;

    /**
     * Layout resource inflated in onCreateView; a subclass constructor has to set it before the
     * view is created.
     */
    @SuppressWarnings("WeakerAccess")
    int layout;

    @SuppressWarnings("WeakerAccess")
    ImageLoader imageLoader;

    /**
     * Package-private, like imageLoader and trackingEventNotifier, so the members injector can
     * assign it directly; it is used from onViewCreated through onDestroyView, so it must be
     * injected before the view is created.
     */
    @SuppressWarnings("WeakerAccess")
    EditMyCardContract.Presenter presenter;

    /**
     * Last brand colour string passed to setBrandColor, kept even when there is no view yet to
     * tint.
     */
    String currentColor;

    /**
     * The hosting activity when it implements ContainerActions, otherwise null; every use checks
     * for null first.
     */
    private ContainerActions containerActions;

    @SuppressWarnings("WeakerAccess")
    TrackingEventNotifier trackingEventNotifier;

    /**
     * Built during field initialisation through the TrackableScreen default screen(), and returned
     * unchanged by getScreenData.
     */
    private final TrackableScreenData screenData = screen("loyalty_cards_edit_card");

    /**
     * Callbacks the hosting activity can implement to learn about deletion, updates and the title
     * to show.
     */
    public interface ContainerActions {
        void onCardDeleted();

        void onCardUpdated();

        void setTitleText(@StringRes int titleRes);
    }

    /**
     * Click-listener adapters that take the View parameter setOnClickListener needs and forward to
     * the matching handler.
     */
    void onScannerButtonClick(View view) {
        onScannerClick();
    }

    void onAddButtonClick(View view) {
        onUpdateClick();
    }

    void onDeleteButtonClick(View view) {
        onDeleteClick();
    }

    /**
     * Positive button of the delete dialog: it closes the dialog before asking the presenter to
     * delete.
     */
    private void onDeleteDialogConfirmed(DialogInterface dialog, int which) {

        dialog.dismiss();
        presenter.onDeleteConfirmed();
    }

    /**
     * Runs a second camera check through Dexter, and only a grant launches ScannerActivity with
     * REQUEST_CODE_SCANNER; the title argument is the programme id handed to openBarcodeScanner. A
     * denial does nothing, and a rationale request just continues the request without explaining
     * anything.
     */
    private void openScannerWithPermission(String title) {
        Dexter.withContext(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            ScannerActivity.launch(BaseEditCardFragment.this, title, REQUEST_CODE_SCANNER);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // no-op
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                })
                .withErrorListener(
                        e -> Hipster.e(e.toString()).send())
                .onSameThread().check();
    }

    /**
     * Asks for confirmation before deleting; only the positive button reaches the presenter.
     */
    private void onDeleteClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.loyalty_cards_delete_card_message)
                .setTitle(R.string.loyalty_cards_delete_card_title)
                .setPositiveButton(R.string.loyalty_cards_delete_card_positive, this::onDeleteDialogConfirmed)
                .setNegativeButton(R.string.loyalty_cards_delete_card_negative, (dialog, which) -> {
                    dialog.dismiss();
                });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Button colours are set after show() because AlertDialog creates its buttons only when
        // shown, so getButton would return null before that.
        Resources res = getResources();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(res.getColor(com.taltatia.styles.R.color.steel));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(res.getColor(com.taltatia.styles.R.color.steel80));
    }

    /**
     * Entry point of the scan button. With the camera already granted, the presenter is told
     * directly. Otherwise a rationale snackbar is shown whose action requests the permission, or
     * the permission is requested at once; either way the answer arrives in
     * onRequestPermissionsResult.
     */
    private void onScannerClick() {

        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }

        int cameraPermissionAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (cameraPermissionAccess != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                showCameraPermissionSnackBar(activity);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, ZXING_CAMERA_PERMISSION);
            }
        } else {
            presenter.onBarcodeClick();
        }
    }

    /**
     * Takes a View so it can serve as the snackbar action listener.
     */
    private void requestCameraPermission(View view) {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, ZXING_CAMERA_PERMISSION);
    }

    @SuppressLint("WrongConstant")
    private void showAppSettingsSnackBar(Activity activity) {
        Snackbar
                .make(
                        activity.findViewById(com.taltatia.common.R.id.container),
                        R.string.loyalty_cards_request_permission_rationale,
                        Snackbar.LENGTH_LONG)
                .setAction(
                        R.string.loyalty_cards_grant_camera_permission_button,
                        view -> {
                            activity.startActivity(new Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .addCategory(Intent.CATEGORY_DEFAULT)
                                    .setData(Uri.parse("package:" + activity.getPackageName()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                ).show();
    }

    @SuppressLint("WrongConstant")
    private void showCameraPermissionSnackBar(Activity activity) {
        Snackbar
                .make(
                        activity.findViewById(com.taltatia.common.R.id.container),
                        R.string.loyalty_cards_request_permission_rationale,
                        Snackbar.LENGTH_LONG)
                .setAction(R.string.request_scanner_action_text, this::requestCameraPermission)
                .show();
    }

    @Override
    public void close() {
        if (containerActions != null) {
            containerActions.onCardDeleted();
        }
    }

    @Override
    public void disableControls() {
        addButton.setEnabled(false);
    }

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK scan needs extras, or it is dropped; CONTENT and FORMAT then become the
        // barcode and its format, and a scan event is tracked. RESULT_CANCELED is dropped as well,
        // while any other result code reaches onScanned with both values null.
        switch (requestCode) {
            case REQUEST_CODE_SCANNER:
                String barcode = null;
                String format = null;
                if (resultCode == Activity.RESULT_OK) {

                    if (data == null || data.getExtras() == null) {
                        return;
                    }
                    barcode = data.getStringExtra("CONTENT");
                    format = data.getStringExtra("FORMAT");

                    trackingEventNotifier.notifyEvent(new LoyaltyCardScanned());

                } else if(resultCode == Activity.RESULT_CANCELED) {
                    return;
                }

                presenter.onScanned(barcode, format);
                break;

            default:
                break;
        }
    }

    /**
     * The edit fragments are injected through the app component in their onCreate; dagger-android
     * binds no injector for them.
     */
    @Override
    protected void inject() {
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if(context instanceof BaseEditCardFragment.ContainerActions) {
            containerActions = (ContainerActions) context;
        }
    }

    @Override
    public void onCardUpdated() {
        if (containerActions != null) {
            containerActions.onCardUpdated();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The card number, brand image, header, progress bar, scanner and add button are used
        // without null checks, so every layout used here must contain them; the title may be
        // absent because setTitle checks it.
        View rootView = inflater.inflate(layout,
                container, false);
        cardNumber = rootView.findViewById(R.id.cardNumber);
        brandImage = rootView.findViewById(R.id.brandImage);
        brandImageContainer = rootView.findViewById(R.id.loyaltyProgramHeader);
        progressBar = rootView.findViewById(android.R.id.progress);
        scannerButton = rootView.findViewById(R.id.scanner);
        scannerButton.setOnClickListener(this::onScannerButtonClick);

        cardName = rootView.findViewById(R.id.cardName);
        colorPickers = rootView.findViewById(R.id.colorPickers);

        addButton = rootView.findViewById(R.id.addButton);
        addButton.setOnClickListener(this::onAddButtonClick);

        title = rootView.findViewById(com.taltatia.model.R.id.title);

        // not every layout has a delete button
        View deleteButton = rootView.findViewById(R.id.deleteButton);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(this::onDeleteButtonClick);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down first, then the keyboard is hidden for any focused view, and
        // only then does the base class destroy the view.
        presenter.destroy();

        Activity activity = getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                KeyboardHelper.INSTANCE.hideKeyboard(currentFocus);
            }
        }
        super.onDestroyView();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults counts as a denial. After a denial the presenter is told first. If
        // the rationale would no longer be shown, the permission is treated as permanently denied
        // and the settings snackbar is offered; otherwise a plain rationale snackbar appears.
        switch (requestCode) {
            case ZXING_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onBarcodeClick();
                } else {
                    presenter.permissionDenied();
                    Activity activity = getActivity();
                    if(activity == null) {
                        return;
                    }
                    boolean somePermissionPermanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
                    if (somePermissionPermanentlyDenied) {
                        showAppSettingsSnackBar(activity);
                    } else {
                        Snackbar
                                .make(
                                        activity.findViewById(com.taltatia.common.R.id.container),
                                        R.string.loyalty_cards_request_permission_rationale,
                                        Snackbar.LENGTH_LONG)
                                .show();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume.
        if (containerActions != null) {
            containerActions.setTitleText(R.string.loyalty_cards_edit_card);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

        super.onSaveInstanceState(bundle);
        // Saves the presenter's current model so onViewCreated can restore it ahead of the
        // arguments.
        bundle.putParcelable("MY_CARD_VIEW_MODEL", presenter.getMyCardViewModelToSaveInstanceState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        MyCardViewModel myCardViewModel = null;

        // Saved state wins over the arguments, so edits survive recreation; with neither, the
        // presenter never receives onViewCreated.
        if(savedInstanceState != null &&
                savedInstanceState.containsKey("MY_CARD_VIEW_MODEL")) {
            myCardViewModel = savedInstanceState.getParcelable("MY_CARD_VIEW_MODEL");
        } else if (args != null && args.containsKey("MY_CARD_VIEW_MODEL")) {
            myCardViewModel = args.getParcelable("MY_CARD_VIEW_MODEL");
        }

        if(myCardViewModel != null) {
            presenter.onViewCreated(this, myCardViewModel);
        }
    }

    @Override
    public void openBarcodeScanner(String programId) {
        // The Dexter check runs on the calling main thread. Through onSameThread, its callbacks,
        // including the scanner launch, run on that thread as well.
        if (getActivity() == null) {
            return;
        }
        openScannerWithPermission(programId);
    }

    @Override
    public void setBrandColor(String brandColorString) {

        // The colour is stored before the view check, so a call made while there is no view only
        // records it.
        currentColor = brandColorString;

        View view = getView();

        if (view == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. White,
        // e.g. "#FFFFFF", tints the separator light grey and leaves the header alone; any other
        // colour, e.g. "#FF0000", is multiplied onto the header background.
        int brandColor = Color.parseColor(currentColor);
        if (brandColor == Color.WHITE) {
            // Set default grey color for brandColor = "#FFFFFF"
            TaltatiaDrawableCompat.setColorFilter(
                    view.findViewById(R.id.loyaltyProgramSeparator).getBackground(),
                    Color.LTGRAY,
                    TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);
        } else {
            brandImageContainer.getBackground()
                    .setColorFilter(new PorterDuffColorFilter(brandColor, PorterDuff.Mode.MULTIPLY));
        }
    }

    @Override
    public void setCardNumber(String cardNumberString) {
        cardNumber.setText(cardNumberString);
    }

    @Override
    public void setImageUrl(String url) {
        imageLoader.loadUrl(url, brandImage, null, null, null, true, null, false);
    }

    @Override
    public void setTitle(String title) {
        if(this.title != null) {
            this.title.setText(title);
        }
    }

    @Override
    public void showCardNumberError() {
        cardNumber.setError(getString(R.string.loyalty_cards_card_number_required_error));
    }

    @Override
    public void showError(String error) {
        StyledToastWrapper.showText(requireActivity(), getView(), error, StyledToastWrapper.Duration.LONG);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter's calls for name, colour and colour pickers are ignored here, so a subclass
     * that does not override them never shows that data.
     */
    @Override
    public void setCardName(String myCardName) {
        // no-op
    }

    @Override
    public void setColorOfImage(String currentColor) {
        // no-op
    }

    @Override
    public void setColorOfImage(String loyaltyOnColor, String loyaltyOffColor) {
        // no-op
    }

    @Override
    public void setSelectedColor(String color) {
        // no-op
    }

    /**
     * The add button lands here; without an override it does nothing.
     */
    protected void onUpdateClick() {
        // no-op
    }

    @Override
    public void generateColorPickers(String[] colors) {
        // no-op
    }

    @Override
    public void showCardNameError() {
        // no-op
    }

    /**
     * Each of these delegates to the matching TrackableScreen default.
     */
    @Override
    public TrackableScreenData dialog(String dialogName) {
        return TrackableScreen.super.dialog(dialogName);
    }

    @Override
    public String getScreenName() {
        return TrackableScreen.super.getScreenName();
    }

    @Override
    public TrackableScreenData screen(String screenName) {
        return TrackableScreen.super.screen(screenName);
    }

    @Override
    public TrackableScreenData stableIds(String stableIds) {
        return TrackableScreen.super.stableIds(stableIds);
    }
}
