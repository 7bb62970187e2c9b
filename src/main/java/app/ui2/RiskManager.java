/*
 * Starts the TDRisk SDK as soon as it is constructed, registering a MultiCallback built with this
 * manager and code 27. The JSON fields and deviceToken are not set here; they start as null and an
 * empty string.
 */
package app.ui2;

import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import app.dispatch.MultiCallback;

import org.json.JSONObject;

public final class RiskManager {

    public final Context context;
    public JSONObject riskData;
    public JSONObject riskResult;
    public JSONObject riskExtra;
    public String deviceToken = "";

    public RiskManager(Context cotxt) {
        this.context = cotxt;

        TDRisk.Builder riskBuilder = new TDRisk.Builder();
        riskBuilder.callback(new MultiCallback(this, 27));
        TDRisk.initWithOptions(this.context, riskBuilder);
    }
}
