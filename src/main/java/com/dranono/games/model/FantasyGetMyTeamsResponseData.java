package com.dranono.games.model;

/**
 * One of the user's fantasy teams. No caller reads its fields.
 */
public class FantasyGetMyTeamsResponseData {

}
