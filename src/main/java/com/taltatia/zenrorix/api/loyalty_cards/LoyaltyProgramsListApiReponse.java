package com.taltatia.zenrorix.api.loyalty_cards;

import h.c.c.C.a;
import h.c.c.C.c;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyProgramsListApiReponse {
    @c("LoyaltyPrograms")
    @a
    private final List<LoyaltyProgram> loyaltyPrograms = new ArrayList<>();

    public List<LoyaltyProgram> getLoyaltyPrograms() {
        return loyaltyPrograms;
    }
}
