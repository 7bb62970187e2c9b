package com.dranono.games.model;

/**
 * Reply of getSasOtp, getSasEmailOtp and verifySasEmailOtp. No code reads its fields, so none are
 * declared.
 */
public class SASOtpResponse {

}
