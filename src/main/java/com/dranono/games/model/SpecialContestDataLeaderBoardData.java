package com.dranono.games.model;

/**
 * Reply of getSpecialContestLeaderBoardDetails. No code reads its fields, so none are declared.
 */
public class SpecialContestDataLeaderBoardData {

}
