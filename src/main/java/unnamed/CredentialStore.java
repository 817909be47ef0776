/*
 * Keeps per-source usernames and passwords in the "zalvolio_credentials" preferences file.
 * getPrefs opens that file on first use with double-checked locking on this instance and caches it
 * in encryptedPrefs. On a failed open it deletes the file and tries once more. The key helpers
 * build per-source key names. savePassword and loadCredentials hand their work blocks, which take
 * this store and the source id, to x3.b0 on the shared dispatcher together with the caller's
 * continuation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CredentialStore implements RemoteApi {
    private static final CredentialsHelper Companion = new CredentialsHelper();
    public final Context appContext;
    /**
     * Read outside the lock by getPrefs' first check, so volatile is what lets other threads see
     * the instance once it has been set.
     */
    public volatile z41 encryptedPrefs;
    public final am0 dispatcher = jt0.l;

    public CredentialStore(Context context) {
        fu0 dispatchers = py0.a;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Key for a source's password, built by t62.m from sourceId with the prefix "source." and the
     * suffix ".password".
     */
    public static String passwordKey(long sourceId) {
        return t62.m(sourceId, "source.", ".password");
    }

    /**
     * Same key scheme as passwordKey, with the suffix ".username".
     */
    public static String usernameKey(long sourceId) {
        return t62.m(sourceId, "source.", ".username");
    }

    // Lazily creates the encrypted preferences; if opening fails, the file is deleted and creation is tried once more.
    public final SharedPreferences getPrefs() {
        z41 existing = encryptedPrefs;
        if (existing != null) return existing;
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check do not
            // both open the file.
            existing = encryptedPrefs;
            if (existing != null) return existing;
            z41 created = null;
            try {
                Context context = appContext;
                be0 builder = new be0(context);
                builder.l();
                created = z41.a(context, "zalvolio_credentials", x3.o(builder));
            } catch (Exception exception) {
                try {
                    // A failed delete is ignored; the second attempt runs either way.
                    appContext.deleteSharedPreferences("zalvolio_credentials");
                } catch (Exception exception2) {}
                try {
                    Context context = appContext;
                    be0 builder = new be0(context);
                    builder.l();
                    created = z41.a(context, "zalvolio_credentials", x3.o(builder));
                } catch (Exception exception2) {
                    // Credential storage unavailable after retry
                    created = null;
                }
            }
            // A null result is not cached, so each later call tries to open the file again.
            if (created != null) {
                encryptedPrefs = created;
            }
            // May be null when both attempts failed, and callers must handle that.
            return created;
        }
    }

    public final Object savePassword(long sourceId, Credentials credentials, kotlin.coroutines.Continuation continuation) {
        Object result = x3.b0(dispatcher, new SavePasswordBlock(this, sourceId, credentials, null), continuation);
        // Returns Unit.INSTANCE after completion unless the call is suspended.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object loadCredentials(long sourceId, kotlin.coroutines.Continuation continuation) {
        // Unlike savePassword, the result of x3.b0 is returned as is, which may be the suspended
        // marker.
        return x3.b0(dispatcher, new RemoteFetchBlock(this, sourceId, null, 1), continuation);
    }
}
