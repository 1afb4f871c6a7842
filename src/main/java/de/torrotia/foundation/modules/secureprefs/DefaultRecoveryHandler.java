/*
 * Handles a failure by printing the exception, then removing the given aliases from the keystore
 * and clearing the secure preferences. It returns true only when both steps finish.
 */
package de.torrotia.foundation.modules.secureprefs;

import android.content.SharedPreferences;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.List;

/**
 * If an exception is raised, clear the SharedPreferences file and keystore
 */
public class DefaultRecoveryHandler extends RecoveryHandler {

    @Override
    protected boolean recover(Exception e, KeyStore keyStore, List<String> aliases, SharedPreferences securePreferences) {
        e.printStackTrace();
        try {
            // The keystore is cleared first; if that throws KeyStoreException, the preferences are
            // left untouched and false signals failed recovery.
            this.clearKeyStore(keyStore, aliases);
            this.clearPreferences(securePreferences);
            return true;
        } catch (KeyStoreException e1) {
            e1.printStackTrace();
            return false;
        }
    }

}
