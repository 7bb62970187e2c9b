package com.dranono.games.model;

/**
 * Reply of getLeaderboardDetails. No code reads its fields, so none are declared.
 */
public class Leaderboard {

}
