package com.dranono.games.model;

/**
 * Details of a running fantasy contest. No caller reads its fields.
 */
public class FantasyGetRunningContestDetailsResponseData {

}
