/*
 * Batches log events for one app id and hands them to the shared EventSender.instance. Timer ticks
 * flush once 5 events wait or two minutes pass since the last flush. addEvent forces a flush at
 * 200 queued. The disabled flag stops both adding and timed flushing.
 */
package app.monitor.event;

import android.content.Context;

import event.LogEvent;

import java.util.LinkedList;

import org.json.JSONObject;

import timer.TimeEventListener;

public final class EventBuffer implements TimeEventListener {
    // 两分钟
    private static final long FORCE_FLUSH_TIME = 120000L;
    public String appId;
    public boolean disabled = false;
    public long lastFlushTime = 0L;
    public final LinkedList<LogEvent> pendingEvents = new LinkedList<>();
    public EventSender sender;

    public EventBuffer(Context context, String appId) {
        // 双重检查创建全局唯一的发送器
        if (EventSender.instance == null) {
            synchronized (SenderLock.class) {
                if (EventSender.instance == null) {
                    EventSender.instance = new EventSender(context);
                }
            }
        }
        this.sender = EventSender.instance;
        this.appId = appId;
    }

    public final boolean flush(long now, boolean force) {
        int size = pendingEvents.size();
        // Empty buffers are skipped. An unforced call waits for 5 events or more than 120000 ms;
        // for example, 3 events at now=100000 after lastFlushTime=0 return false.
        if (size <= 0 || (!force && size < 5 && now - lastFlushTime <= FORCE_FLUSH_TIME)) {
            return false;
        }
        lastFlushTime = now;
        LinkedList<LogEvent> linkedList;
        // The list is copied and cleared under the lock, so sending runs outside it and concurrent
        // adds land in the emptied list.
        synchronized (pendingEvents) {
            linkedList = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }
        if (!linkedList.isEmpty()) {
            try {
                // Send failures are swallowed, the copied events are not re-queued, and true is
                // still returned.
                sender.sendEvents(appId, linkedList);
            } catch (Exception e) {
            }
        }
        return true;
    }

    @Override
    public final void onTimeEvent(long time) {
        if (!disabled) {
            flush(time, false);
        }
    }

    public final void addEvent(String type, String name, JSONObject data) {
        if (!disabled && data != null) {
            LogEvent event = new LogEvent(appId, type, name, data.toString(), System.currentTimeMillis());
            // The full buffer is flushed before the add, so a new event is not held behind 200
            // waiting ones.
            if (pendingEvents.size() >= 200) {
                flush(System.currentTimeMillis(), true);
            }
            synchronized (pendingEvents) {
                pendingEvents.add(event);
            }
        }
    }
}
