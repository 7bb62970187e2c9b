package com.dranono.games.model;

/**
 * Fantasy contest details with its match and players. No caller reads its fields.
 */
public class FantasyContestDetailsWithMatchAndPlayerData {

}
