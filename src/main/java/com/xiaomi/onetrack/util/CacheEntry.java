/*
 * Mutable holder for one string, used as the value type of StringLruCache, which sizes entries by
 * this text.
 */
package com.xiaomi.onetrack.util;

public final class CacheEntry {
    public String text;
}
