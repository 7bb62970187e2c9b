package com.dranono.games.model;

/**
 * Reply of the contact-us upload. No caller reads its fields.
 */
public class ContactUsOnlyStatusResponseData {

}
