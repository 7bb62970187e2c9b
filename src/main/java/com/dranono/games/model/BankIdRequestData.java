package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for linking a bank by its id to a phone number. It is sent to the same path as
 * LinkPaymentMethodRequestData and uses the same keys.
 */
public class BankIdRequestData {
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("accountHolderName")
    private String accountHolderName;

    public BankIdRequestData(String phoneNumber, String paymentMethod, String bankName, String accountHolderName) {
        this.phoneNumber = phoneNumber;
        this.paymentMethod = paymentMethod;
        this.bankName = bankName;
        this.accountHolderName = accountHolderName;
    }
}
