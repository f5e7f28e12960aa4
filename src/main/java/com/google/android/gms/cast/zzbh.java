/*
 * A result callback tied to one request id. A failed Status is reported, together with its status
 * code, through the zzc method of the object that RemoteMediaPlayer.zzg returns for the tracker's
 * player. A successful result is ignored.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class zzbh
  implements ResultCallback
{
  public final long zzenp;
  public RemoteMediaPlayer.zza zzenq;
  
  public zzbh(RemoteMediaPlayer.zza tracker, long requestId)
  {
    zzenq = tracker;
    zzenp = requestId;
  }
  
  @Override
  public final void onResult(Result result)
  {
    // The cast expects every result delivered here to be a Status. Any other Result type throws
    // ClassCastException.
    Status status = (Status)result;
    if (!status.isSuccess()) {
      RemoteMediaPlayer.zzg(zzenq.player).zzc(zzenp, status.getStatusCode());
    }
  }
}
