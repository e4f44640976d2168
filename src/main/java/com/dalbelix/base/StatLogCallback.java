/*
 * Statistics interceptor that logs each event's name and result under a fixed tag and returns the
 * same event object it was given.
 */
package com.dalbelix.base;

import com.stat.sdk.core.callback.StatInterceptor;
import com.stat.sdk.core.event.StatEvent;
import com.tvmb.core.util.XLog;

final class StatLogCallback implements StatInterceptor {
    final BGApplication application;

    StatLogCallback(final BGApplication application) {
        this.application = application;
    }

    @Override
    public final StatEvent onResult(final StatEvent statEvent) {
        XLog.d("MI_STAT", new StringBuilder(String.valueOf(statEvent.getEventName())).append(" result =").append(statEvent.getResult()).toString());
        return statEvent;
    }
}
