package com.dranono.games.model;

/**
 * Reply with the saved bank account details. No caller reads its fields.
 */
public class JoshBankAccDetailsResponseData {

}
