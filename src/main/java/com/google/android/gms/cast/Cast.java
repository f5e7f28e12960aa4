/*
 * Gives the app static access to the receiver's message channels. CastApi forwards each send, and
 * each callback registration per namespace, to the connection that the GoogleApiClient holds, so
 * neither class keeps any state of its own.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * The app's entry to the message channels of a connected receiver.
 */
public final class Cast {
    private Cast() {
    }

    /** Receives the messages of one namespace. */
    public interface MessageReceivedCallback {
        void onMessageReceived(String namespace, String message);
    }

    public static final class CastApi {
        private CastApi() {
        }

        /**
         * The returned result comes straight from the connection, and nothing is queued or retried
         * here.
         */
        public static PendingResult<Status> sendMessage(GoogleApiClient client, String namespace, String message) {
            return client.getConnection().sendMessage(namespace, message);
        }

        /**
         * Registration replaces any earlier callback for the namespace on that connection.
         */
        public static void setMessageReceivedCallbacks(GoogleApiClient client, String namespace,
                                                       MessageReceivedCallback callback) {
            client.getConnection().setMessageReceivedCallbacks(namespace, callback);
        }
    }
}
