/*
 * Filename filter that accepts only entries whose name TextUtils.isDigitsOnly judges to be all
 * digits; the parent directory is ignored.
 */
package com.xiaomi.onetrack.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class DigitsOnlyFilter implements FilenameFilter {

    @Override
    public boolean accept(File parent, String filename) {
        return TextUtils.isDigitsOnly(filename);
    }
}
