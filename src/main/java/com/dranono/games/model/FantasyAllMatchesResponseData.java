package com.dranono.games.model;

/**
 * One fantasy match in a match list. No caller reads its fields.
 */
public class FantasyAllMatchesResponseData {

}
