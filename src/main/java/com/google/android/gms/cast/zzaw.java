/*
 * Sends one request that carries repeatMode and custom data, and holds the lock object from
 * RemoteMediaPlayer.zze for the whole exchange. requestClient is installed through zzf before the
 * send and reset to null afterwards.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzaw
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  public int repeatMode;
  public JSONObject zzemx;
  
  public zzaw(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient, int repeatMode, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzemr = requestClient;
    this.repeatMode = repeatMode;
    zzemx = customData;
  }
  
  @Override
  public final void zza(zzaze clientImpl)
  {
    synchronized (RemoteMediaPlayer.zze(zzemq))
    {
      RemoteMediaPlayer.zzf(zzemq).zzb(zzemr);
      try
      {
        RemoteMediaPlayer.zzg(zzemq).zza(zzenr, 0, -1L, null, 0, repeatMode, zzemx);
      }
      catch (IOException|zzbaa e)
      {
        // An IOException or zzbaa becomes a result with status 2100. A successful send sets no
        // result in this method.
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        // This runs on every path, so requestClient is never left installed after the send.
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
