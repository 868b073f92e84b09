/*
 * Turns a loyalty program view model into a stored card. The mapper builds the entity, the
 * repository saves it under that entity's record id, and the same entity is emitted once saving
 * completes.
 */
package com.taltatia.zenrorix.loyaltycards.add.enter_details;

import androidx.annotation.NonNull;

import com.taltatia.zenrorix.loyaltycards.IMyCardMapper;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import io.reactivex.Single;

public class NewCardInteractor implements NewCardContract.Interactor {

    private final LoyaltyCardsRepository loyaltyCardsRepository;

    private final IMyCardMapper myCardMapper;

    NewCardInteractor(@NonNull LoyaltyCardsRepository loyaltyCardsRepository,
                      @NonNull IMyCardMapper myCardMapper) {
        this.loyaltyCardsRepository = loyaltyCardsRepository;
        this.myCardMapper = myCardMapper;
    }

    @NonNull
    @Override
    public Single<LoyaltyCardEntity> addCard(@NonNull LoyaltyProgramViewModel loyaltyProgramViewModel,
                                             boolean isCustomCard) {
        // Nothing runs until subscription, and the save step starts only after the mapper emits.
        // An error from either step ends the Single with that error.
        return myCardMapper
                .mapToAdd(loyaltyProgramViewModel, isCustomCard)
                .flatMap(this::saveCard);
    }

    private Single<LoyaltyCardEntity> saveCard(LoyaltyCardEntity loyaltyCardEntity) {
        return loyaltyCardsRepository
                .addMyCard(loyaltyCardEntity.getRecordId(), loyaltyCardEntity)
                .andThen(Single.just(loyaltyCardEntity));
    }
}
