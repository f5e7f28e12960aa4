/*
 * Sets the active track ids on the player. zza passes the stored array to the zzg object while
 * holding the lock from RemoteMediaPlayer.zze. The stored client is set on the zzf object before
 * the call and reset to null in finally.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

public final class SetActiveTracksRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public long[] activeTrackIds;

    public RemoteMediaPlayer player;

    public SetActiveTracksRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, long[] activeTrackIds) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.activeTrackIds = activeTrackIds;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // The track ids are the only argument besides the first one, so no custom data
                    // goes with this request.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, this.activeTrackIds);
                } catch (IOException | zzbaa e) {
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
