/*
 * Base for attestation requests: it holds the callback holder, and m wraps a bare Status in an
 * AttestResult with null data.
 */
package safetynet;

import com.google.android.gms.common.api.Status;

import m7.j_2;
import m7.l_2;

public abstract class AttestResultCallback extends n7.d_2 {

    public AttestCallbackHolder callback;

    @Override
    public final l_2 m(Status status) {
        return new AttestResult(status, null);
    }

    public AttestResultCallback(m7.d_2 api, j_2 settings) {
        super(api, settings);
    }

}
