// Stand-in for the Tongdun TDRisk device-risk SDK (cn.tongdun.mobrisk), holding only the members the app calls.
package cn.tongdun.mobrisk;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device-risk check. initWithOptions reads the device (Build fields, android id, display, cpu,
 * memory, storage, locale) and a few risk labels, and hands them to the builder's callback on the
 * calling thread.
 */
public class TDRisk {

    /**
     * Reads the device and calls the callback with {device_id, brand, manufacturer,
     * device_risk_label {root, emulator, vpn, xposed}, device_detail {...}}.
     */
    public static void initWithOptions(Context context, Builder builder) {
        JSONObject deviceData = new JSONObject();
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceData.put("device_id", androidId);
            deviceData.put("brand", Build.BRAND);
            deviceData.put("manufacturer", Build.MANUFACTURER);

            JSONObject riskLabel = new JSONObject();
            riskLabel.put("root", String.valueOf(isRooted()));
            riskLabel.put("emulator", String.valueOf(isEmulator()));
            riskLabel.put("vpn", String.valueOf(isVpnActive(context)));
            riskLabel.put("xposed", String.valueOf(hasXposed()));
            deviceData.put("device_risk_label", riskLabel);

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            double inches = Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2) + Math.pow(metrics.heightPixels / metrics.ydpi, 2));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            File filesDir = context.getFilesDir();

            JSONObject detail = new JSONObject();
            detail.put("model", Build.MODEL);
            detail.put("hardware", Build.HARDWARE);
            detail.put("fingerprint", Build.FINGERPRINT);
            detail.put("product", Build.PRODUCT);
            detail.put("androidId", androidId);
            detail.put("allowMockLocation", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
            detail.put("screenInches", String.format(Locale.US, "%.1f", inches));
            detail.put("screenResolution", metrics.widthPixels + "x" + metrics.heightPixels);
            detail.put("coresCount", String.valueOf(Runtime.getRuntime().availableProcessors()));
            detail.put("cpuProcessor", System.getProperty("os.arch"));
            detail.put("abiType", TextUtils.join(",", Build.SUPPORTED_ABIS));
            detail.put("availableMemory", String.valueOf(memoryInfo.availMem));
            detail.put("availableStorage", String.valueOf(new StatFs(filesDir.getPath()).getAvailableBytes()));
            detail.put("filesAbsolutePath", filesDir.getAbsolutePath());
            detail.put("language", Locale.getDefault().getLanguage());
            detail.put("timezone", TimeZone.getDefault().getID());
            detail.put("country", Locale.getDefault().getCountry());
            deviceData.put("device_detail", detail);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        builder.callback.onEvent(deviceData);
    }

    private static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
    }

    private static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasXposed() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Options for {@link #initWithOptions}: the callback that gets the device data.
     */
    public static class Builder {

        private TDRiskCallback callback;

        public Builder callback(TDRiskCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
