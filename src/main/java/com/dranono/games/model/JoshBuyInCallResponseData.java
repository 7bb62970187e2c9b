package com.dranono.games.model;

/**
 * Reply of the buy-in calls. No caller reads its fields.
 */
public class JoshBuyInCallResponseData {

}
