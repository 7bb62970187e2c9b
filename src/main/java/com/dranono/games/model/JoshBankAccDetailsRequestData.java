package com.dranono.games.model;

/**
 * Request body for sending bank account details. No caller builds one.
 */
public class JoshBankAccDetailsRequestData {

}
