package com.dranono.games.model;

/**
 * One contest of getQuizContests and getQuizMyContests. No code reads its fields, so none are
 * declared.
 */
public class QuizContest {

}
