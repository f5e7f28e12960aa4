/*
 * Sends updated queue items with custom data to the player. zza holds the lock from
 * RemoteMediaPlayer.zze, binds the stored client through zzf, calls the zzg object and always
 * unbinds the client in finally.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueUpdateItemsRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;
    public MediaQueueItem[] items;

    public RemoteMediaPlayer player;

    public QueueUpdateItemsRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, MediaQueueItem[] items, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.items = items;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // This is the same seven-argument call as QueueFetchRequest and
                    // QueueRefreshRequest. The only differences are that items fill the fourth
                    // slot in place of null and the fifth is 0.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, 0, -1L, this.items, 0, null, this.customData);
                } catch (IOException | zzbaa e) {
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
