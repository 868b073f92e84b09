/*
 * Loads one loyalty card on a background scheduler, delivers it on the UI scheduler, and turns it
 * into view calls: hide the spinner, show the brand image, color and brochures link, then ask the
 * view to draw the card number as a barcode or QR code sized from the screen width. Loading starts
 * from either onViewCreated overload, by card id or by card number plus program id, and both feed
 * the same success and error handlers. Subscriptions live in a CompositeDisposable that
 * onDestroyView disposes and nulls, so the next onViewCreated must rebuild it. The last loaded
 * model is kept for the brochures click.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.taltatia.api.staticweb.domain.model.ParticipatingRetailer;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import com.google.zxing.BarcodeFormat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCardDetailPresenter implements MyCardDetailContract.Presenter {

    /**
     * Pixel width of the default display, read once at construction; every code image size is a
     * fraction of it.
     */
    private final int screenWidth;
    private final SchedulersProvider schedulersProvider;
    private final MyCardDetailContract.Interactor interactor;
    /**
     * Not final: onDestroyView disposes and clears it, and each onViewCreated creates a fresh one
     * when it is null.
     */
    private CompositeDisposable compositeDisposable;
    private MyCardViewModel myCardViewModel;
    private MyCardDetailContract.View view;

    MyCardDetailPresenter(final Context context, final MyCardDetailContract.Interactor interactor,
                          final SchedulersProvider schedulersProvider) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.screenWidth = getScreenWidth(context);
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Bar codes are 70% as tall as they are wide; with a 1080 px screen the width is 810 and the
     * height is (int) 567.0 = 567.
     */
    private int getBarCodeHeight() {
        return (int) (getBarCodeWidth() * 0.7);
    }

    private int getBarCodeWidth() {
        return (int) (screenWidth * 0.75);
    }

    private void getMyCard(final String cardId) {
        Disposable disposable = interactor.getMyCard(cardId)
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(
                        this::showCardViewModel,
                        this::showCardFetchError
                );
        compositeDisposable.add(disposable);
    }

    /**
     * QR codes are square, so only a width is needed; a 1080 px screen gives 756.
     */
    private int getQrCodeWidth() {
        return (int) (screenWidth * 0.7);
    }

    /**
     * If no WindowManager is returned, the metrics stay unset and the width is 0, which makes
     * every code size 0.
     */
    private int getScreenWidth(final Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    private void showCardFetchError(final Throwable throwable) {
        if (view != null) {
            view.hideProgress();
            view.showError(throwable.getMessage());
        }
        // The failure is logged even when no view is attached to show it.
        Hipster.e(throwable, "getMyCardFailed");
    }

    private void showCardViewModel(final MyCardViewModel myCard) {
        if (view == null) return;

        view.hideProgress();
        updateView(myCard);

        BarcodeFormat barcodeFormat = null;
        // Compares the model's format string with enum constant names exactly, so "EAN_13" selects
        // EAN_13, while "ean13" or null leaves barcodeFormat null and no image is requested.
        for (BarcodeFormat format : BarcodeFormat.values()) {
            if (format.name().equals(myCard.getBarcodeFormat())) {
                barcodeFormat = format;
                break;
            }
        }

        if (barcodeFormat != null) {
            int width;
            int height;
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                width = getQrCodeWidth();
                height = width;
            } else {
                width = getBarCodeWidth();
                height = getBarCodeHeight();
            }
            view.generateCodeImage(myCard.getCardNumber(), barcodeFormat, width, height);
        }
    }

    private void updateView(final MyCardViewModel myCard) {
        // Stored so that onShowBrochuresClicked can read the participating retailers later.
        myCardViewModel = myCard;

        if (view == null) return;

        // Custom cards get neither the remote image nor the brochures link; the brand color
        // applies to every card.
        if (!myCardViewModel.isCustomCard()) {
            String imageUrl = myCardViewModel.getImageUrl();
            view.setImageUrl(imageUrl);
            view.showBrochuresLink();
        }

        view.setBrandColor(myCardViewModel.getImageBgColor());
    }

    @Override
    public void onDestroyView() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    @Override
    public void onShowBrochuresClicked() {
        // Ignored until a card has loaded; only the first participating retailer's name is passed
        // on.
        if (myCardViewModel == null) return;

        List<ParticipatingRetailer> participatingRetailers = myCardViewModel.getParticipatingRetailers();
        if (!participatingRetailers.isEmpty()) {
            view.showCardBrochures(participatingRetailers.get(0).getName());
        }
    }

    @Override
    public void onViewCreated(MyCardDetailContract.View view, String cardId) {
        this.view = view;
        // A prior onDestroyView leaves this null, so a recreated view on the same presenter needs
        // a new container before subscribing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        getMyCard(cardId);
    }

    @Override
    public void onViewCreated(MyCardDetailContract.View view, String cardNumber, String loyaltyProgramId) {
        this.view = view;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        Disposable disposable = interactor.getMyNonCustomCard(cardNumber, loyaltyProgramId)
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(
                        this::showCardViewModel,
                        this::showCardFetchError
                );

        compositeDisposable.add(disposable);
    }
}
