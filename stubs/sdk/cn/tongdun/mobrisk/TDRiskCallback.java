// Stand-in for the Tongdun TDRisk device-risk SDK (cn.tongdun.mobrisk), holding only the members the app calls.
package cn.tongdun.mobrisk;

import org.json.JSONObject;

/**
 * Receives the device data collected by {@link TDRisk#initWithOptions}.
 */
public interface TDRiskCallback {

    void onEvent(JSONObject deviceData);
}
