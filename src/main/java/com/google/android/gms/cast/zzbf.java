/*
 * Sends a request carrying the muted flag and custom data under the player's lock, with
 * requestClient installed through zzf for just that send.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzbf
  extends RemoteMediaPlayer.zzb
{
  public boolean zzenm;
  public RemoteMediaPlayer zzemq;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  
  public zzbf(RemoteMediaPlayer player, GoogleApiClient client, GoogleApiClient requestClient, boolean muted, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzemr = requestClient;
    zzenm = muted;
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
        RemoteMediaPlayer.zzg(zzemq).zza(zzenr, zzenm, zzemx);
      }
      catch (IOException|zzbaa e)
      {
        // An IOException or zzbaa from the send ends the call with status 2100. A successful send
        // sets no result here.
        setResult(zzb(new Status(2100)));
      }
      finally
      {
        // This also runs after the catch, so the failing path cannot leave requestClient set.
        RemoteMediaPlayer.zzf(zzemq).zzb(null);
      }
    }
  }
}
