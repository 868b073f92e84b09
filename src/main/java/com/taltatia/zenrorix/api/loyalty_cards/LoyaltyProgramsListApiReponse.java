/*
 * Gson wrapper for a response whose programs sit under the capitalised "LoyaltyPrograms" key; when
 * that key is absent, the empty list from the initializer remains.
 */
package com.taltatia.zenrorix.api.loyalty_cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyProgramsListApiReponse {
    @SerializedName("LoyaltyPrograms")
    @Expose
    private final List<LoyaltyProgram> loyaltyPrograms = new ArrayList<>();

    public List<LoyaltyProgram> getLoyaltyPrograms() {
        return loyaltyPrograms;
    }
}
