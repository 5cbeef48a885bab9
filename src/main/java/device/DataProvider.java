package device;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One source of device fields; collect adds its fields to the request JSON and tells whether it
 * succeeded. The two flags are kept as the subclasses pass them.
 */
public abstract class DataProvider {
    public final boolean flag1;
    public final boolean flag2;

    public DataProvider(boolean flag1, boolean flag2) {
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    public abstract boolean collect(JSONObject json) throws JSONException, SecurityException;
}
