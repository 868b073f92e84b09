/*
 * Loads a saved loyalty card from LoyaltyCardsRepository, either by record ID or by card number
 * and loyalty program ID, and converts it to a MyCardViewModel with the injected mapper. Both
 * methods return RxJava Singles, and a repository error passes through map to the subscriber.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import io.reactivex.Single;

public class MyCardDetailInteractor implements MyCardDetailContract.Interactor {

    private final LoyaltyCardsRepository loyaltyCardsRepository;
    private final IMyCardMapper myCardMapper;

    MyCardDetailInteractor(final LoyaltyCardsRepository loyaltyCardsRepository,
                           final IMyCardMapper myCardMapper) {
        this.loyaltyCardsRepository = loyaltyCardsRepository;
        this.myCardMapper = myCardMapper;
    }

    @Override
    public Single<MyCardViewModel> getMyCard(final String recordId) {
        return loyaltyCardsRepository.getMyCard(recordId).map(myCardMapper::map);
    }

    @Override
    public Single<MyCardViewModel> getMyNonCustomCard(final String cardNumber,
                                                      final String loyaltyProgramId) {
        // The repository result is converted with toSingle before mapping, so this path returns a
        // Single just like getMyCard.
        return loyaltyCardsRepository.getMyNonCustomCard(cardNumber, loyaltyProgramId)
                .toSingle()
                .map(myCardMapper::map);
    }
}
