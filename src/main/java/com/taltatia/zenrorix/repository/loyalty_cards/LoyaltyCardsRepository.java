/*
 * Declares loyalty-card storage as Rx types. It covers adding, updating, reading and deleting the
 * user's cards by program id, reading local or synced card lists, and listing available programs.
 */
package com.taltatia.zenrorix.repository.loyalty_cards;

import com.taltatia.api.staticweb.domain.model.LoyaltyProgram;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface LoyaltyCardsRepository {
    /**
     * String.format-style pattern with one %s placeholder; formatting it with "abc" yields
     * Loyalty-Cards-abc.
     */
    String LOYALTY_CARDS_DATASET = "Loyalty-Cards-%s";

    Completable addMyCard(String loyaltyProgramId, LoyaltyCardEntity myCard);

    Completable deleteMyCard(String loyaltyProgramId, long recordVersion, boolean hasBarcode);

    Single<List<LoyaltyProgram>> getAllAvailableLoyaltyPrograms();

    Single<LoyaltyCardEntity> getMyCard(String loyaltyProgramId);

    Maybe<LoyaltyCardEntity> getMyNonCustomCard(String cardNumber, String barcode);

    Single<List<LoyaltyCardEntity>> getMyCardsAfterSync();

    Single<List<LoyaltyCardEntity>> getMyLocalCards();

    Completable updateMyCard(String loyaltyProgramId, LoyaltyCardEntity myCard);
}
