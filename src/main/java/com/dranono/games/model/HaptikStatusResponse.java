package com.dranono.games.model;

/**
 * Reply of the Haptik status call. No caller reads its fields.
 */
public class HaptikStatusResponse {

}
