// Stand-in for the result type of the services' client library: whatever a call ends with.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
