package com.dranono.games.model;

/**
 * Reply of getKycDetails. No code reads its fields, so none are declared.
 */
public class KycResponseDetailsData {

}
