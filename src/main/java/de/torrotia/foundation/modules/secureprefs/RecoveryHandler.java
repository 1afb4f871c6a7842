package de.torrotia.foundation.modules.secureprefs;

import android.content.SharedPreferences;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.List;

/**
 * Decides what {@link SecuredPreferenceStore} does when its key or its stored values can't be read.
 */
public abstract class RecoveryHandler {

    /**
     * @return true when the store may retry with a fresh key
     */
    protected abstract boolean recover(Exception e, KeyStore keyStore, List<String> aliases, SharedPreferences securePreferences);

    protected void clearKeyStore(KeyStore keyStore, List<String> aliases) throws KeyStoreException {
        for (String alias : aliases) {
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        }
    }

    protected void clearPreferences(SharedPreferences securePreferences) {
        securePreferences.edit().clear().commit();
    }

}
