package com.dranono.games.model;

/**
 * Reply of getSpecialContestDetails, getRAFLeaderBoardDetails and getAllSpecialContestsList. No
 * code reads its fields, so none are declared.
 */
public class SpecialContestData {

}
