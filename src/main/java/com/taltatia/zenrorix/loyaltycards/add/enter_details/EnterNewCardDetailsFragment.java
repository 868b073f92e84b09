/*
 * Card-details form for a chosen loyalty program. newInstance stores the LoyaltyProgramViewModel
 * under the key the base class reads in onViewCreated, and the constructor sets the base's TAG and
 * layout id. Dependencies are injected in onCreate, before the base view callbacks use the
 * presenter. The add button sends the typed card number to presenter.onAddCardClicked. The
 * presenter's setColorOfImage and setImageUrl calls tint the header and load the brand image.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;

import fr.taltatia.android.R;

public class EnterNewCardDetailsFragment extends BaseNewCardFragment {
    public EnterNewCardDetailsFragment() {
        TAG = "ENTER_NEW_CARD_DETAILS_FRAGMENT";
        layoutResourceId = R.layout.fragment_enter_new_loyalty_card_details;
    }

    public static EnterNewCardDetailsFragment newInstance(LoyaltyProgramViewModel availableCardViewModel) {
        EnterNewCardDetailsFragment fragment = new EnterNewCardDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("AVAILABLE_CARD_VIEW_MODEL", availableCardViewModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView and onViewCreated, which use the presenter.
        // requireActivity is valid here because onCreate runs after attach.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (root != null) {
            // addButton is bound to this class's private handler, not to the base class's scanner
            // handler.
            root.findViewById(R.id.addButton).setOnClickListener(this::onScannerButtonClick);
        }
        return root;
    }

    @Override
    public void setColorOfImage(String color) {
        View root = getView();
        if (root == null) {
            return;
        }
        // parseColor throws IllegalArgumentException on text it cannot read. For "#FFFFFF", which
        // equals Color.WHITE, the separator is tinted light gray instead, since multiplying by
        // white would leave the header unchanged. For "#D32F2F" the header background is
        // multiplied by that red.
        int colorInt = Color.parseColor(color);
        if (colorInt == Color.WHITE) {
            View loyaltyProgramSeparator = root.findViewById(R.id.loyaltyProgramSeparator);
            TaltatiaDrawableCompat.setColorFilter(loyaltyProgramSeparator.getBackground(),
                    Color.LTGRAY,
                    TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);

        } else {
            brandImageContainer.getBackground()
                    .setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.MULTIPLY));
        }
    }

    @Override
    public void setImageUrl(final String url) {
        super.setImageUrl(url);
        Drawable defaultImage = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_card_icon, null);
        if (defaultImage != null) {
            // mutate gives this drawable its own state, so the gray filter does not tint other
            // uses of ic_card_icon.
            defaultImage = defaultImage.mutate();
            TaltatiaDrawableCompat.setColorFilter(defaultImage,
                    Color.LTGRAY,
                    TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);
        }
        // The tinted icon is passed as the default image; it stays null if the resource lookup
        // returned nothing.
        imageLoader.loadUrl(url, brandImage, defaultImage, false);
    }

    private void onScannerButtonClick(View v) {
        presenter.onAddCardClicked(cardNumber.getEditableText().toString());
    }
}
