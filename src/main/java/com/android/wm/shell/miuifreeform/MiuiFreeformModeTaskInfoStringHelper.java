/*
 * Appends the number to the given builder, prints that line, then returns a new builder holding
 * the two strings for the next line.
 */
package com.android.wm.shell.miuifreeform;

import java.io.PrintWriter;

public abstract class MiuiFreeformModeTaskInfoStringHelper {
    public static StringBuilder appendAndPrint(StringBuilder sb, int i, PrintWriter printWriter, String str, String str2) {
        sb.append(i);
        printWriter.println(sb.toString());
        // The caller continues with this fresh builder.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append(str2);
        return sb2;
    }
}
