package unnamed;

import android.content.Context;
import androidx.security.crypto.MasterKey;

/** Stands in for androidx.security.crypto.MasterKey.Builder under the name its callers use: l() sets the AES256-GCM key scheme; x3.o builds. */
public final class be0 {
    public final MasterKey.Builder builder;

    public be0(Context context) {
        this.builder = new MasterKey.Builder(context);
    }

    public be0 l() {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        return this;
    }
}
