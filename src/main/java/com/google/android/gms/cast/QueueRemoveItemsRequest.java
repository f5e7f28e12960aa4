/*
 * Removes queue items by their ids and sends caller custom data with them. The constructor stores
 * the ids. zza passes them to the zzg object of the player while holding the lock from
 * RemoteMediaPlayer.zze, with the stored client bound through zzf for the length of the call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueRemoveItemsRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;
    /**
     * Item ids as given by the caller. The array is stored without checks or a copy, so empty or
     * duplicate ids reach the call unchanged.
     */
    public int[] itemIds;

    public RemoteMediaPlayer player;

    public QueueRemoveItemsRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, int[] itemIds, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.itemIds = itemIds;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // This three-argument form takes the ids and custom data only.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, itemIds, customData);
                } catch (IOException | zzbaa e) {
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
