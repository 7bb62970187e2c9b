package com.dranono.games.model;

/**
 * Reply of getInitiatePaytmTransactionApi2 and getInitiateManualTransactionApi. No code reads its
 * fields, so none are declared.
 */
public class JoshInitiateTransactionResponseData2 {

}
