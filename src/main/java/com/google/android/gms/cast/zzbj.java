/*
 * A media channel result that holds only a Status. The call passed to the constructor is not
 * stored, and getCustomData always returns null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class zzbj
  implements RemoteMediaPlayer.MediaChannelResult
{
  public Status zzeil;
  
  public zzbj(RemoteMediaPlayer.zzb call, Status status)
  {
    zzeil = status;
  }
  
  @Override
  public final JSONObject getCustomData()
  {
    return null;
  }
  
  @Override
  public final Status getStatus()
  {
    return zzeil;
  }
}
