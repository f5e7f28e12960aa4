/*
 * Models the device connection that Cast.CastApi calls reach. Outgoing text goes through the
 * subclass's send, whose status is wrapped in a PendingResult. Incoming text enters through
 * onMessageReceived and goes to the one callback registered for its namespace. Callbacks are held
 * in a concurrent map, so registration and delivery can happen on different threads.
 */
package com.google.android.gms.internal;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connected client that requests run against: it carries the app's messages to the device and
 * hands the device's messages to the callback registered for their namespace.
 */
public abstract class zzaze {
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new ConcurrentHashMap<>();

    /** Sends one message to the device; the status tells whether it went out. */
    protected abstract Status send(String namespace, String message);

    public final PendingResult<Status> sendMessage(String namespace, String message) {
        PendingResult<Status> result = new PendingResult<>();
        // send runs at once on the caller's thread, and its status is set before the result is
        // returned.
        result.setResult(send(namespace, message));
        return result;
    }

    public final void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        // A null callback unregisters the namespace; registering again replaces the earlier
        // callback.
        if (callback == null) {
            callbacks.remove(namespace);
        } else {
            callbacks.put(namespace, callback);
        }
    }

    /** Called with each message that the device sends. */
    protected final void onMessageReceived(String namespace, String message) {
        Cast.MessageReceivedCallback callback = callbacks.get(namespace);
        // Messages for a namespace with no callback are dropped.
        if (callback != null) {
            callback.onMessageReceived(namespace, message);
        }
    }
}
