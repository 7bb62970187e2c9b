package com.dranono.games.model;

/**
 * Reply of closing a payment transaction. No caller reads its fields.
 */
public class JoshCloseTransactionResponseData {

}
