package com.dranono.games.model;

/**
 * Reply of getBattleGameLaunchUrl. No code reads its fields, so none are declared.
 */
public class TGPLaunchUrlResponse {

}
