package device;

import org.json.JSONException;
import org.json.JSONObject;

import common.DeviceIdStore;

/** The id store of the device fields, and the put helper the providers use. */
public final class JsonParams {
    public final DeviceIdStore idStore;

    public JsonParams(DeviceIdStore idStore) {
        this.idStore = idStore;
    }

    public static void putString(String key, String value, JSONObject json) throws JSONException {
        json.put(key, value);
    }
}
