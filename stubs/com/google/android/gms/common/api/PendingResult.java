// Stand-in for the services' client library: the result of a call that ends later. It keeps the
// first result set and hands it to the callback, whether the callback is set before or after.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private R result;
    private ResultCallback<? super R> callback;

    public void setResult(R result) {
        ResultCallback<? super R> callback;
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
            callback = this.callback;
            notifyAll();
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        R result;
        synchronized (this) {
            this.callback = callback;
            result = this.result;
        }
        if (result != null) {
            callback.onResult(result);
        }
    }

    /** Waits for the result. */
    public synchronized R await() {
        try {
            while (result == null) {
                wait();
            }
        } catch (InterruptedException e) {
            // An interrupt makes this await return null, whereas the real await ends with an
            // interrupted-status result.
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
