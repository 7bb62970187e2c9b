package com.dranono.games.model;

/**
 * Body of getResetPasswordApi. Nothing builds one, so no fields are declared.
 */
public class JoshResetPasswordRequestData {

}
