package unnamed.lib;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import unnamed.*;

/**
 * Koin definitions under the name ProviderFactory (TaskHandler cases 3 and 4, kinds 0 to 10): DAOs
 * under their callers' names and the stores kept in the app's files. first is the scope as a u04.
 * unnamed.ProviderFactory is the first commit's copy of Tink's AEAD wrapper, so TaskHandler imports
 * this one. The kinds without a case bind classes that are not in the build yet.
 */
public final class ProviderFactory implements Function2 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        u04 scope = (u04) first;
        switch (this.kind) {
            case 0:
                return IndexedFactory.database(scope).getWatchEventsDao();
            case 1:
                return IndexedFactory.database(scope).getSourcesDao();
            case 2:
                return IndexedFactory.database(scope).getPopularTitlesDao();
            case 3:
                return IndexedFactory.database(scope).getChannelsDao();
            case 4:
                return new CredentialStore(context(scope));
            case 5:
                return new ExpiryCache(context(scope));
            case 6:
                return new SessionSource(context(scope));
            case 7:
                return new TmdbKeyStore(context(scope));
            default:
                throw new IllegalStateException("ProviderFactory " + this.kind + " binds a class that is not in the build yet");
        }
    }

    private static Context context(u04 scope) {
        return (Context) scope.d(Reflection.getOrCreateKotlinClass(Context.class), null);
    }
}
