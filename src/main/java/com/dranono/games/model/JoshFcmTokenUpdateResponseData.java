package com.dranono.games.model;

/**
 * Reply of the push token update. Nothing reads its fields, so Gson fills none.
 */
public class JoshFcmTokenUpdateResponseData {
}
