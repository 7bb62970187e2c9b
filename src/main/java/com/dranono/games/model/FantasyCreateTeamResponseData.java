package com.dranono.games.model;

/**
 * Reply of creating or editing a fantasy team. No caller reads its fields.
 */
public class FantasyCreateTeamResponseData {

}
