/*
 * Concrete edit fragment for a regular card. newInstance stores the card under the key the base
 * class reads in onViewCreated, and the constructor picks the edit layout and tag. An update click
 * sends only the card number to the presenter.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import android.os.Bundle;

import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;

import fr.taltatia.android.R;

public class EditMyCardFragment extends BaseEditCardFragment {

    public static EditMyCardFragment newInstance(MyCardViewModel myCardViewModel) {

        EditMyCardFragment fragment = new EditMyCardFragment();
        Bundle args = new Bundle();
        args.putParcelable("MY_CARD_VIEW_MODEL", myCardViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    public EditMyCardFragment() {
        BaseEditCardFragment.TAG = "EDIT_MY_CARD_FRAGMENT";
        layout = R.layout.fragment_edit_my_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here because the base inject() is empty; it sets presenter and
        // imageLoader before onCreateView and onViewCreated use them.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    protected void onUpdateClick() {
        presenter.onUpdateClick(cardNumber.getText().toString());
    }
}
