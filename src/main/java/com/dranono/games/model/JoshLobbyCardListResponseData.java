package com.dranono.games.model;

/**
 * One table of getRummyTables. No code reads its fields, so none are declared.
 */
public class JoshLobbyCardListResponseData {

}
