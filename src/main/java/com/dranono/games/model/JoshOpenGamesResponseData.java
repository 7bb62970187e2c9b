package com.dranono.games.model;

/**
 * One ticket of getOpenGames. No code reads its fields, so none are declared.
 */
public class JoshOpenGamesResponseData {

}
