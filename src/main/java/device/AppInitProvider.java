/*
 * Passes this provider's context to InstanceRegistry.noteContext when collected and reports
 * success without adding any field to the JSON object.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import common.Logger;

public final class AppInitProvider extends DataProvider {

    public Context context;
    /**
     * Keeps the given context for collect; the constructor does not check it for null.
     */
    public AppInitProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    @SuppressLint("MissingPermission")
    public final boolean collect(JSONObject json) throws JSONException, SecurityException {
        InstanceRegistry.noteContext(this.context);
        int logLevel = Logger.level;
        return true;
    }
}
