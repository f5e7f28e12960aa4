/*
 * Sends a request naming one item id and a position value under the player's lock, with null and
 * zero for the other arguments. The id must pass the RemoteMediaPlayer.zza lookup with any result
 * but -1. Otherwise no request is sent and the call finishes with status 0.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

public final class zzay
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public int zzenh;
  public GoogleApiClient zzemr;
  public long zzemw;
  public JSONObject zzemx;
  
  public zzay(RemoteMediaPlayer player, GoogleApiClient client, int itemId, GoogleApiClient requestClient, long position, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzenh = itemId;
    zzemr = requestClient;
    zzemw = position;
    zzemx = customData;
  }
  
  @Override
  public final void zza(zzaze clientImpl)
  {
    synchronized (RemoteMediaPlayer.zze(zzemq))
    {
      if (RemoteMediaPlayer.zza(zzemq, zzenh) != -1)
      {
        RemoteMediaPlayer.zzf(zzemq).zzb(zzemr);
        try
        {
          // The position goes out exactly as given, and nothing here checks its range.
          RemoteMediaPlayer.zzg(zzemq).zza(zzenr, zzenh, zzemw, null, 0, null, zzemx);
          return;
        }
        catch (IOException|zzbaa e)
        {
          // setResult runs before the finally block clears requestClient, so the failure is
          // recorded first.
          setResult(zzb(new Status(2100)));
          return;
        }
        finally
        {
          RemoteMediaPlayer.zzf(zzemq).zzb(null);
        }
      }
      setResult(zzb(new Status(0)));
    }
  }
}
