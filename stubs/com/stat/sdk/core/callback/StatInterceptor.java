// Stand-in for an outside statistics SDK that can't be had here.
package com.stat.sdk.core.callback;

import com.stat.sdk.core.event.StatEvent;

/**
 * Sees each statistics event result; returns the event to pass on.
 */
public interface StatInterceptor {

    StatEvent onResult(StatEvent statEvent);
}
