package com.dranono.games.model;

/**
 * Request body of the payment method toggle call. No caller builds one.
 */
public class BankEnableDisableRequestData {

}
