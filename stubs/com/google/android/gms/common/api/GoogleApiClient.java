// Stand-in for the services' client library: a client connected to one receiver (its zzaze), which
// runs each request against that connection.
package com.google.android.gms.common.api;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.internal.zzaze;

public class GoogleApiClient {
    private final zzaze connection;

    /**
     * The real GoogleApiClient is abstract and built through GoogleApiClient.Builder.
     */
    public GoogleApiClient(zzaze connection) {
        this.connection = connection;
    }

    public zzaze getConnection() {
        return connection;
    }

    public <T extends RemoteMediaPlayer.zzb> T execute(T request) {
        request.zza(connection);
        return request;
    }
}
