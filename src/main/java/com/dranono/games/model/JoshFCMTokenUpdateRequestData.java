package com.dranono.games.model;

/**
 * Push token body sent from the splash screen. The field names are the JSON keys, and there are
 * no getters.
 */
public class JoshFCMTokenUpdateRequestData {
    private String type;
    private String token;
    private String install_key;
    private int version_code;

    public JoshFCMTokenUpdateRequestData(String type, String token, String install_key, int version_code) {
        this.type = type;
        this.token = token;
        this.install_key = install_key;
        this.version_code = version_code;
    }

}
