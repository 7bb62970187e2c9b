package com.dranono.games.model;

/**
 * Reply of sendIfMobileNoAlreadyExist. No code reads its fields, so none are declared.
 */
public class JoshIsMobileNoRegisteredExistsResponseData {

}
