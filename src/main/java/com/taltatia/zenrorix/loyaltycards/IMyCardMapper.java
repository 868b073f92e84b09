/*
 * Declares the two-way mapping for loyalty cards: a stored LoyaltyCardEntity becomes a
 * MyCardViewModel synchronously, while mapToAdd builds an entity from a program view model
 * asynchronously as an RxJava Single.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;

import io.reactivex.Single;

public interface IMyCardMapper {

    /**
     * Default background color.
     */
    String DEFAULT_BG_COLOR = "#FFFFFF";

    MyCardViewModel map(LoyaltyCardEntity loyaltyCardEntity);

    Single<LoyaltyCardEntity> mapToAdd(LoyaltyProgramViewModel availableCardViewModel, boolean isExternal);

}
