package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import app.util.KeyboardHelper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;

import fr.taltatia.android.R;

/**
 * Screen for entering a custom loyalty card. The user types a number and a name and picks a color
 * from a generated row of pickers, and the chosen color tints the brand image background.
 */
public class EnterNewCustomCardDetailsFragment extends BaseNewCardFragment {

    /**
     * Milliseconds per picker index: picker i starts fading in after (i + 1) * 125 ms, so the
     * third picker (i = 2) starts at 375 ms.
     */
    private final int colorPickerAnimationDelay = 125;
    /**
     * Used as the length of the brand tint fade. Scaled by (i + 1), it is also each picker's
     * fade-in length, so picker i = 2 fades over 750 ms.
     */
    private final int colorPickerAnimationDuration = 250;
    /**
     * Bound to the looper of the thread that builds the fragment, so the delayed first selection
     * runs there. Its callbacks are removed in onDestroyView.
     */
    private final Handler firstColorSelectorHandler = new Handler();
    /**
     * Hex code of the color applied last. It is null until the first tint, and that first tint
     * fades from white.
     */
    private String currentColor;
    private Runnable firstColorSelectorRunnable;

    public EnterNewCustomCardDetailsFragment() {
        // These values are set in the constructor, so they are in place before any lifecycle
        // callback runs.
        TAG = "ENTER_NEW_CUSTOM_CARD_DETAILS_FRAGMENT";
        layoutResourceId = R.layout.fragment_enter_new_loyalty_custom_card_details;
    }

    public static EnterNewCustomCardDetailsFragment newInstance() {
        return new EnterNewCustomCardDetailsFragment();
    }

    public static EnterNewCustomCardDetailsFragment newInstance(@NonNull LoyaltyProgramViewModel loyaltyProgramViewModel) {
        final EnterNewCustomCardDetailsFragment result = new EnterNewCustomCardDetailsFragment();
        final Bundle arguments = new Bundle();
        // The no-argument newInstance leaves the arguments unset.
        arguments.putParcelable("AVAILABLE_CARD_VIEW_MODEL", loyaltyProgramViewModel);
        result.setArguments(arguments);
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate and needs an attached activity, because requireActivity throws
        // when there is none.
        AppDependencyInjection
                .getComponent(requireActivity())
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The add button listener is attached only when the base class returns a view.
        if (view != null) {
            final View scannerButton = view.findViewById(R.id.addButton);
            scannerButton.setOnClickListener(this::onScannerButtonClick);
        }
        cardNumber.setHint(R.string.loyalty_card_number);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a pending delayed selection so it cannot click a picker of a destroyed view.
        if (firstColorSelectorRunnable != null) {
            firstColorSelectorHandler.removeCallbacks(firstColorSelectorRunnable);
        }
    }

    @SuppressWarnings("unused")
    private void onScannerButtonClick(@NonNull View view) {
        addCard();
    }

    private void addCard() {
        // Does nothing while cardName is null. The text goes out untrimmed, together with
        // currentColor, which may still be null.
        if (cardName != null) {
            presenter.onAddCardClicked(cardNumber.getEditableText().toString(),
                    cardName.getEditableText().toString(),
                    currentColor);
        }
    }

    @Override
    public void setColorOfImage(@NonNull String newColor) {
        // currentColor can be null, in which case the fade starts from white
        setColorOfImage(currentColor,
                newColor,
                colorPickerAnimationDuration);
    }

    /**
     * Selects the picker whose tag equals selectedColor by simulating a click, which moves the
     * check mark and tints the image. Returns quietly when the view or the pickers are absent, or
     * when no tag matches.
     */
    @Override
    public void setSelectedColor(@NonNull String selectedColor) {
        final View view = getView();
        if (view == null) {
            return;
        }

        if (this.colorPickers == null) {
            return;
        }

        final int childCount = colorPickers.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            // check the tag to see if the currently visited view is the same as selectedColor
            final View radioButton = colorPickers.getChildAt(index);
            // Every child must carry a non-null tag. generateColorPickers sets each tag to its
            // color code.
            final String colorTag = radioButton.getTag().toString();
            if (colorTag.equals(selectedColor)) {
                // check if it's the first in the list and if it has x position set to 0
                if (index == 0 && radioButton.getX() == 0) {
                    // it should be delayed because the radioButton may be incorrectly placed if we set it
                    // right away
                    firstColorSelectorRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Skips the click once the fragment is detached. While
                            // brandImageContainer is still null it retries every 200 ms, because
                            // the click tints that container's background.
                            if (getActivity() != null && isAdded()) {
                                if (brandImageContainer == null) {
                                    // re-run
                                    firstColorSelectorHandler.postDelayed(this, 200);
                                } else {
                                    radioButton.performClick();
                                }
                            }
                        }
                    };

                    // Only the newest runnable is kept in the field, so onDestroyView cancels just
                    // this one.
                    firstColorSelectorHandler.postDelayed(firstColorSelectorRunnable, 200);
                } else {
                    radioButton.performClick();
                }

                // Only the first matching picker is selected.
                break;
            }
        }
    }

    @Override
    public void showCardNameError() {
        if (cardName != null) {
            cardName.setError(getString(R.string.loyalty_cards_card_name_required_error));
        }
    }

    /**
     * Fades the brand container's tint from oldColor to newColor. Both must be codes
     * Color.parseColor accepts, such as "#RRGGBB", otherwise it throws IllegalArgumentException.
     * The container must exist and its background must be a NinePatchDrawable. currentColor
     * changes only when that background is present.
     */
    private void setColorOfImage(@Nullable String oldColor, @NonNull String newColor, int duration) {
        if (oldColor == null) {
            // Start from white when there is no previous color
            oldColor = "#FFFFFF";
        }

        // Fade color from old to new
        final NinePatchDrawable brandViewBackground = (NinePatchDrawable) brandImageContainer.getBackground();
        if (brandViewBackground != null) {
            final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Color.parseColor(oldColor), Color.parseColor(newColor));
            colorAnimation.setDuration(duration); // milliseconds
            // MULTIPLY with white leaves the nine-patch as it is, so a fade from white starts from
            // the untinted image.
            colorAnimation.addUpdateListener(animator -> brandViewBackground.setColorFilter(new PorterDuffColorFilter((int) animator.getAnimatedValue(), PorterDuff.Mode.MULTIPLY)));
            colorAnimation.start();
            currentColor = newColor;
        }
    }

    /**
     * Click handler of each picker: it shows the check mark, hides the keyboard, slides the mark
     * to the picker's x over 150 ms and tints the image with the picker's tag color.
     */
    private void moveCheckedMark(@NonNull ImageView checkedMark, @NonNull View colorPicker) {
        if (checkedMark.getVisibility() != View.VISIBLE) {
            checkedMark.setVisibility(View.VISIBLE);
        }

        // Hide keyboard if a color is clicked
        final Activity activity = getActivity();
        if (activity != null) {
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                KeyboardHelper.INSTANCE.hideKeyboard(currentFocus);
            }
        }

        final String colorTag = String.valueOf(colorPicker.getTag());
        checkedMark.animate()
                .x(colorPicker.getX())
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(150)
                .start();
        setColorOfImage(colorTag);
        // Assigned again after the tint, so currentColor follows the click even when the
        // background is missing.
        currentColor = colorTag;
    }

    /**
     * Appends one picker per color to colorPickers. Each picker is tagged with its code and wired
     * to moveCheckedMark. Every code must parse with Color.parseColor, and an empty array adds
     * nothing.
     */
    @Override
    public void generateColorPickers(@NonNull String[] colors) {
        super.generateColorPickers(colors);

        final View view = getView();
        if (view == null || colorPickers == null) {
            return;
        }

        final int colorsAmount = colors.length;
        // This will ensure that the linear layout will balance the colors distribution
        colorPickers.setWeightSum(colorsAmount);
        final Resources resources = getResources();
        // Truncated to whole pixels. The value serves as width and height, and half of it as the
        // right margin.
        final int colorPickerSize = (int) resources.getDimension(R.dimen.loyalty_card_color_picker_diameter);

        // Dynamically generate color pickers
        final ImageView checkedMark = view.findViewById(R.id.checkedMark);
        for (int i = 0; i < colorsAmount; ++i) {
            // Load the default color picker
            final Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.custom_card_color_picker, null);
            if (drawable == null) {
                return;
            }

            // Instantiate the color picker
            final View colorPicker = new View(getActivity());

            // Set the size and margin of the color picker
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(colorPickerSize, colorPickerSize);
            // The last picker gets no margin. Three pickers of 40 px make a row of 3 * 40 + 2 * 20
            // = 160 px.
            if (i != colorsAmount - 1) {
                // This will ensure there is a bit of space between each color
                layoutParams.setMargins(0, 0, colorPickerSize/2, 0);
            }
            colorPicker.setLayoutParams(layoutParams);

            // Set the new color on the default color picker
            final String colorCode = colors[i];
            final int color = Color.parseColor(colorCode);
            TaltatiaDrawableCompat.setColorFilter(
                    drawable.mutate(),
                    color,
                    TaltatiaDrawableCompat.CompatBlendMode.SRC_IN
            );

            // Set the new color picker as background
            colorPicker.setBackground(drawable);

            // Add the color picker to the layout
            colorPickers.addView(colorPicker);

            // Set the animation to make them appear progressively
            if (i != 0) {
                // The first picker stays fully visible so the check mark has a target at once; the
                // later ones start transparent.
                colorPicker.setAlpha(0f);
                colorPicker.animate()
                        .alpha(1f)
                        .setStartDelay((i + 1) * colorPickerAnimationDelay) // Make each of them they appear one after another
                        .setDuration((i + 1) * colorPickerAnimationDuration) // Make them appear differently to make them look like using inertia
                        .start();
            }

            // The tag is the color code that setSelectedColor and moveCheckedMark read back.
            colorPicker.setTag(colors[i]);
            colorPicker.setOnClickListener(clickedColorPicker -> moveCheckedMark(checkedMark, clickedColorPicker));

            if (i == 0) {
                // Computes the screen so when the checkedMark appears, it appears in the right position
                // according to the first color picker position
                colorPickers.invalidate();
            }
        }

        // Computes the screen so when the checkedMark appears, it appears in the right position
        // according to the first color picker position
        colorPickers.invalidate();
    }
}
