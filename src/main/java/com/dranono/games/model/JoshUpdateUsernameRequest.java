package com.dranono.games.model;

/**
 * Body of getUpdateProfileApi. Nothing builds one, so no fields are declared.
 */
public class JoshUpdateUsernameRequest {

}
