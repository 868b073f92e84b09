/*
 * Edit screen for a custom card, on top of BaseEditCardFragment: it adds a row of colour pickers,
 * a checkmark that slides to the chosen picker, and an animated tint on the card background. Calls
 * from the presenter, generateColorPickers and setSelectedColor, build the pickers and preselect
 * one; a picker click moves the checkmark and calls setColorOfImage, which animates from
 * currentColor to the new colour and then stores it. onUpdateClick sends the number, name and
 * currentColor back to the presenter.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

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
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import app.util.KeyboardHelper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;

import fr.taltatia.android.R;

public class EditMyCustomCardFragment extends BaseEditCardFragment {

    private final int colorPickerAnimationDelay = 125;
    private final int colorPickerAnimationDuration = 250;

    public EditMyCustomCardFragment() {
        TAG = "EDIT_MY_CUSTOM_CARD_FRAGMENT";
        layout = R.layout.fragment_edit_my_custom_card;
    }

    public static EditMyCustomCardFragment newInstance(MyCardViewModel myCardViewModel) {
        EditMyCustomCardFragment editMyCustomCardFragment = new EditMyCustomCardFragment();

        Bundle args = new Bundle();
        // The model travels in the arguments bundle under this key, so it survives re-creation of
        // the fragment.
        args.putParcelable("MY_CARD_VIEW_MODEL", myCardViewModel);
        editMyCustomCardFragment.setArguments(args);

        return editMyCustomCardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    protected void onUpdateClick() {
        // A missing name field sends an empty name, which the presenter rejects with the name
        // error.
        presenter.onUpdateClick(
                cardNumber.getText().toString(),
                cardName != null ? cardName.getText().toString() : "",
                currentColor
        );
    }

    @Override
    public void onDestroyView() {
        // Disposing before super tears down the view keeps pending requests from calling back into
        // it.
        presenter.destroy();
        super.onDestroyView();
    }

    private void selectColorPicker(ImageView imageView, View clickedView) {

        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
        }

        final Activity activity = getActivity();
        if (activity != null) {
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                KeyboardHelper.INSTANCE.hideKeyboard(currentFocus);
            }
        }

        // The colour comes from the tag set on each picker in generateColorPickers.
        String newColor = String.valueOf(clickedView.getTag());

        // Only the x position moves, so the checkmark slides along the row over 150 ms.
        imageView.animate()
                .x(clickedView.getX())
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(150)
                .start();

        setColorOfImage(newColor);
    }

    @Override
    public void generateColorPickers(String[] colors) {
        super.generateColorPickers(colors);

        View root = getView();

        if (root == null || colorPickers == null) {
            return;
        }

        int numberOfColors = colors.length;
        colorPickers.setWeightSum(numberOfColors);
        Resources resources = getResources();
        int colorPickerSize = (int) resources.getDimension(R.dimen.loyalty_card_color_picker_diameter);
        ImageView checkedMark = root.findViewById(R.id.checkedMark);

        for (int i = 0; i < numberOfColors; i++) {
            Drawable pickerDrawable = ResourcesCompat.getDrawable(
                    resources, R.drawable.custom_card_color_picker, null);

            // Returning here leaves any pickers already added in the row and skips the final
            // invalidate.
            if (pickerDrawable == null) {
                return;
            }

            View pickerView = new View(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    colorPickerSize, colorPickerSize);

            // A right gap of half a diameter separates pickers, with none after the last: with a
            // 40 px diameter, seven pickers take 7×40 + 6×20 = 400 px.
            if (i != numberOfColors - 1) {
                layoutParams.setMargins(0, 0, colorPickerSize / 2, 0);
            }

            pickerView.setLayoutParams(layoutParams);
            String color = colors[i];
            pickerView.setTag(color);

            // mutate gives this picker its own drawable state, so tinting one does not tint the
            // others; parseColor throws on a string it cannot read.
            TaltatiaDrawableCompat.setColorFilter(
                    pickerDrawable.mutate(),
                    Color.parseColor(color),
                    TaltatiaDrawableCompat.CompatBlendMode.SRC_IN
            );

            pickerView.setBackgroundDrawable(pickerDrawable);
            colorPickers.addView(pickerView);

            // The first picker shows at once; picker i fades in after (i+1)×125 ms over (i+1)×250
            // ms, so the seventh (i=6) starts at 875 ms and lasts 1750 ms.
            if (i != 0) {
                pickerView.setAlpha(0f);
                pickerView.animate()
                        .alpha(1f)
                        .setStartDelay((i + 1) * colorPickerAnimationDelay)
                        .setDuration((i + 1) * colorPickerAnimationDuration)
                        .start();
            }

            pickerView.setTag(color);
            pickerView.setOnClickListener(c -> selectColorPicker(checkedMark, c));

            if (i == 0) {
                colorPickers.invalidate();
            }
        }

        colorPickers.invalidate();
    }

    @Override
    public void setColorOfImage(String newColor) {
        super.setColorOfImage(newColor);
        setColorOfImage(newColor, currentColor);
    }

    @Override
    public void setColorOfImage(String newColor, String oldColor) {
        super.setColorOfImage(newColor, oldColor);

        // Keeps the tint and currentColor from ever being null.
        if (newColor == null) {
            newColor = "#FFFFFF";
        }

        // The container background must be a NinePatchDrawable or this cast throws.
        NinePatchDrawable background =
                (NinePatchDrawable) brandImageContainer.getBackground();

        if (background == null) {
            return;
        }

        // Interpolates in ARGB space, so a red-to-blue change passes through mixed colours rather
        // than jumping.
        final ValueAnimator animator = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                Color.parseColor(oldColor),
                Color.parseColor(newColor)
        ).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));

        // Each frame replaces the filter with a multiply by the current colour.
        animator.addUpdateListener(animation -> background.setColorFilter(
                new PorterDuffColorFilter((Integer) animation.getAnimatedValue(),
                        PorterDuff.Mode.MULTIPLY)));
        animator.start();

        // Stored before the animation ends, so a second change starts from this target, not from
        // the colour shown mid-way.
        currentColor = newColor;

    }

    @Override
    public void setCardName(String cardName) {
        super.setCardName(cardName);
        // The name field may be null here, and the text is then dropped.
        if (this.cardName == null) return;
        this.cardName.setText(cardName);
    }

    @Override
    public void showCardNameError() {
        super.showCardNameError();
        if (cardName == null) return;
        cardName.setError(
                getString(R.string.loyalty_cards_card_name_required_error)
        );
    }

    @Override
    public void setSelectedColor(String colorToBeSelected) {
        // Does nothing before the view or picker row exists, so it must follow
        // generateColorPickers.
        if (getView() == null) return;
        if (colorPickers == null) return;
        int count = colorPickers.getChildCount();
        for (int i = 0; i < count; i++) {
            View sub = colorPickers.getChildAt(i);
            // Tags are matched with String.equals, so "#ff0000" does not select a picker tagged
            // "#FF0000"; with no match nothing is clicked.
            if (!sub.getTag().toString().equals(colorToBeSelected)) continue;
            // the first picker at x 0 is clicked after a short delay
            if (i == 0 && sub.getX() == 0) {
                new Handler().postDelayed(sub::performClick, 200);
                return;
            }
            // Clicking rather than setting state runs selectColorPicker, which moves the checkmark
            // and animates the tint.
            sub.performClick();
            return;
        }}
}
