/*
 * Writes either locale and time zone fields or a signing certificate hash, depending on mode. Mode
 * 0 adds language, region, an hour offset clamped to plus or minus 12, the time zone id and the
 * current offset in seconds. Any other mode adds "sig_hash", the hex MD5 of the app's first
 * signing signature, when one can be read. Both paths return true.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import common.Logger;
import encoding.HexUtils;

public final class LocaleSignatureProvider extends DataProvider {

    public final int mode;
    public final Context context;

    public LocaleSignatureProvider(Context context, int mode) {
        // The second flag passed to DataProvider is false only when mode is 1.
        super(true, mode != 1);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final boolean collect(JSONObject json) throws JSONException {
        switch (this.mode) {
            case 0:
                Locale locale = this.context.getResources().getConfiguration().locale;
                JsonParams.putString("language", locale.getLanguage(), json);
                // The raw offset is in milliseconds and excludes daylight saving time; integer
                // division truncates toward zero. For example, +5:30 (19800000 ms) gives 5 and
                // -3:30 gives -3. The clamp then turns +13 and +14 zones into 12.
                int timezone = TimeZone.getDefault().getRawOffset() / 3600000;
                if (timezone < -12) {
                    timezone = -12;
                }
                if (timezone > 12) {
                    timezone = 12;
                }
                json.put("timezone", timezone);
                JsonParams.putString("region", Locale.getDefault().getCountry(), json);
                Calendar cal = Calendar.getInstance();
                TimeZone tz = cal.getTimeZone();
                JsonParams.putString("tz_name", tz.getID(), json);
                // Unlike "timezone", this offset includes daylight saving time at the current
                // instant and is in seconds, for example 19800 for +5:30.
                json.put("tz_offset", tz.getOffset(System.currentTimeMillis()) / 1000);
                return true;
            default:
                String s1 = null;
                PackageManager pm = this.context.getPackageManager();
                PackageInfo mi = null;
                try {
                    // If this lookup throws, mi stays null and no "sig_hash" is written.
                    mi = pm.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES);
                } catch (Throwable e) {
                    Logger.error(e);
                }
                if (mi != null) {
                    Signature[] sigs = mi.signatures;
                    if (sigs != null && sigs.length > 0) {
                        // Only the first signature is hashed, even when several are present.
                        Signature ms = sigs[0];
                        if (ms != null) {
                            byte[] fa = ms.toByteArray();
                            if (fa != null) {
                                try {
                                    if (fa.length != 0) {
                                        // Empty signature bytes or a digest failure leave s1 null,
                                        // so the key is omitted rather than written as null.
                                        s1 = HexUtils.toHexString(MessageDigest.getInstance("MD5").digest(fa));
                                    }
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                if (s1 != null) {
                    json.put("sig_hash", s1);
                }
                return true;
        }
    }
}
