/*
 * Converts between stored loyalty-card entities and view models in both directions. map reads a
 * card and its nested program to build a MyCardViewModel, replacing a missing or empty colour,
 * program name or barcode format with fixed defaults. mapToAdd lazily builds, inside a Single, a
 * new card entity with a fresh random record id from a LoyaltyProgramViewModel.
 */
package com.taltatia.zenrorix.loyaltycards;

import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyCardEntity;
import com.taltatia.zenrorix.repository.loyalty_cards.LoyaltyProgramEntity;

import com.google.zxing.BarcodeFormat;

import io.reactivex.Single;

import java.util.UUID;

public class MyCardMapper implements IMyCardMapper {
    /**
     * Fallback format for cards that store none, taken as the enum name of the ZXing CODE_128
     * format.
     */
    public static final String DEFAULT_BARCODE_FORMAT = BarcodeFormat.CODE_128.name();

    /**
     * The card's program must be non-null, since its getters are called without a check. Image
     * URL, program id, retailers, card number and authentication method pass through unchanged,
     * even when null.
     */
    @Override
    public MyCardViewModel map(LoyaltyCardEntity loyaltyCardEntity) {
        LoyaltyProgramEntity loyaltyProgramEntity = loyaltyCardEntity.getLoyaltyProgram();

        String bgColor = loyaltyProgramEntity.getImageBgColor();
        // For example, null or "" becomes "#FFFFFF", while "#FF0000" is kept as is.
        String color = (bgColor == null || bgColor.isEmpty()) ? "#FFFFFF" : bgColor;

        String name = loyaltyProgramEntity.getLoyaltyProgramName();
        String loyaltyProgramName = (name == null || name.isEmpty()) ? "Missing name"
                                    : name;

        String typeBarcode = loyaltyCardEntity.getBarcodeFormat();
        String barcodeFormat = (typeBarcode == null || typeBarcode.isEmpty())
                               ? DEFAULT_BARCODE_FORMAT
                               : typeBarcode;

        // The program's isCustom is an int; only 1 maps to true, and 0 or any other value maps to
        // false.
        return new MyCardViewModel(
                loyaltyProgramEntity.isCustom() == 1,
                loyaltyCardEntity.getRecordId(),
                loyaltyProgramName,
                loyaltyProgramEntity.getImageUrl(),
                color,
                loyaltyProgramEntity.getLoyaltyProgramId(),
                loyaltyCardEntity.getCardNumber(),
                loyaltyProgramEntity.getParticipatingRetailers(),
                barcodeFormat,
                loyaltyCardEntity.getLoyaltyProgram().getAuthenticationMethod());
    }

    /**
     * Nothing is built until subscription, and each subscription creates a new entity with a new
     * UUID, so resubscribing yields a different record id. isCustom is stored as 1 or 0, and no
     * defaults are applied, so empty model values are stored as given.
     */
    @Override
    public Single<LoyaltyCardEntity> mapToAdd(LoyaltyProgramViewModel model,
                                              boolean isCustom) {
        return Single.fromCallable(() -> new LoyaltyCardEntity.Builder()
                .recordId(UUID.randomUUID().toString())
                .cardNumber(model.getCardNumber())
                .barcodeFormat(model.getBarcodeFormat())
                .loyaltyProgram(new LoyaltyProgramEntity.Builder()
                        .loyaltyProgramId(model.getLoyaltyProgramId())
                        .participatingRetailers(model.getParticipatingRetailers())
                        .imageBgColor(model.getColor())
                        .imageUrl(model.getImageUrl())
                        .isCustom(isCustom ? 1 : 0)
                        .loyaltyProgramName(model.getName())
                        .authenticationMethod(model.getAuthenticationMethod())
                        .build())
                .build());
    }

}
