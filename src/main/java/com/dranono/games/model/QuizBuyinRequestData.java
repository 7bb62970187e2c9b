package com.dranono.games.model;

/**
 * Body of sendQuizBuyInData. Nothing builds one, so no fields are declared.
 */
public class QuizBuyinRequestData {

}
