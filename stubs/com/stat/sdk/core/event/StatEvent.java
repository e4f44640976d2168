// Stand-in for an outside statistics SDK that can't be had here.
package com.stat.sdk.core.event;

public class StatEvent {

    private String eventName;
    private int result;

    public String getEventName() {
        return eventName;
    }

    public int getResult() {
        return result;
    }
}
