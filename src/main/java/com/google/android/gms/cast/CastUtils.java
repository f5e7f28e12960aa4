/*
 * An empty final class that declares no fields or methods.
 */
package com.google.android.gms.cast;

public final class CastUtils {
}
