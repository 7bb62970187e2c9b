package com.dranono.games.model;

/**
 * Reply of joining a fantasy contest. No caller reads its fields.
 */
public class FantasyJoinContestResponseData {

}
