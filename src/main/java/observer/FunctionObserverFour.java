/*
 * Holds only a nested callback interface for checking network availability.
 */
package observer;

import android.content.Context;

public final class FunctionObserverFour {
    public interface NetworkState {
        boolean isNetworkAvailable(Context context);
    }
}
