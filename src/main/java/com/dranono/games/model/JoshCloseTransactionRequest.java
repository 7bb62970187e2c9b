package com.dranono.games.model;

/**
 * Request body for closing a payment transaction. No caller builds one.
 */
public class JoshCloseTransactionRequest {

}
