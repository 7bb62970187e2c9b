/*
 * Holds the Status of an attestation call together with its reply payload, which is null when
 * built from a bare status; E returns the status.
 */
package safetynet;

import com.google.android.gms.common.api.Status;

import m7.l_2;

public final class AttestResult implements l_2 {

    public final Status status;
    public final j8.e_2 data;

    public AttestResult(Status status, j8.e_2 data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public final Status E() {
        return status;
    }

}
