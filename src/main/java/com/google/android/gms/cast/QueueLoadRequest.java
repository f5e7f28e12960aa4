/*
 * Loads a whole queue of items, starting at startIndex with a repeat mode, a start position and
 * custom data. zza passes these values unchanged to the zzg object of the player. It holds the
 * lock from RemoteMediaPlayer.zze, and the client is bound through zzf only during the call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueLoadRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;
    public MediaQueueItem[] items;
    public int repeatMode;
    public long position;
    public int startIndex;

    public RemoteMediaPlayer player;

    public QueueLoadRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, MediaQueueItem[] items, int startIndex, int repeatMode, long position, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.items = items;
        this.startIndex = startIndex;
        this.repeatMode = repeatMode;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // This uses the six-argument zza form, so no insert position is passed, unlike
                    // the QueueLoadItemsRequest call.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, this.items, this.startIndex, this.repeatMode, this.position, this.customData);
                } catch (IOException e) {
                    // Only IOException is caught and mapped to a Status with code 2100. Other
                    // exceptions pass through after the finally block clears the client.
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
