package com.dranono.games.model;

/**
 * Body of getUpdateUsernameEmailDetailsApi. Nothing builds one, so no fields are declared.
 */
public class JoshUpdateUsernameEmailRequest {

}
