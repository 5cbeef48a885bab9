package box;

/**
 * Holder whose value is public and mutable, so any code holding it may replace it.
 */
public class Box {
    public Object value;

    public Box(Object value) {
        this.value = value;
    }
}
