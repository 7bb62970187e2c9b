package com.dranono.games.model;

/**
 * One fantasy contest of a match. No caller reads its fields.
 */
public class FantasyContestsForMatchResponseData {

}
