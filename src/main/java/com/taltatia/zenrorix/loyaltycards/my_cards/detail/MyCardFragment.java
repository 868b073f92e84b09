/*
 * Shows one loyalty card's detail screen and acts as the View for the detail presenter. The
 * arguments set by one of the two newInstance methods decide, in onViewCreated, whether the
 * presenter loads by card id or by card number and program id. The presenter then calls back to
 * hide the spinner, tint and fill the header, reveal the brochures button, and request a code
 * image, which is encoded with ZXing into a bitmap 150 ms later through a Handler. onDestroyView
 * cancels the pending render and releases the presenter's subscriptions. The brochures button
 * opens a search for the card's first participating retailer.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.searchv2.SearchActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import fr.taltatia.android.R;

import java.util.EnumMap;
import java.util.Map;

public class MyCardFragment extends Fragment implements MyCardDetailContract.View {

    public static final String TAG = "MY_CARD_FRAGMENT";

    private static final String ID = "MY_CARD_VIEW_MODEL_ID";
    private static final String LOYALTY_CARD_NUMBER = "MY_CARD_VIEW_LOYALTY_CARD_NUMBER";
    private static final String LOYALTY_PROGRAM_ID = "MY_CARD_VIEW_LOYALTY_PROGRAM_ID";

    /**
     * Package-private rather than private so the members injector can set them directly; both are
     * filled in onCreate before any view exists.
     */
    ImageLoader imageLoader;
    MyCardDetailContract.Presenter presenter;
    /**
     * Created on the first generateCodeImage call and bound to the calling thread's looper; used
     * to delay rendering of the code image.
     */
    private Handler handler;
    private Runnable barcodeRunnable;
    private TextView placeHolderText;
    private ImageView brandImage;
    private View brandImageContainer;
    private ProgressBar progressBar;
    private ImageView code;
    private Button showBrochuresButton;
    /**
     * Set only when the host Activity implements ContainerActions; otherwise onResume does nothing
     * with it.
     */
    private ContainerActions containerActions;

    interface ContainerActions {
        void clearTitleText();
    }

    /**
     * The card number is always shown as text; the image is replaced only if encoding produced a
     * bitmap, so a failed encode leaves any earlier image in place.
     */
    private void renderCodeImage(final String cardNumber, final BarcodeFormat format, final int width, final int height) {
        if (placeHolderText != null) {
            placeHolderText.setText(cardNumber);
        }

        if (code != null) {
            Bitmap bitmap = encodeAsBitmap(cardNumber, format, width, height);
            if (bitmap != null) {
                code.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Returns null for null contents, or when ZXing throws after the error is logged; callers
     * treat null as no image.
     */
    private Bitmap encodeAsBitmap(final String contents, final BarcodeFormat format, final int width, final int height) {
        if (contents == null) {
            return null;
        }

        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result = writer.encode(contents, format, width, height, hints);
            // The bitmap takes the matrix's own size, which may differ from the requested width
            // and height.
            int w = result.getWidth();
            int h = result.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row: with w = 3, the cell at x = 1, y = 1 lands at
                // index 1*3 + 1 = 4.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            Hipster.e(e).send();
            return null;
        }
    }

    private void onBrochuresClicked(final View view) {
        presenter.onShowBrochuresClicked();
    }

    private Runnable getBarcodeRunnable(final String cardNumber, final BarcodeFormat format, final int width, final int height) {
        if (barcodeRunnable == null) {
            barcodeRunnable = () -> renderCodeImage(cardNumber, format, width, height);
        }
        return barcodeRunnable;
    }

    /**
     * Card-id arguments route onViewCreated to the presenter's id-based load.
     */
    public static MyCardFragment newInstance(final String myCardId) {
        MyCardFragment fragment = new MyCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, myCardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both keys must be present for the number-and-program load to run.
     */
    public static MyCardFragment newInstance(final String loyaltyCardNumber, final String loyaltyProgramId) {
        MyCardFragment fragment = new MyCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LOYALTY_CARD_NUMBER, loyaltyCardNumber);
        bundle.putString(LOYALTY_PROGRAM_ID, loyaltyProgramId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void generateCodeImage(String cardNumber, BarcodeFormat barcodeFormat,
                                  int width, int height) {
        // Does nothing before onCreateView has bound the image view or after the fragment has left
        // its activity.
        if (getActivity() == null || code == null) {
            return;
        }

        // Casts to RelativeLayout params, so the code view must sit in a RelativeLayout; the new
        // size takes effect on the next layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) code.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        // Linear bar codes get an extra top padding taken from resources; QR codes keep the
        // padding from the layout.
        if (barcodeFormat != BarcodeFormat.QR_CODE) {
            code.setPadding(code.getPaddingLeft(),
                    getResources().getDimensionPixelSize(R.dimen.loyalty_card_bar_code_top_margin),
                    code.getPaddingRight(),
                    code.getPaddingBottom());
        }

        // A render still waiting from an earlier call is removed before the runnable is posted
        // again.
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        } else if (barcodeRunnable != null) {
            handler.removeCallbacks(barcodeRunnable);
        }
        handler.postDelayed(getBarcodeRunnable(cardNumber, barcodeFormat, width, height), 150L);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActions) {
            containerActions = (ContainerActions) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onViewCreated, so presenter and imageLoader
        // are already set when the view lifecycle uses them.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_card, container, false);
        placeHolderText = rootView.findViewById(R.id.placeHolderText);
        brandImage = rootView.findViewById(R.id.brandImage);
        brandImageContainer = rootView.findViewById(R.id.loyaltyProgramHeader);
        progressBar = rootView.findViewById(android.R.id.progress);
        code = rootView.findViewById(R.id.code);
        showBrochuresButton = rootView.findViewById(R.id.showCardBrochures);
        showBrochuresButton.setOnClickListener(this::onBrochuresClicked);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The pending render is removed so it cannot run against views that are gone; the
        // presenter then disposes its loads.
        if (handler != null && barcodeRunnable != null) {
            handler.removeCallbacks(barcodeRunnable);
            handler = null;
            barcodeRunnable = null;
        }
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (containerActions != null) {
            // Runs on each resume, so the host's title is cleared again whenever this card screen
            // returns to the foreground.
            containerActions.clearTitleText();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The card id takes precedence when present; with neither set of keys nothing is
            // loaded and the progress bar stays visible.
            if (args.containsKey(ID)) {
                presenter.onViewCreated(this, args.getString(ID));
            } else if (args.containsKey(LOYALTY_CARD_NUMBER) && args.containsKey(LOYALTY_PROGRAM_ID)) {
                presenter.onViewCreated(this, args.getString(LOYALTY_CARD_NUMBER), args.getString(LOYALTY_PROGRAM_ID));
            }
        }
    }

    @Override
    public void setBrandColor(final String hexColor) {
        View rootView = getView();
        if (rootView == null) return;

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it cannot parse.
        int receivedColor = Color.parseColor(hexColor);
        // Multiplying by white would leave the header unchanged, so for white the separator is
        // tinted light gray and the brochures button dusty gray instead.
        if (receivedColor == Color.WHITE) {
            Drawable background = rootView.findViewById(R.id.loyaltyProgramSeparator).getBackground();
            TaltatiaDrawableCompat.setColorFilter(background, Color.LTGRAY, TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);

            int defaultBackground = ResourcesCompat.getColor(getResources(), com.taltatia.styles.R.color.dusty_gray, null);
            TaltatiaDrawableCompat.setColorFilter(showBrochuresButton.getBackground(), defaultBackground, TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);
        } else {
            brandImageContainer.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor(hexColor), PorterDuff.Mode.MULTIPLY));
        }
    }

    @Override
    public void setImageUrl(final String imageUrl) {
        Drawable fallbackDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_card_icon, null);
        if (fallbackDrawable != null) {
            // mutate() gives this drawable its own state, so the gray tint does not spread to
            // other uses of the same resource.
            TaltatiaDrawableCompat.setColorFilter(fallbackDrawable.mutate(), Color.LTGRAY, TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);
        }
        imageLoader.loadUrl(imageUrl, brandImage, fallbackDrawable, null, null, Boolean.TRUE, null, false);
    }

    @Override
    public void showBrochuresLink() {
        showBrochuresButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardBrochures(String participationRetailerName) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // Brings an existing SearchActivity forward instead of stacking another one, and delivers
        // the retailer name as the search query.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, participationRetailerName);
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StyledToastWrapper.showText(activity, getView(), errorMessage, StyledToastWrapper.Duration.LONG);
        }
    }
}
