package com.taltatia.zenrorix.repository.loyalty_cards;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognito.SyncConflict;
import com.taltatia.api.staticweb.domain.model.LoyaltyProgram;
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.zenrorix.repository.login.CognitoRepository;

import de.zenrorix.android.R;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the user's loyalty cards in the Cognito dataset of the market: one record per card, keyed
 * by the card's record id, its value the card as JSON. The programs a card can be added for come
 * from the static web API.
 */
public class LoyaltyCardsRepositoryImpl implements LoyaltyCardsRepository {

    private final CognitoRepository cognitoRepository;
    private final LoyaltyProgramRepository loyaltyProgramRepository;
    private final JsonSerializer jsonSerializer;
    private final String datasetName;

    /**
     * The dataset name is fixed at construction from the market's country code, e.g.
     * "Loyalty-Cards-DE".
     */
    LoyaltyCardsRepositoryImpl(CognitoRepository cognitoRepository,
                               LoyaltyProgramRepository loyaltyProgramRepository,
                               JsonSerializer jsonSerializer,
                               Context context) {
        this.cognitoRepository = cognitoRepository;
        this.loyaltyProgramRepository = loyaltyProgramRepository;
        this.jsonSerializer = jsonSerializer;
        this.datasetName = String.format(LOYALTY_CARDS_DATASET, context.getString(R.string.country_code));
    }

    @Override
    public Completable addMyCard(String loyaltyProgramId, LoyaltyCardEntity myCard) {
        return cognitoRepository.setValue(datasetName, loyaltyProgramId, jsonSerializer.toJson(myCard),
                LoyaltyCardsRepositoryImpl::keepLocalRecords);
    }

    /**
     * Removes the card's record; the version and barcode flag describe the card that was removed.
     */
    @Override
    public Completable deleteMyCard(String loyaltyProgramId, long recordVersion, boolean hasBarcode) {
        return cognitoRepository.removeValue(datasetName, loyaltyProgramId);
    }

    @Override
    public Single<List<LoyaltyProgram>> getAllAvailableLoyaltyPrograms() {
        return loyaltyProgramRepository.getAllLoyaltyPrograms();
    }

    @Override
    public Single<LoyaltyCardEntity> getMyCard(String loyaltyProgramId) {
        return cognitoRepository.getValue(datasetName, loyaltyProgramId).map(this::toCard);
    }

    /**
     * The stored card of a program that is not a custom one and has the given card number; the
     * second argument is the program's id. Empty when there is none.
     */
    @Override
    public Maybe<LoyaltyCardEntity> getMyNonCustomCard(String cardNumber, String barcode) {
        return getMyLocalCards().flatMapMaybe(cards -> {
            for (LoyaltyCardEntity card : cards) {
                LoyaltyProgramEntity program = card.getLoyaltyProgram();
                if (program != null
                        && program.isCustom() == LoyaltyProgramEntity.IS_NOT_CUSTOM
                        && cardNumber != null && cardNumber.equals(card.getCardNumber())
                        && barcode != null && barcode.equals(program.getLoyaltyProgramId())) {
                    return Maybe.just(card);
                }
            }
            return Maybe.empty();
        });
    }

    /**
     * Syncs the dataset first; a dataset deleted on the server is deleted here too, merged
     * datasets are not merged.
     */
    @Override
    public Single<List<LoyaltyCardEntity>> getMyCardsAfterSync() {
        return cognitoRepository.getValuesAfterSync(datasetName,
                (dataset, name) -> true,
                (dataset, names) -> false)
                .map(this::toCards);
    }

    @Override
    public Single<List<LoyaltyCardEntity>> getMyLocalCards() {
        return cognitoRepository.getValues(datasetName).map(this::toCards);
    }

    @Override
    public Completable updateMyCard(String loyaltyProgramId, LoyaltyCardEntity myCard) {
        return addMyCard(loyaltyProgramId, myCard);
    }

    private LoyaltyCardEntity toCard(String json) {
        return jsonSerializer.fromJson(json, LoyaltyCardEntity.class);
    }

    /**
     * Records without a value (removed ones) are skipped.
     */
    private List<LoyaltyCardEntity> toCards(Map<String, String> records) {
        List<LoyaltyCardEntity> cards = new ArrayList<>();
        for (String json : records.values()) {
            if (json != null && !json.isEmpty()) {
                cards.add(toCard(json));
            }
        }
        return cards;
    }

    /**
     * A card edited on this device wins over the server's copy of the same record.
     */
    private static boolean keepLocalRecords(com.amazonaws.mobileconnectors.cognito.Dataset dataset,
                                            List<SyncConflict> conflicts) {
        List<com.amazonaws.mobileconnectors.cognito.Record> resolved = new ArrayList<>();
        for (SyncConflict conflict : conflicts) {
            resolved.add(conflict.resolveWithLocalRecord());
        }
        dataset.resolve(resolved);
        return true;
    }
}
