/*
 * Lazily created singleton whose constructor takes the EventBus from App's Dagger graph, so the
 * first getInstance must come after App.onCreate. Each post method wraps its arguments in a
 * SimpleEvent and posts it.
 */
package cn.callazo.jucat.app;

import cn.callazo.jucat.App;
import cn.callazo.jucat.SimpleEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the app's SimpleEvents (a SimpleEventType and an optional int, string or object) on the
 * bus the screens subscribe to.
 */
public class EventMamager {

    private static EventMamager instance;

    @Inject
    EventBus eventBus;

    private EventMamager() {
        App.get().appComponent().inject(this);
    }

    public static synchronized EventMamager getInstance() {
        if (instance == null) {
            instance = new EventMamager();
        }
        return instance;
    }

    public void postEvent(int type) {
        eventBus.post(new SimpleEvent(type));
    }

    public void postIntEvent(int type, int value) {
        // This matches the two-int constructor: type is set first, then the int payload.
        SimpleEvent event = new SimpleEvent(type);
        event.intEvent = value;
        eventBus.post(event);
    }

    public void postStringEvent(int type, String value) {
        eventBus.post(new SimpleEvent(type, value));
    }

    public void postObjEvent(int type, Object value) {
        // The payload goes straight into the field, so a String sent this way does not fill
        // strEvent, unlike postStringEvent.
        SimpleEvent event = new SimpleEvent(type);
        event.objectEvent = value;
        eventBus.post(event);
    }
}
