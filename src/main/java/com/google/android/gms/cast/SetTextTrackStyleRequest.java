/*
 * Applies a text track style to the player. zza sends the stored style to the zzg object while
 * holding the lock from RemoteMediaPlayer.zze, with the client bound through zzf only during the
 * call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

public final class SetTextTrackStyleRequest extends RemoteMediaPlayer.zzb {
    public GoogleApiClient apiClient;
    public TextTrackStyle textTrackStyle;

    public RemoteMediaPlayer player;

    public SetTextTrackStyleRequest(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient googleApiClient, TextTrackStyle textTrackStyle) {
        super(apiClient);
        this.player = player;
        this.apiClient = googleApiClient;
        this.textTrackStyle = textTrackStyle;
    }

    @Override
    public final void zza(zzaze clientImpl) {
        synchronized (RemoteMediaPlayer.zze(this.player)) {
            RemoteMediaPlayer.zzf(this.player).zzb(this.apiClient);
            try {
                try {
                    // The style is the only value passed besides the first argument. No custom
                    // data is sent with it.
                    RemoteMediaPlayer.zzg(this.player).zza(zzenr, this.textTrackStyle);
                } catch (IOException | zzbaa e) {
                    setResult(zzb(new Status(2100)));
                }
            } finally {
                RemoteMediaPlayer.zzf(this.player).zzb(null);
            }
        }
    }
}
