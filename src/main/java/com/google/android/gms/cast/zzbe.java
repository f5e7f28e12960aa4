/*
 * Sends a request carrying a volume value and custom data under the player's lock, with
 * requestClient installed only around the send. Unlike the other requests here, it also catches
 * IllegalArgumentException, so an argument rejected during the send ends as status 2100 instead of
 * propagating.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzbe
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  public double zzenl;
  
  public zzbe(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient, double volume, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzemr = requestClient;
    zzenl = volume;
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
        RemoteMediaPlayer.zzg(zzemq).zza(zzenr, zzenl, zzemx);
      }
      catch (IllegalArgumentException|IOException|zzbaa e)
      {
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        // This clears requestClient on every path, including the IllegalArgumentException one.
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
