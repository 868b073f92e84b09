/*
 * Immutable loyalty-card record whose fields map to JSON keys through SerializedName, with a
 * nested program object. The private constructor means code creates instances only through the
 * Builder. build copies the builder's four values into final fields, and any value never set stays
 * null.
 */
package com.taltatia.zenrorix.repository.loyalty_cards;

import app.serialization.SerializedName;

public class LoyaltyCardEntity {

    /**
     * The JSON key contains a hyphen, so it cannot match the field name and has to be mapped.
     */
    @SerializedName("barcode-format")
    private final String barcodeFormat;

    @SerializedName("number")
    private final String cardNumber;

    @SerializedName("program")
    private final LoyaltyProgramEntity loyaltyProgram;

    @SerializedName("id")
    private final String recordId;

    private LoyaltyCardEntity(Builder builder) {
        recordId = builder.recordId;
        cardNumber = builder.cardNumber;
        barcodeFormat = builder.barcodeFormat;
        loyaltyProgram = builder.loyaltyProgram;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public LoyaltyProgramEntity getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public String getRecordId() {
        return recordId;
    }

    @Override
    public String toString() {
        // The program is labelled getLoyaltyProgram and printed via LoyaltyProgramEntity.toString;
        // a null program prints as null.
        return "LoyaltyCardEntity{" +
                "recordId='" + recordId + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", barcodeFormat='" + barcodeFormat + '\'' +
                ", getLoyaltyProgram=" + loyaltyProgram +
                '}';
    }

    /**
     * The builder is mutable and reusable: build copies the current values, so later setter calls
     * do not change the fields of cards already built. The same program object is still shared
     * between them.
     */
    public static class Builder {
        private String barcodeFormat;
        private String cardNumber;
        private LoyaltyProgramEntity loyaltyProgram;
        private String recordId;

        public Builder() {
        }

        public Builder barcodeFormat(final String barcodeFormat) {
            this.barcodeFormat = barcodeFormat;
            return this;
        }

        public LoyaltyCardEntity build() {
            return new LoyaltyCardEntity(this);
        }

        public Builder cardNumber(final String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder loyaltyProgram(final LoyaltyProgramEntity loyaltyProgram) {
            this.loyaltyProgram = loyaltyProgram;
            return this;
        }

        public Builder recordId(final String recordId) {
            this.recordId = recordId;
            return this;
        }
    }

}
