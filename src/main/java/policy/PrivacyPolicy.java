package policy;

/** Whether the device collectors may read android_id. */
public final class PrivacyPolicy {
    public static volatile boolean androidIdEnabled = true;
}
