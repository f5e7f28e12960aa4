/*
 * Sends zzenr and custom data through the zzc method of the object from RemoteMediaPlayer.zzg,
 * inside the lock from RemoteMediaPlayer.zze, with requestClient installed for the send.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzbc
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  
  public zzbc(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzemr = requestClient;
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
        RemoteMediaPlayer.zzg(zzemq).zzc(zzenr, zzemx);
      }
      catch (IOException|zzbaa e)
      {
        // An IOException or zzbaa ends the call with status 2100. On success this method sets no
        // result.
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        // Clearing requestClient here covers both the normal path and the failing one.
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
