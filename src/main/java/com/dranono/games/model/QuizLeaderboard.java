package com.dranono.games.model;

/**
 * One row of getQuizLeaderboardDetails. No code reads its fields, so none are declared.
 */
public class QuizLeaderboard {

}
