/*
 * Fetches loyalty cards from the repository and maps a stored card into the view model the detail
 * screen shows, either by card id or by searching the freshly synced card list for a matching card
 * number and program id.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.loyaltycards.MyCardMapper;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

public class MyCardInteractor implements MyCardContract.Interactor {

    private final LoyaltyCardsRepository loyaltyCardsRepository;
    private final MyCardMapper myCardMapper;

    /**
     * The mapper is built here rather than injected, so each interactor owns its own.
     */
    MyCardInteractor(final LoyaltyCardsRepository loyaltyCardsRepository) {
        this.loyaltyCardsRepository = loyaltyCardsRepository;
        this.myCardMapper = new MyCardMapper();
    }

    @Override
    public Single<MyCardViewModel> getMyCard(String cardId) {
        return loyaltyCardsRepository.getMyCard(cardId)
                .map(myCardMapper::map);
    }

    @Override
    public Single<MyCardViewModel> getMyCardAfterSync(String cardNumber, String loyaltyProgramId) {
        // Emits the first card whose number and program id both equal the arguments, so number
        // "123" under program "B" is skipped when "A" is asked; with no match, firstOrError fails
        // with NoSuchElementException.
        return loyaltyCardsRepository.getMyCardsAfterSync()
                .flatMapObservable(Observable::fromIterable)
                .filter(loyaltyCardEntity -> loyaltyCardEntity.getCardNumber().equals(cardNumber) &&
                        loyaltyCardEntity.getLoyaltyProgram().getLoyaltyProgramId().equals(loyaltyProgramId))
                .map(myCardMapper::map)
                .firstOrError();
    }

}
