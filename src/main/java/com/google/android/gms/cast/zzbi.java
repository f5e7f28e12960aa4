/*
 * Passes request outcomes into a pending call. zza builds a zzc result from the reported status
 * code and any JSONObject payload, and zzx completes the call with status 2103.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzbac;

import org.json.JSONObject;

public final class zzbi
  implements zzbac
{
  public RemoteMediaPlayer.zzb zzens;
  
  public zzbi(RemoteMediaPlayer.zzb call)
  {
    zzens = call;
  }
  
  @Override
  public final void zza(long requestId, int statusCode, Object data)
  {
    // A payload of any other type, or null, gives null custom data rather than an error.
    JSONObject customData = (data instanceof JSONObject) ? (JSONObject)data : null;
    zzens.setResult(new RemoteMediaPlayer.zzc(new Status(statusCode), customData));
  }
  
  @Override
  public final void zzx(long requestId)
  {
    zzens.setResult(zzens.zzb(new Status(2103)));
  }
}
