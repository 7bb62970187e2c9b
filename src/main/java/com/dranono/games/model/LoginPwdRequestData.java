/*
 * Pairs a phone number and password for login; set once, no getters.
 */
package com.dranono.games.model;

public class LoginPwdRequestData {
    private String phone_number;
    private String password;

    public LoginPwdRequestData(String phone_number, String password) {
        this.phone_number = phone_number;
        this.password = password;
    }

}
