/*
 * Serves the edit-card screen's data needs over a loyalty-card repository, as RxJava streams. One
 * path looks up the authentication-method text for a card by scanning every available loyalty
 * program for one whose id, or one of whose participating retailer ids, matches the given id. The
 * other paths turn a card view model into repository entities for an update, or forward a delete.
 * Nothing runs until a caller subscribes, and the class holds no state beyond the repository.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.edit;

import androidx.annotation.NonNull;

import com.taltatia.api.staticweb.domain.model.LoyaltyProgram;
import com.taltatia.api.staticweb.domain.model.ParticipatingRetailer;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardsRepository;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyProgramEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class EditMyCardInteractor implements EditMyCardContract.Interactor {
    @NonNull
    private final LoyaltyCardsRepository loyaltyCardsRepository;

    EditMyCardInteractor(@NonNull LoyaltyCardsRepository loyaltyCardsRepository) {
        this.loyaltyCardsRepository = loyaltyCardsRepository;
    }

    @Override
    public Single<String> getAuthenticationMethodText(String loyaltyProgramId) {
        // Flattens the program list into single items and keeps the first match; if none matches,
        // firstOrError ends the Single with a NoSuchElementException instead of emitting a value.
        return loyaltyCardsRepository.getAllAvailableLoyaltyPrograms()
                .flatMapObservable(Observable::fromIterable)
                .filter(loyaltyProgram -> matchesLoyaltyProgram(loyaltyProgramId, loyaltyProgram))
                .firstOrError()
                .map(LoyaltyProgram::getAuthenticationMethod);
    }

    /**
     * A direct id match is tried first; only when it fails is the id parsed as a number and
     * compared to retailer ids, so a non-numeric id that matches no program id throws
     * NumberFormatException, which the filter turns into an error of the whole Single.
     */
    private boolean matchesLoyaltyProgram(final String loyaltyProgramId,
                                          final LoyaltyProgram loyaltyProgram) throws Exception {
        return loyaltyProgram.getId().equals(loyaltyProgramId) ||
                filterByRetailerId(loyaltyProgram, Long.parseLong(loyaltyProgramId));

    }

    /**
     * Compares numerically, not as text: a retailer id "042" matches a parsed id of 42. Returns on
     * the first hit, and an empty retailer list gives false.
     */
    private Boolean filterByRetailerId(final LoyaltyProgram loyaltyProgram,
                                       final long retailerId) {
        final List<ParticipatingRetailer> retailerList =
                loyaltyProgram.getParticipatingRetailers();
        for (final ParticipatingRetailer retailer : retailerList) {
            if (retailerId == Long.parseLong(retailer.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Completable updateMyCard(@NonNull MyCardViewModel myCardViewModel) {
        // The record id goes both to the repository call and into the entity, and the custom flag
        // is stored as 1 or 0.
        return loyaltyCardsRepository.updateMyCard(myCardViewModel.getRecordId(),
                new LoyaltyCardEntity.Builder()
                        .recordId(myCardViewModel.getRecordId())
                        .cardNumber(myCardViewModel.getCardNumber())
                        .barcodeFormat(myCardViewModel.getBarcodeFormat())
                        .loyaltyProgram(new LoyaltyProgramEntity.Builder()
                                .loyaltyProgramName(myCardViewModel.getName())
                                .isCustom(myCardViewModel.isCustomCard() ? 1 : 0)
                                .imageUrl(myCardViewModel.getImageUrl())
                                .imageBgColor(myCardViewModel.getImageBgColor())
                                .loyaltyProgramId(myCardViewModel.getLoyaltyProgramId())
                                .participatingRetailers(myCardViewModel.getParticipatingRetailers())
                                .authenticationMethod(myCardViewModel.getAuthenticationMethod())
                                .build())
                        .build());
    }

    @Override
    public Completable deleteMyCard(String recordId, long retailerId, boolean isCustomCard) {
        return loyaltyCardsRepository.deleteMyCard(recordId, retailerId, isCustomCard);
    }

}
