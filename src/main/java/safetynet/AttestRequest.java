/*
 * Builds a SafetyNet attestation call. The constructor stores the nonce and API key and creates a
 * callback holder that points back at this request. v, given a connected client, fills in a
 * missing key from the app's manifest meta-data and sends the holder, nonce and key over Binder to
 * the remote service. The service answers later through that holder, and the stub code in
 * SafetyNetServiceStub turns the reply into an AttestResult.
 */
package safetynet;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import n7.s0_2;

public final class AttestRequest extends AttestResultCallback {

    public final String apiKey;
    public final byte[] nonce;

    public AttestRequest(s0_2 googleApiClient, byte[] nonce, String apiKey) {
        super(j8.c_2.a, googleApiClient);
        this.nonce = nonce;
        this.apiKey = apiKey;
        // The holder is assigned after the super call, filling the callback field declared in
        // AttestResultCallback; it is the binder written into the request parcel below.
        this.callback = new AttestCallbackHolder(this);
    }

    @Override
    public final void v(m7.b_2 client) throws RemoteException {
        SafetyNetClient safetynetClient = (SafetyNetClient) client;
        AttestCallbackHolder callbackHolder = callback;
        String key = apiKey;
        // A null or empty key falls back to the manifest entry. Every failure path (no package
        // manager, no application info, no meta-data, unknown package name) leaves key null, and
        // that null is what gets written to the parcel.
        if (TextUtils.isEmpty(key)) {
            Context context = safetynetClient.context;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {

                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null) {
                            key = (String) bundle.get("com.google.android.safetynet.ATTEST_API_KEY");
                        } else {
                            key = null;
                        }
                    } else {
                        key = null;
                    }
                } else {
                    key = null;
                }
            } catch (PackageManager.NameNotFoundException unused) {
                key = null;
            }
        }

        byte[] nonceBytes = nonce;

        SafetyNetServiceProxy service = (SafetyNetServiceProxy) safetynetClient.x();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.safetynet.internal.ISafetyNetService");
        // Reading the field makes sure ParcelCodec is initialized
        int classInit = ParcelCodec.initToken;
        if (callbackHolder == null) {
            data.writeStrongBinder(null);
        } else {
            data.writeStrongBinder(callbackHolder);
        }
        data.writeByteArray(nonceBytes);
        data.writeString(key);
        Parcel reply = Parcel.obtain();
        try {
            service.remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

}
