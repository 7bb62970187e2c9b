package com.dranono.games.model;

/**
 * One offer of getJoshOffers. No code reads its fields, so none are declared.
 */
public class JoshOffersResponseData {

}
