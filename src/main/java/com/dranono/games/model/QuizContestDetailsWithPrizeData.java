package com.dranono.games.model;

/**
 * Reply of getQuizDetailsIncludingPrizeDetails. No code reads its fields, so none are declared.
 */
public class QuizContestDetailsWithPrizeData {

}
