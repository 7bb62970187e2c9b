package com.dranono.games.model;

/**
 * Request body of sendChangePasswordRequest. No caller builds one.
 */
public class JoshChangePassRequestData {

}
