/*
 * Moves one queue item to a new index. It finds the item's current index through
 * RemoteMediaPlayer.zza, checks newIndex, works out the id of the item found at the target slot,
 * and sends a request naming that id. An unknown item or an unchanged index completes with status
 * 0 and sends nothing. A negative newIndex completes with status 2001 and a formatted message.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONObject;

public final class zzaz
  extends RemoteMediaPlayer.zzb
{
  public RemoteMediaPlayer zzemq;
  public int zzenh;
  public int zzeni;
  public GoogleApiClient zzemr;
  public JSONObject zzemx;
  
  public zzaz(RemoteMediaPlayer player, GoogleApiClient client, int itemId, int newIndex, GoogleApiClient requestClient, JSONObject customData)
  {
    super(client);
    zzemq = player;
    zzenh = itemId;
    zzeni = newIndex;
    zzemr = requestClient;
    zzemx = customData;
  }
  
  @Override
  public final void zza(zzaze clientImpl)
  {
    synchronized (RemoteMediaPlayer.zze(zzemq))
    {
      // i is the item's current index, and -1 when the item is not found.
      int i = RemoteMediaPlayer.zza(zzemq, zzenh);
      if (i != -1)
      {
        MediaQueueItem queueItem;
        if (zzeni < 0)
        {
          setResult(zzb(new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", zzeni))));
          return;
        }
        // The item is already at newIndex, so there is nothing to send.
        if (i == zzeni)
        {
          setResult(zzb(new Status(0)));
          return;
        }
        // moving forward: the item to insert before sits one slot further on
        int j = zzeni;
        // For example, an item at index 2 with newIndex 4 gives j = 5, so the request names the
        // item now at 5. With newIndex 1, j stays 1.
        if (zzeni > i) {
          j = zzeni + 1;
        }
        queueItem = zzemq.getMediaStatus().getQueueItem(j);
        // When getQueueItem returns null for j, 0 is sent as the item id.
        int itemId = 0;
        if (queueItem != null) {
          itemId = queueItem.getItemId();
        }
        RemoteMediaPlayer.zzf(zzemq).zzb(zzemr);
        try
        {
          RemoteMediaPlayer.zzg(zzemq).zza(zzenr, new int[] { zzenh }, itemId, zzemx);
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
      setResult(zzb(new Status(0)));
    }
  }
}
