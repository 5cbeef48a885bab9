/*
 * Mode 0 writes the network access type as the "access" field. Any other mode writes the SIM
 * country ISO as "sim_region", looked up once per process and kept in the static simRegion. The
 * second constructor flag is false only for mode 1.
 */
package device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkSimProvider extends DataProvider {
    public static volatile String simRegion;
    public final int mode;
    public final Context context;

    public NetworkSimProvider(Context context, int mode) {
        super(true, mode != 1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final boolean collect(JSONObject json) throws JSONException {
        switch (this.mode) {
            case 0:
                int networkType = NetworkUtils.b(this.context);
                JsonParams.putString("access", NetworkUtils.a(networkType), json);
                break;
            default:
                // A null ISO is stored as "", so the telephony lookup runs only while simRegion is
                // still null.
                if (simRegion == null) {
                    TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                    simRegion = tm.getSimCountryIso();
                    if (simRegion == null) {
                        simRegion = "";
                    }
                }
                JsonParams.putString("sim_region", simRegion, json);
                break;
        }

        return true;
    }
}
