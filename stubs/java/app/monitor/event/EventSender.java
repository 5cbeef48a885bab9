// Stand-in for the ByteDance monitor SDK's event sender (an outside service, not served): it sends nothing out.
package app.monitor.event;

import android.content.Context;

import java.util.List;

import event.LogEvent;

public final class EventSender {
    public static volatile EventSender instance;

    public EventSender(Context context) {
    }

    public void sendEvents(String appId, List<LogEvent> events) {
    }
}
