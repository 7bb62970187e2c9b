package com.dranono.games.model;

/**
 * Reply of the features call. No caller reads its fields.
 */
public class FingerprintActivation {

}
