/*
 * Collects the carrier name, the MCC/MNC code, a client UDID and an open UDID into the JSON
 * object. Each value is cached in a static field (carrierName and mccMnc here,
 * DeviceIdStore.clientUdid and DeviceIdStore.openUdid), so later calls in the same process reuse
 * it. The UDIDs also persist in the "snssdk_openudid" preferences so they survive restarts. The
 * open UDID prefers android_id, which is cached in "_apm_global_cache", when PrivacyPolicy allows
 * it and the value is valid. Otherwise it uses a stored random hex id or generates a new one.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import cache.GlobalCache;
import cache.IdCache;
import cache.IdCacheCallback;
import common.DeviceIdStore;
import common.IdUtils;
import common.Logger;
import policy.PrivacyPolicy;
import strings.StringBuilders;

public final class DeviceIdProvider extends DataProvider {
    public static volatile String carrierName;
    public static volatile String mccMnc;
    public final Context context;
    public final JsonParams config;

    public DeviceIdProvider(Context context, JsonParams config) {
        super(false, false);
        this.context = context;
        this.config = config;
    }

    @Override
    public final boolean collect(JSONObject json) throws JSONException, SecurityException {
        // The carrier fields are cached process-wide, so only the first call looks them up. Every
        // call writes them to json.
        if (carrierName == null || mccMnc == null) {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a telephony service both fields become empty strings, which are non-null, so
            // the lookup is not repeated on the next call.
            if (tm != null) {
                carrierName = tm.getNetworkOperatorName();
                mccMnc = tm.getNetworkOperator();
            } else {
                carrierName = "";
                mccMnc = "";
            }
        }
        JsonParams.putString("carrier", carrierName, json);
        JsonParams.putString("mcc_mnc", mccMnc, json);


        /*ClientUDID*/
        DeviceIdStore clientStore = this.config.idStore;
        String clientUdid = "";
        // A client UDID resolved by an earlier call wins. Otherwise the id is read from
        // preferences or created.
        if (!TextUtils.isEmpty(DeviceIdStore.clientUdid)) {
            clientUdid = DeviceIdStore.clientUdid;
        } else {
            try {
                SharedPreferences prefs = clientStore.context.getSharedPreferences("snssdk_openudid", 0);
                String stored = prefs.getString("clientudid", null);
                // A missing or invalid stored id is replaced by a random UUID written with
                // commit(), which writes synchronously. A valid stored id is instead handed to
                // udidCache.store.
                if (!IdUtils.isValidId(stored)) {
                    stored = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("clientudid", stored);
                    editor.commit();
                } else {
                    clientStore.udidCache.store(stored, null);
                }
                if (!TextUtils.isEmpty(stored)) {
                    stored = "" + stored;
                }
                // If an exception is thrown before this point, the static field stays empty, "" is
                // written to json, and the next call tries again.
                DeviceIdStore.clientUdid = stored;
                clientUdid = stored;
            } catch (Exception e) {
                int logLevel = Logger.level;
            }
        }
        JsonParams.putString("clientudid", clientUdid, json);
        /*OpenUDID*/
        DeviceIdStore openStore = this.config.idStore;
        String openUdid;
        if (!TextUtils.isEmpty(DeviceIdStore.openUdid)) {
            openUdid = DeviceIdStore.openUdid;
        } else {
            // With androidIdEnabled off, openUdid starts as "" and the later branch decides
            // whether a stored or generated id is used.
            if (PrivacyPolicy.androidIdEnabled) {
                Context appContext = openStore.context;
                try {
                    SharedPreferences globalCache;
                    // Only obtaining the shared preferences object is guarded by the
                    // GlobalCache.class lock; the read and write that follow are outside it.
                    synchronized (GlobalCache.class) {
                        globalCache = appContext.getSharedPreferences("_apm_global_cache", 0);
                    }
                    openUdid = globalCache.getString("Secure.getString_android_id", null);
                    // Settings.Secure is queried only on a cache miss, and the result is cached
                    // only when it is non-empty.
                    if (TextUtils.isEmpty(openUdid)) {
                        openUdid = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                        if (!TextUtils.isEmpty(openUdid)) {
                            globalCache.edit().putString("Secure.getString_android_id", openUdid).commit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openUdid = null;
                }
            } else {
                openUdid = "";
            }
            try {
                String generated;
                // "9774d56d682e549c" is the android_id shared by many devices, so it is not used as an id
                if (IdUtils.isValidId(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
                    IdCache androidIdCache = openStore.androidIdCache;
                    // When android_id is used, the id that is kept is whatever
                    // androidIdCache.resolve returns for it.
                    generated = androidIdCache.resolve(null, openUdid, new IdCacheCallback(androidIdCache));
                    openUdid = generated;
                } else {
                    SharedPreferences prefs = openStore.context.getSharedPreferences("snssdk_openudid", 0);
                    String stored = prefs.getString("openudid", null);
                    if (IdUtils.isValidId(stored)) {
                        IdCache udidCache = openStore.udidCache;
                        String resolved = udidCache.resolve(stored, null, new IdCacheCallback(udidCache));
                        // A valid id already stored under "openudid" is reused as-is, so the
                        // generated id stays stable across calls and restarts.
                        openUdid = stored;
                    } else {
                        SecureRandom random = new SecureRandom();
                        // The 80 random bits are printed as lowercase hex, so the result has at
                        // most 20 characters and fewer when the leading bits are zero.
                        generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // pad to at least 13 characters with leading 'F'
                        int missing = 13 - generated.length();
                        // Worked example: for a random value of 0x3a7, generated is "3a7", missing
                        // is 10, and the result is "FFFFFFFFFF3a7".
                        if (missing > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; missing > 0; missing--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("openudid", generated);
                        editor.commit();
                        openUdid = generated;
                    }
                }
            } catch (Exception e) {
                // On an exception here, openUdid keeps whatever value it held when the exception
                // was thrown.
                int logLevel = Logger.level;
            }
            if (!TextUtils.isEmpty(openUdid)) {
                openUdid = StringBuilders.of(openUdid).append("").toString();
            }
            // Only a non-empty id is cached statically, so an empty result is recomputed on the
            // next call.
            if (!TextUtils.isEmpty(openUdid)) {
                DeviceIdStore.openUdid = openUdid;
            }
        }
        JsonParams.putString("openudid", openUdid, json);
        // The context is passed on only after both ids have been written to json.
        InstanceRegistry.noteContext(context);
        return true;
    }

}
