package com.dranono.games.model;

/**
 * Request body for joining a fantasy contest. No caller builds one.
 */
public class FantasyJoinContestRequestData {

}
