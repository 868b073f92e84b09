/*
 * Describes a loyalty program with JSON-mapped fields plus a retailer list that has no
 * SerializedName. The private constructor makes the Builder the only way code creates an instance.
 * The Builder and the getters both guard imageUrl and the retailer list against null, turning them
 * into an empty string and an empty list. custom is an int flag meant to hold IS_CUSTOM or
 * IS_NOT_CUSTOM.
 */
package com.taltatia.zenrorix.repository.loyalty_cards;

import com.taltatia.api.staticweb.domain.model.ParticipatingRetailer;
import app.serialization.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyProgramEntity {
    /**
     * An int defaults to 0, so a program built without calling isCustom counts as IS_NOT_CUSTOM.
     */
    public static final int IS_CUSTOM = 1;
    public static final int IS_NOT_CUSTOM = 0;

    @SerializedName("authentication")
    private String authenticationMethod;

    @SerializedName("custom")
    private int custom;

    @SerializedName("image-bg-color")
    private String imageBgColor;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("id")
    private String loyaltyProgramId;

    @SerializedName("name")
    private String loyaltyProgramName;

    private List<ParticipatingRetailer> participatingRetailers;

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    public String getImageBgColor() {
        return imageBgColor;
    }

    public String getImageUrl() {
        // The builder only swaps null for "" when imageUrl is called, so a builder that never
        // calls it leaves the field null and this check still matters.
        return imageUrl == null ? "" : imageUrl;
    }

    public String getLoyaltyProgramId() {
        return loyaltyProgramId;
    }

    public String getLoyaltyProgramName() {
        return loyaltyProgramName;
    }

    public List<ParticipatingRetailer> getParticipatingRetailers() {
        // A null field yields a new empty list on each call, so items added to it are lost. A
        // non-null field returns the stored list itself, and changes to it show in the entity.
        return participatingRetailers == null ? new ArrayList<>() : participatingRetailers;
    }

    /**
     * Returns the raw int: 1 or 0 when the constants were used, and any other value passed to the
     * builder unchanged.
     */
    public int isCustom() {
        return custom;
    }

    private LoyaltyProgramEntity(Builder builder) {
        loyaltyProgramId = builder.loyaltyProgramId;
        loyaltyProgramName = builder.loyaltyProgramName;
        custom = builder.custom;
        imageUrl = builder.imageUrl;
        imageBgColor = builder.imageBgColor;
        authenticationMethod = builder.authenticationMethod;
        // Only the list reference is copied, so later changes to the list passed to the builder
        // show here too.
        participatingRetailers = builder.participatingRetailers;
    }

    @Override
    public String toString() {
        // Prints the raw imageUrl field, so a null shows as null here even though getImageUrl
        // would return "".
        return "LoyaltyProgramEntity{" +
                "loyaltyProgramId='" + loyaltyProgramId + '\'' +
                ", loyaltyProgramName='" + loyaltyProgramName + '\'' +
                ", custom=" + custom +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageBgColor='" + imageBgColor + '\'' +
                ", authenticationMethod='" + authenticationMethod + '\'' +
                ", participatingRetailers=" + participatingRetailers +
                '}';
    }

    public static class Builder {
        private String authenticationMethod;
        private int custom;
        private String imageBgColor;
        private String imageUrl;
        private String loyaltyProgramId;
        private String loyaltyProgramName;
        private List<ParticipatingRetailer> participatingRetailers;

        public Builder() {
        }

        public Builder authenticationMethod(String authenticationMethod) {
            this.authenticationMethod = authenticationMethod;
            return this;
        }

        public LoyaltyProgramEntity build() {
            return new LoyaltyProgramEntity(this);
        }

        public Builder imageBgColor(String imageBgColor) {
            this.imageBgColor = imageBgColor;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            return this;
        }

        /**
         * The value is stored as given, with no check against IS_CUSTOM or IS_NOT_CUSTOM.
         */
        public Builder isCustom(int isCustom) {
            this.custom = isCustom;
            return this;
        }

        public Builder loyaltyProgramId(String loyaltyProgramId) {
            this.loyaltyProgramId = loyaltyProgramId;
            return this;
        }

        public Builder loyaltyProgramName(String loyaltyProgramName) {
            this.loyaltyProgramName = loyaltyProgramName;
            return this;
        }

        public Builder participatingRetailers(List<ParticipatingRetailer> participatingRetailers) {
            // Unlike most setters here, null is replaced with a new empty list.
            this.participatingRetailers = participatingRetailers == null ? new ArrayList<>() : participatingRetailers;
            return this;
        }
    }
}
