/*
 * Sends a queue call that takes nothing from the caller except custom data. As in the other
 * request classes here, zza locks on the object from RemoteMediaPlayer.zze, binds the stored
 * client through zzf, calls the zzg object and unbinds the client in finally.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class QueueFetchRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public JSONObject customData;

    public RemoteMediaPlayer player;

    public QueueFetchRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.customData = customData;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // Every argument except customData is fixed (0, -1L, null, 1, null).
                    // QueueRefreshRequest makes the same call with -1 where this one passes 1.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, 0, -1L, null, 1, null, this.customData);
                } catch (IOException | zzbaa e) {
                    // An IOException or zzbaa becomes a result holding a Status with code 2100
                    // rather than being thrown to the caller.
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
