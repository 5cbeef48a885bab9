/*
 * An immutable record of one log entry; every field is set once by the constructor.
 */
package event;

/** One queued monitor log line. */
public final class LogEvent {
    public final String appId;
    public final String type;
    public final String name;
    public final String data;
    public final long time;

    /**
     * Stores each argument as given, with no null checks.
     */
    public LogEvent(String appId, String type, String name, String data, long time) {
        this.appId = appId;
        this.type = type;
        this.name = name;
        this.data = data;
        this.time = time;
    }
}
