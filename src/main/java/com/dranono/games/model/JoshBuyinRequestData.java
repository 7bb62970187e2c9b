package com.dranono.games.model;

/**
 * Request body of the buy-in call. No caller builds one.
 */
public class JoshBuyinRequestData {

}
