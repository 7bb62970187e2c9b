package com.dranono.games.model;

/**
 * Request body for creating or editing a fantasy team. No caller builds one.
 */
public class FantasyCreateTeamRequestData {

}
