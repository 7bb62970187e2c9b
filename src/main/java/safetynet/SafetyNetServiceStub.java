/*
 * Receives Binder callbacks from the SafetyNet service and decodes each one by its transaction
 * code. onTransact hands every call to handleTransaction, which checks the interface token and
 * reads the parcel fields for that code. For code 1 it builds an AttestResult and passes it to the
 * result callback of the AttestCallbackHolder that this object is cast to. Codes with no case
 * return false.
 */
package safetynet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class SafetyNetServiceStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
    
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Status status;

        // Codes above the user range are handled by Binder first
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // User-range calls must carry this interface's token; enforceInterface throws
            // SecurityException on a mismatch, before any field is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        switch (code) {
            case 1:
                // Fields are read in the order the service wrote them: the Status first, then the
                // payload.
                status = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                j8.e_2 resposneData = (j8.e_2) ParcelCodec.readTypedObject(data, j8.e_2.CREATOR);

                // The cast assumes every instance of this stub is an AttestCallbackHolder; any
                // other subclass would fail here with ClassCastException.
                AttestCallbackHolder attestCallbackHolder = (AttestCallbackHolder) this;
                AttestResult attestResult = new AttestResult(status, resposneData);

                // Returning true tells Binder the call was handled once the result has reached the
                // holder's resultCallback.
                attestCallbackHolder.resultCallback.q(attestResult);
                return true;
            case 2:
                String stringResponse = data.readString();
                throw new UnsupportedOperationException();
            case 3:
                Status status3 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                j8.b_2 statusData = (j8.b_2) ParcelCodec.readTypedObject(data, j8.b_2.CREATOR);
                throw new UnsupportedOperationException();
            case 4:
                Status status4 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                int intValue = data.readInt();
                throw new UnsupportedOperationException();
            case 6:
                Status status5 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                j8.g_2 dataws = (j8.g_2) ParcelCodec.readTypedObject(data, j8.g_2.CREATOR);
                throw new UnsupportedOperationException();
            case 8:
                Status status6 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                j8.f_2 certdata = (j8.f_2) ParcelCodec.readTypedObject(data, j8.f_2.CREATOR);
                throw new UnsupportedOperationException();
            case 10:
                Status status7 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                int readInt2 = data.readInt();
                throw new UnsupportedOperationException();
            case 11:
                Status status8 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 15:
                Status status9 = (Status) ParcelCodec.readTypedObject(data, Status.CREATOR);
                j8.h_2 signaturedata = (j8.h_2) ParcelCodec.readTypedObject(data, j8.h_2.CREATOR);
                throw new UnsupportedOperationException();
            // Codes with no case, such as 5, 7 or 9, return false, so the call is reported as not
            // handled.
            default:
                return false;
        }
    }

}
