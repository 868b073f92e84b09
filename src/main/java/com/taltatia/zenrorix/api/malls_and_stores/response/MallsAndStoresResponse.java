/*
 * Root Gson model of the endpoint. Both lists start empty, so a missing key gives an empty list,
 * while an explicit JSON null replaces the list with null.
 */
package com.taltatia.zenrorix.api.malls_and_stores.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MallsAndStoresResponse {

    @SerializedName("malls")
    @Expose
    private final List<Mall> malls = new ArrayList<>();
    @SerializedName("stores")
    @Expose
    private final List<Store> stores = new ArrayList<>();

    public List<Mall> getMalls() {
        return malls;
    }

    public List<Store> getStores() {
        return stores;
    }
}
