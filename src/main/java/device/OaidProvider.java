/*
 * Gets the OAID map from the OaidHelper that OaidHolder returns for this context and stores it as
 * a nested "oaid" JSON object. collect returns false when the helper is unsupported or no map is
 * available after loading. If apiMap is still null after load(), the provider waits up to 100 ms
 * to acquire helper.lock, releases it at once, and then reads apiMap again.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import oaid.OaidHelper;
import oaid.OaidHolder;
import strings.StringBuilders;

public final class OaidProvider extends DataProvider {
    public final Context context;

    public final ProviderStore store;

    public OaidProvider(Context context, ProviderStore store) {
        super(true, false);
        this.context = context;
        this.store = store;
    }

    @Override
    public final boolean collect(JSONObject json) throws JSONException, SecurityException {
        SharedPreferences preferences = this.store.preferences;
        Context appContext = this.context;
        SystemClock.elapsedRealtime();
        // The holder is queried with the application context as its single argument.
        OaidHelper helper = (OaidHelper) OaidHolder.instance.get(new Object[]{appContext});
        HashMap map;
        if (!helper.supported) {
            map = null;
        } else {
            helper.load();
            if (helper.apiMap == null) {
                SystemClock.elapsedRealtime();
                boolean locked = false;
                // wait briefly for a running load to finish
                try {
                    // A timeout or an interrupt just continues. The lock is released only if it
                    // was actually acquired, so a failed tryLock is never followed by unlock.
                    locked = helper.lock.tryLock(100L, TimeUnit.MILLISECONDS);
                    SystemClock.elapsedRealtime();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (locked) {
                        helper.lock.unlock();
                    }
                }
            }
            StringBuilders.of("Oaid#getOaid return apiMap=").append(helper.apiMap);
            // The map read after the wait can still be null, which leads to a false result below.
            map = helper.apiMap;
        }
        SystemClock.elapsedRealtime();
        if (map != null) {
            // Each map entry becomes a key of the nested "oaid" object.
            JSONObject oaidObject = new JSONObject(map);
            json.put("oaid", oaidObject);
            return true;
        }
        return false;
    }
}
