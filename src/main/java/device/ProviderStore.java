/*
 * Holds one SharedPreferences reference, given at construction and never replaced.
 */
package device;

import android.content.SharedPreferences;

/** The preferences the providers read. */
public final class ProviderStore {
    public final SharedPreferences preferences;

    public ProviderStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
