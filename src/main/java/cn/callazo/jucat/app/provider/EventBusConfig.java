package cn.callazo.jucat.app.provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus the app posts on: the default one, which the screens register with.
 */
public class EventBusConfig {

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
