/*
 * Starts the TDRisk SDK from the constructor, attaching this manager to the callback object passed
 * to the builder. It holds fields for a risk token and result JSON, and only riskToken is given a
 * value here.
 */
package ui;

import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import org.json.JSONObject;

public final class RiskManager {

        public final Context context;
        public String riskToken = "";
        public JSONObject riskInfo;
        public JSONObject riskExtras;
        public JSONObject riskResult;

        public RiskManager(Context context) {
            this.context = context;
            TDRisk.Builder builder = new TDRisk.Builder();

            androidx.media.o_2 callback = new androidx.media.o_2(0, 0);
            callback.a = this;

            builder.callback(callback);

            TDRisk.initWithOptions(context, builder);
        }

    }
