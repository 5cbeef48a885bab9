/*
 * Fetches remote settings and applies them through SDKMonitor.c. Only when monitor.x is non-null
 * does it walk monitor.y, sending the string from SDKMonitor.l through j_2.b with GZIP for each
 * entry. The returned JSON is searched for the object keyed by monitor.ag and passed through
 * SettingsProcessor.process. The first entry whose attempt does not throw ends the run.
 */
package app.monitor.sync;

import android.text.TextUtils;

import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.framwork.core.fg.j_2;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;

import oaid.OaidCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import settings.SettingsProcessor;

// 从远端拉取配置
public final class SettingsFetchTask implements Runnable {
    public final SDKMonitor monitor;

    public SettingsFetchTask(SDKMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        try {
            if (monitor.x != null) {
                // 依次尝试各个地址，请求未抛异常即结束
                for (String str : (LinkedList<String>) monitor.y) {
                    // A throw here bypasses the per-entry catch and ends the whole loop through
                    // the outer catch.
                    String s = monitor.a(str).append("&encrypt=close").toString();
                    try {
                        String data = SDKMonitor.l(monitor);
                        byte[] contentBytes = null;
                        if (data != null) {
                            try {
                                // Null or empty content leaves contentBytes null, and an encoding
                                // failure falls back to the platform default charset.
                                if (data.length() > 0) {
                                    contentBytes = data.getBytes("UTF-8");
                                }
                            } catch (UnsupportedEncodingException e) {
                                contentBytes = data.getBytes();
                            }
                        }
                        byte[] body = j_2.b(s, contentBytes, j_2.a.GZIP, false, null).b;
                        // A null body skips applying settings but still returns below, so later
                        // entries are not tried.
                        if (body != null) {
                            JSONObject jsonObject = new JSONObject(new String(body));
                            if (monitor.e) {
                                OaidCallback.log("SDK origin settings:" + jsonObject.toString());
                            }
                            // 按 appId 取出对应的配置
                            JSONObject data1 = null;
                            try {
                                String appId = monitor.ag;
                                if (!TextUtils.isEmpty(appId)
                                    && jsonObject.optInt("error_no") == 0) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        // The first array element holding the app id key wins. For
                                        // example, data [{"b":{}},{"a":{}}] with app id "a" picks
                                        // the second element's object.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject optJSONObject = jsonArray.optJSONObject(i);
                                            if (optJSONObject != null) {
                                                data1 = optJSONObject.optJSONObject(appId);
                                                if (data1 != null) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                            // This runs even when no matching object was found, with data1 left
                            // null.
                            JSONObject process2Result = SettingsProcessor.process(monitor.ag, data1);
                            SDKMonitor.c(monitor, process2Result);
                        }
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            // While the flag stays true, later failures do not repeat monitor.af.a(monitor).
            if (!monitor.ad_3) {
                monitor.ad_3 = true;
                monitor.af.a(monitor);
            }
            th.printStackTrace();
        }
    }
}
