package com.dranono.games.model;

/**
 * Request body of the document validation call. No caller builds one.
 */
public class AIOIDFYValidateDocumentRequestData {

}
