package cn.callazo.jucat;

/**
 * EventBus message: type is a SimpleEventType code, with an optional int or object payload.
 */
public class SimpleEvent<T> {
    public int type;
    public String strEvent;
    public int intEvent;
    public T objectEvent;

    public SimpleEvent(int type) {
        this.type = type;
    }

    public SimpleEvent(int type, int intEvent) {
        this.type = type;
        this.intEvent = intEvent;
    }

    /**
     * A String payload is also kept in strEvent, where the receivers of string events read it.
     */
    public SimpleEvent(int type, T objectEvent) {
        this.type = type;
        this.objectEvent = objectEvent;
        if (objectEvent instanceof String) {
            strEvent = (String) objectEvent;
        }
    }
}
