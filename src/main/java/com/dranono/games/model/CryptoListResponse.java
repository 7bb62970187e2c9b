package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The crypto currencies offered for withdrawal, parsed by Gson.
 */
public class CryptoListResponse {
    @SerializedName("accounts")
    private List<CryptoAccount> accounts;

    public List<CryptoAccount> getAccounts() {
        return accounts;
    }
}
