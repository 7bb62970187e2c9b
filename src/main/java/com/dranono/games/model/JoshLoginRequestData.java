package com.dranono.games.model;

/**
 * Login body for the OAuth sign-in and the token refresh. The field names are the JSON keys, and
 * there are no getters.
 */
public class JoshLoginRequestData {
    private String accessToken;
    private String credential;
    private String install_key;

    public JoshLoginRequestData(String accessToken, String credential, String install_key) {
        this.accessToken = accessToken;
        this.credential = credential;
        this.install_key = install_key;
    }

}
