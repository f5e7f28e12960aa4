/*
 * Checked exception raised when a command needs a media session but none exists.
 */
package com.google.android.gms.internal;

/**
 * Thrown by a command that needs a media session when there is none.
 */
public class zzbaa extends Exception {
    public zzbaa(String message) {
        super(message);
    }
}
