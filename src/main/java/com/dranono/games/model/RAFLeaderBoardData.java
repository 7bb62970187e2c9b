package com.dranono.games.model;

/**
 * One row of getRAFLeaderBoardLeaderData. No code reads its fields, so none are declared.
 */
public class RAFLeaderBoardData {

}
