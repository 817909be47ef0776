package unnamed;

import androidx.room.util.SQLiteStatementUtil;

/** Stands in for a helper class that gathers several library members; members called here: k is Room's getColumnIndexOrThrow, w remembers
 * the catalogue poster's image fallback (a ki over the URLs). */
public final class kr2 {
    public static int k(ky3 statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, name);
    }

    /** rememberImageFallback(urls): the fallback state, remembered while the URLs stay equal. */
    public static ki w(java.util.List urls, Object key, sk1 composer, int changed) {
        return (ki) Remembers.remember(composer, composer.changedValue(urls, false), () -> new ki(urls));
    }
}
