package com.dranono.games.model;

/**
 * One entry of the game log. No caller reads its fields.
 */
public class GameHistoryResponse {

}
