/*
 * A callback interface that receives one long time value per event.
 */
package timer;

public interface TimeEventListener {
    void onTimeEvent(long time);
}
