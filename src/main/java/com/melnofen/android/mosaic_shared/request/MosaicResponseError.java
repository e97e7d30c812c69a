/*
 * Error event that carries the failure and the request it came from, so a subscriber can tell
 * which request failed.
 */
package com.melnofen.android.mosaic_shared.request;

/**
 * Posted on the bus when a request fails.
 */
public class MosaicResponseError {

    private final Throwable _throwable;
    /**
     * handleError passes the RequestCallSpec here.
     */
    private final Object _request;

    public MosaicResponseError(Throwable throwable, Object request) {
        _throwable = throwable;
        _request = request;
    }

    public Throwable getThrowable() {
        return _throwable;
    }

    public Object getRequest() {
        return _request;
    }
}
