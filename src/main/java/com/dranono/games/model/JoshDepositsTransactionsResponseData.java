package com.dranono.games.model;

/**
 * One deposit of the payment transactions list. No caller reads its fields.
 */
public class JoshDepositsTransactionsResponseData {

}
