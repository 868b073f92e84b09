/*
 * Implements the Interactor by reading the program catalog from LoyaltyCardsRepository and saving
 * new cards to it. addCard first maps the chosen program to a LoyaltyCardEntity with
 * IMyCardMapper, then saves that entity and emits it once the save completes. An error from either
 * mapping or saving ends the Single with that error.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import com.taltatia.api.staticweb.domain.model.LoyaltyProgram;
import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class LoyaltyProgramsInteractor implements LoyaltyProgramsContract.Interactor {

    private final LoyaltyCardsRepository loyaltyCardsRepository;

    private final IMyCardMapper myCardMapper;

    @Inject
    LoyaltyProgramsInteractor(LoyaltyCardsRepository loyaltyCardsRepository, IMyCardMapper myCardMapper) {
        this.loyaltyCardsRepository = loyaltyCardsRepository;
        this.myCardMapper = myCardMapper;
    }

    /**
     * andThen subscribes to Single.just only after addMyCard completes, so the card is emitted
     * only after it has been stored under its record id.
     */
    private Single<LoyaltyCardEntity> saveCard(LoyaltyCardEntity myCard) {

        return loyaltyCardsRepository.addMyCard(myCard.getRecordId(), myCard)
                .andThen(Single.just(myCard));
    }

    @Override
    public Single<LoyaltyCardEntity> addCard(LoyaltyProgramViewModel card, boolean signedIn) {

        return myCardMapper.mapToAdd(card, signedIn).flatMap(this::saveCard);
    }

    @Override
    public Single<List<LoyaltyProgram>> getAvailableLoyaltyPrograms() {
        return loyaltyCardsRepository.getAllAvailableLoyaltyPrograms();
    }
}
