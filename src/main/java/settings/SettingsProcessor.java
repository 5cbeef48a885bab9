package settings;

import org.json.JSONObject;

public final class SettingsProcessor {
    /** The settings of appId as fetched; none found gives an empty object. */
    public static JSONObject process(String appId, JSONObject data) {
        return data != null ? data : new JSONObject();
    }
}
