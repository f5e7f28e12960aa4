/*
 * Sends a request that carries nothing but zzenr, under the player's lock, with requestClient
 * installed around the send.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import java.io.IOException;

public final class zzbg
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  
  public zzbg(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient)
  {
    super(client);
    zzemq = player;
    zzemr = requestClient;
  }
  
  @Override
  public final void zza(zzaze clientImpl)
  {
    synchronized (RemoteMediaPlayer.zze(zzemq))
    {
      RemoteMediaPlayer.zzf(zzemq).zzb(zzemr);
      try
      {
        RemoteMediaPlayer.zzg(zzemq).zza(zzenr);
      }
      catch (IOException e)
      {
        // Only IOException is caught here. Any other exception from the send propagates after the
        // finally block below clears requestClient.
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
