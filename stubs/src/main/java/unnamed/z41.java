/*
 * Wraps the preferences that EncryptedSharedPreferences.create returns, with the key and value
 * schemes fixed to AES256-SIV and AES256-GCM, and passes every read, edit and listener call
 * straight to them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for androidx.security.crypto.EncryptedSharedPreferences under the name its callers use:
 * a(context, name, masterKey) is create with AES256-SIV keys and AES256-GCM values; every read and
 * write hands on to the real encrypted preferences.
 */
public final class z41 implements SharedPreferences {
    private final SharedPreferences prefs;

    private z41(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static z41 a(Context context, String fileName, androidx.security.crypto.MasterKey masterKey) throws GeneralSecurityException, IOException {
        return new z41(EncryptedSharedPreferences.create(context, fileName, masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return prefs.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }
}
