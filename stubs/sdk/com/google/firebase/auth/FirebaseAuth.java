// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), holding only the members the app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Phone sign-in service. Keeps the codes {@link PhoneAuthProvider} has "sent" and checks the typed
 * code when a credential signs in.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** verification id -> {phone number, code} */
    private final Map<String, String[]> pendingCodes = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    synchronized void addPendingCode(String verificationId, String phoneNumber, String code) {
        pendingCodes.put(verificationId, new String[]{phoneNumber, code});
    }

    /**
     * Succeeds when the credential's code is the one sent for its verification id; the user of that
     * phone number becomes the current user. Otherwise fails with
     * {@link FirebaseAuthInvalidCredentialsException}.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        String[] pending = pendingCodes.get(phoneCredential.verificationId);
        if (pending == null || !pending[1].equals(phoneCredential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
        }
        pendingCodes.remove(phoneCredential.verificationId);
        String phoneNumber = pending[0];
        String uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString();
        currentUser = new FirebaseUser(uid, phoneNumber);
        return Tasks.forResult(new AuthResult(credential));
    }

    /** The signed-in user, or null before a sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Forgets the signed-in user. */
    public synchronized void signOut() {
        currentUser = null;
    }
}
