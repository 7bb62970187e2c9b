package com.dranono.games.model;

/**
 * Fantasy match details. No caller reads its fields.
 */
public class FantasyGetMatchDetailsResponseData {

}
