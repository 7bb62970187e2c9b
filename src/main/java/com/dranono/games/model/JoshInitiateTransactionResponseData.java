package com.dranono.games.model;

/**
 * Reply of getInitiatePaytmTransactionApi. No code reads its fields, so none are declared.
 */
public class JoshInitiateTransactionResponseData {

}
