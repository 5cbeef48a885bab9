/*
 * Defers one SDKMonitor.monitorCommonLogInternal call as a Runnable, holding its event name, JSON
 * data and timestamp until run forwards them unchanged.
 */
package app.monitor.sync;

import com.bytedance.framwork.core.apm.SDKMonitor;

import org.json.JSONObject;

public final class MonitorLogTask implements Runnable {
    public final String eventName;
    public final JSONObject logData;
    public final SDKMonitor monitor;
    /**
     * The caller supplies it, so a delayed run keeps the original time.
     */
    public final long timestamp;

    public MonitorLogTask(SDKMonitor monitor, String eventName, JSONObject logData, long timestamp) {
        this.monitor = monitor;
        this.eventName = eventName;
        this.logData = logData;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        monitor.monitorCommonLogInternal(eventName, logData, timestamp);
    }
}
