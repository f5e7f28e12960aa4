/*
 * Sends a request carrying a position, a resume state and custom data under the player's lock,
 * with requestClient installed for the send only. Both values go out exactly as given, with no
 * range checks here.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzbd
  extends RemoteMediaPlayer.zzb
{
  public long zzenj;
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  public int zzenk;
  
  public zzbd(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient, long position, int resumeState, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzemr = requestClient;
    zzenj = position;
    zzenk = resumeState;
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
        RemoteMediaPlayer.zzg(zzemq).zza(zzenr, zzenj, zzenk, zzemx);
      }
      catch (IOException|zzbaa e)
      {
        // A failed send becomes status 2100. On success this method sets no result.
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        // This runs after the catch too, so requestClient is cleared even when the result is a
        // failure.
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
