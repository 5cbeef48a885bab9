/*
 * Satisfies NetworkState by delegating isNetworkAvailable straight to j_2.e with the given
 * context.
 */
package app.monitor.sync;

import android.content.Context;

import com.bytedance.framwork.core.fg.j_2;

import observer.FunctionObserverFour;

public final class NetworkChecker implements FunctionObserverFour.NetworkState {
    @Override
    public final boolean isNetworkAvailable(Context context) {
        return j_2.e(context);
    }
}
