/*
 * LRU cache of CacheEntry values whose capacity is measured in characters of their text.
 */
package com.xiaomi.onetrack.util;

import android.text.TextUtils;
import android.util.LruCache;

public final class StringLruCache extends LruCache<String, CacheEntry> {

    public StringLruCache() {
        // Limit of 1048576 size units; since sizeOf counts characters, an entry with text "abc"
        // uses 3.
        super(1048576);
    }

    @Override
    public int sizeOf(String key, CacheEntry value) {
        // Null entries and empty text count as 0, so they never force eviction.
        if (value == null || TextUtils.isEmpty(value.text)) {
            return 0;
        }
        return value.text.length();
    }

}
