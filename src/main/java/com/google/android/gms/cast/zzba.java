/*
 * Sends a request carrying only custom data while holding the player's lock. requestClient is
 * installed through zzf for the duration of the send and reset to null in the finally block. An
 * IOException or zzbaa ends the call with status 2100, and a successful send sets no result here.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzba
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  
  public zzba(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient, JSONObject customData)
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
        RemoteMediaPlayer.zzg(zzemq).zza(zzenr, zzemx);
      }
      catch (IOException|zzbaa e)
      {
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
