package com.dranono.games.model;

/**
 * Reply of the payment method toggle call. No caller reads its fields.
 */
public class BankEnableDisableResponse {

}
