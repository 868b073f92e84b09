/*
 * Shared base for the fragments that collect a new loyalty card, serving as the view side of a
 * NewCardContract presenter. Each subclass sets the layout id and TAG in its constructor.
 * onCreateView inflates that layout and binds the common widgets, onViewCreated passes the
 * presenter this view plus any LoyaltyProgramViewModel from the arguments, and onDestroyView
 * destroys the presenter. Scanning runs presenter.onBarcodeClick, then openScanner, a Dexter
 * camera-permission check and ScannerActivity; the scan comes back through onActivityResult to
 * presenter.onScanned. Navigation requests go to the host's ContainerActions while it is attached.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltatia.common.R;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity;
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardScanned;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import javax.inject.Inject;

abstract public class BaseNewCardFragment extends Fragment implements NewCardContract.View{

    /**
     * Lets onActivityResult pick the scanner's result out of any other result delivered to this
     * fragment.
     */
    private static final int REQUEST_CODE_SCANNER = 0x1F5;
    /**
     * Being static, it holds whatever the most recently constructed subclass assigned; the host
     * reads it as the transaction and back-stack tag right after creating the fragment.
     */
    public static String TAG;

    /**
     * Set only when the host implements ContainerActions and cleared in onDestroy, so each use
     * checks for null.
     */
    protected ContainerActions containerActions;

    protected AppCompatEditText cardNumber, cardName;
    private ProgressBar progress;
    protected ImageView brandImage;
    private ImageButton scannerButton;
    protected View brandImageContainer;
    private AppCompatTextView title;
    protected LinearLayout colorPickers;
    /**
     * The subclass constructor must assign this before onCreateView inflates it.
     */
    protected int layoutResourceId;

    @Inject
    NewCardContract.Presenter presenter;

    @Inject
    ImageLoader imageLoader;

    @Inject
    TrackingEventNotifier trackingEventNotifier;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActions) {
            containerActions = (ContainerActions) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass layout must contain the scanner view, because its click listener is set
        // straight away; the other lookups yield null for ids the layout lacks.
        View root = inflater.inflate(layoutResourceId, container, false);
        brandImage = root.findViewById(fr.taltatia.android.R.id.brandImage);
        cardNumber = root.findViewById(fr.taltatia.android.R.id.cardNumber);
        progress = root.findViewById(android.R.id.progress);
        brandImageContainer = root.findViewById(fr.taltatia.android.R.id.loyaltyProgramHeader);
        cardName = root.findViewById(fr.taltatia.android.R.id.cardName);
        scannerButton = root.findViewById(fr.taltatia.android.R.id.scanner);
        scannerButton.setOnClickListener(this::onScannerButtonClick);
        colorPickers = root.findViewById(fr.taltatia.android.R.id.colorPickers);
        title = root.findViewById(com.taltatia.model.R.id.title);
        return root;
    }

    private void onScannerButtonClick(View v) {
        onBarcodeClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        containerActions = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (containerActions != null) {
            containerActions.setTitleText(fr.taltatia.android.R.string.loyalty_cards_add_card);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        LoyaltyProgramViewModel cardViewModel = null;
        // The key matches the one EnterNewCardDetailsFragment.newInstance writes; without it the
        // presenter receives null.
        if (arguments != null && arguments.containsKey("AVAILABLE_CARD_VIEW_MODEL")) {
            cardViewModel = arguments.getParcelable("AVAILABLE_CARD_VIEW_MODEL");
        }
        presenter.onViewCreated(this, cardViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left alone once the super call has run.
        if (requestCode != REQUEST_CODE_SCANNER) {
            return;
        }

        String cardNumber = null;
        String barcodeFormatString = null;

        // With RESULT_OK the scanned content and format come from the extras and the field error
        // is cleared. RESULT_OK without extras, or RESULT_CANCELED, stops here without telling the
        // presenter. Any other result code reaches onScanned with both values null.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            cardNumber = data.getStringExtra("CONTENT");
            barcodeFormatString = data.getStringExtra("FORMAT");
            this.cardNumber.setError(null);
            trackingEventNotifier.notifyEvent(new LoyaltyCardScanned());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        presenter.onScanned(cardNumber, barcodeFormatString);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Tolerates a call when the progress view has not been bound.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void openScanner(final String title) {
        // The permission check runs on the calling main thread. onSameThread makes Dexter deliver
        // the listener callbacks on that same thread.
        if (getActivity() == null) {
            return;
        }
        requestCameraAndScan(title);
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.cardNumber.setText(cardNumber);
    }

    @Override
    public void showCardNumberError() {
        cardNumber.setError(getString(fr.taltatia.android.R.string.loyalty_cards_card_number_required_error));
    }

    @Override
    public void showCardNameError() {
    }

    @Override
    public void generateColorPickers(String[] colors) {
    }

    @Override
    public void setImageUrl(String url) {
    }

    @Override
    public void setSelectedColor(String color) {
    }

    @Override
    public void showMyCardsScreen() {
        if (containerActions != null) {
            containerActions.showMyCardsScreen();
        }
    }

    @Override
    public void showCardDetailsScreen(String cardCode) {
        if (containerActions != null) {
            containerActions.showCardDetailsScreen(cardCode);
        }
    }

    @Override
    public void setAuthenticationMethod(String authenticationMethod) {
        // Either view may be missing from a subclass layout. The method label is put into the
        // prompt string and also becomes the number field's hint.
        if (title != null) {
            title.setText(getContext().getString(fr.taltatia.android.R.string.loyalty_cards_authentication_prompt,
                    authenticationMethod));
        }
        if (cardNumber != null) {
            cardNumber.setHint(authenticationMethod);
        }
    }

    @SuppressLint("WrongConstant")
    private void onPermissionDenied() {
        // The presenter is told first, even when the fragment is detached and no snackbar can be
        // shown.
        presenter.permissionDenied();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // After an ordinary denial this is true, so a plain explanation is shown. It is false once
        // the user has chosen not to be asked again; then only the system settings screen can
        // grant the camera.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Snackbar.make(activity.findViewById(R.id.container),
                    fr.taltatia.android.R.string.loyalty_cards_request_permission_rationale,
                    Snackbar.LENGTH_LONG)
                    .show();
        } else {
            showAppSettingsSnackBar(activity);
        }
    }

    @SuppressLint("WrongConstant")
    private void onShowPermissionRationale(final PermissionToken token) {
        // requireActivity throws when the fragment is not attached, so a late Dexter callback is
        // dropped here.
        if (!isAdded()) {
            return;
        }

        FragmentActivity activity = requireActivity();
        View container = activity.findViewById(R.id.container);
        Snackbar snackbar = Snackbar.make(container,
                fr.taltatia.android.R.string.loyalty_cards_request_permission_rationale,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(fr.taltatia.android.R.string.loyalty_cards_grant_camera_permission_button,
                view -> token.continuePermissionRequest());
        snackbar.show();
    }

    @SuppressLint("WrongConstant")
    private void showAppSettingsSnackBar(Activity activity) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.container),
                fr.taltatia.android.R.string.loyalty_cards_request_permission_rationale,
                Snackbar.LENGTH_LONG);

        snackbar.setAction(fr.taltatia.android.R.string.loyalty_cards_grant_camera_permission_button, view -> {
            // Opens this app's details page in system settings. NEW_TASK, NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep that page out of this task's back stack and out of the
            // recents list.
            Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setData(Uri.parse("package:" + activity.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            activity.startActivity(intent);
        });
        snackbar.show();
    }

    private void requestCameraAndScan(final String title) {
        // A grant launches ScannerActivity for a result under REQUEST_CODE_SCANNER, which returns
        // to onActivityResult. Denial and rationale go to the private handlers above, and Dexter
        // errors are logged through Hipster and sent.
        Dexter.withContext(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        ScannerActivity.launch(BaseNewCardFragment.this, title, REQUEST_CODE_SCANNER);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        BaseNewCardFragment.this.onPermissionDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        onShowPermissionRationale(token);
                    }
                })
                .withErrorListener(error -> Hipster.e(error.toString()).send())
                .onSameThread()
                .check();
    }

    private void onBarcodeClick() {
        // Clicks after detachment are dropped, so neither the presenter nor openScanner runs for a
        // fragment without an activity.
        if (!isAdded()) {
            return;
        }
        presenter.onBarcodeClick();
    }

    /**
     * Implemented by the host activity; AddCardActivity uses these calls to set its toolbar title,
     * to finish, or to move on to the card details screen.
     */
    public interface ContainerActions {
        void setTitleText(int id);

        void showMyCardsScreen();

        void showCardDetailsScreen(String cardCode);
    }
}
