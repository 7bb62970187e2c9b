package com.dranono.games.model;

/**
 * One lobby page of the pages list. No caller reads its fields.
 */
public class GamePagesList {

}
