/*
 * Routes both card loads, local and after sync, through the same pipeline. Each list from the
 * repository is flattened into single cards. A card is dropped when it has no card number, or when
 * its program is not custom and has no image URL. The remaining cards are sorted by program name
 * and collected back into one list. Deletion is passed to the repository unchanged.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * <p>Interactor communicating with repository to fetch my cards data as required by the presenter.</p>
 */
public class MyCardsInteractor implements MyCardsContract.Interactor {
    private final LoyaltyCardsRepository repository;

    MyCardsInteractor(LoyaltyCardsRepository repository) {
        this.repository = repository;
    }

    /**
     * A card is kept only when both checks pass; the image check runs first and short-circuits the
     * number check.
     */
    private boolean isValid(LoyaltyCardEntity loyaltyCardEntity) {
        return isLoyaltyImageUrlPresent(loyaltyCardEntity) && isCardNumberPresent(loyaltyCardEntity);
    }

    /**
     * Uses plain String.compareTo, so the order is case-sensitive: "Zoo" sorts before "apple". A
     * null program name on the first card throws NullPointerException.
     */
    private int sortAlphabeticallyByName(LoyaltyCardEntity first, LoyaltyCardEntity second) {
        String firstLoyaltyProgramName = first.getLoyaltyProgram().getLoyaltyProgramName();
        String secondLoyaltyProgramName = second.getLoyaltyProgram().getLoyaltyProgramName();

        return firstLoyaltyProgramName.compareTo(secondLoyaltyProgramName);
    }

    private boolean isLoyaltyImageUrlPresent(LoyaltyCardEntity loyaltyCardEntity) {
        // isCustom is an int flag where any non-zero value counts as custom; custom programs skip
        // the image check entirely.
        boolean isCustom = loyaltyCardEntity.getLoyaltyProgram().isCustom() != 0;

        if (!isCustom) {
            // A whitespace-only URL counts as missing: "  " trims to length 0, so the card is
            // dropped.
            if (loyaltyCardEntity.getLoyaltyProgram().getImageUrl().trim().length() == 0) {
                Hipster.e("Invalid card! \n %s", loyaltyCardEntity.toString());
                return false;
            }
        }

        return true;
    }

    private boolean isCardNumberPresent(LoyaltyCardEntity loyaltyCardEntity) {
        String cardNumber = loyaltyCardEntity.getCardNumber();

        // A null card number or a blank one such as " " makes the card invalid.
        return cardNumber != null && cardNumber.trim().length() > 0;
    }

    @Override
    public Single<List<LoyaltyCardEntity>> getMyLoyaltyCardsAfterSync() {
        // sorted buffers every filtered card before emitting any of them; toList emits an empty
        // list if every card was filtered out.
        return repository.getMyCardsAfterSync()
                .flatMapObservable(Observable::fromIterable)
                .filter(this::isValid)
                .sorted(this::sortAlphabeticallyByName)
                .toList();
    }

    @Override
    public Single<List<LoyaltyCardEntity>> getMyLocalLoyaltyCards() {
        return repository.getMyLocalCards()
                .flatMapObservable(Observable::fromIterable)
                .filter(this::isValid)
                .sorted(this::sortAlphabeticallyByName)
                .toList();
    }

    @Override
    public Completable deleteMyCard(String recordId, long retailerId, boolean isCustomProgram) {
        return repository.deleteMyCard(recordId, retailerId, isCustomProgram);
    }
}
