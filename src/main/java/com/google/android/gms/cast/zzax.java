/*
 * Sends a request for a single item id, wrapped as a one-element array, under the player's lock.
 * The item id is first looked up through RemoteMediaPlayer.zza, and only a result other than -1
 * leads to a send, with requestClient installed while it runs.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzax
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public int zzenh;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  
  public zzax(RemoteMediaPlayer player, GoogleApiClient client, int itemId, GoogleApiClient requestClient, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzenh = itemId;
    zzemr = requestClient;
    zzemx = customData;
  }
  
  @Override
  public final void zza(zzaze clientImpl)
  {
    synchronized (RemoteMediaPlayer.zze(zzemq))
    {
      // When the lookup gives -1, no request goes out and the call completes with status 0 below.
      if (RemoteMediaPlayer.zza(zzemq, zzenh) != -1)
      {
        RemoteMediaPlayer.zzf(zzemq).zzb(zzemr);
        try
        {
          RemoteMediaPlayer.zzg(zzemq).zza(zzenr, new int[] { zzenh }, zzemx);
          return;
        }
        catch (IOException|zzbaa e)
        {
          setResult(zzb(new Status(2100)));
          return;
        }
        finally
        {
          RemoteMediaPlayer.zzf(zzemq).zzb(null);
        }
      }
      // This is reached only when the lookup gave -1, because both the try and the catch return
      // first, after the finally block has cleared requestClient.
      setResult(zzb(new Status(0)));
    }
  }
}
