/*
 * Holds a mutable, publicly shared list of four package names treated as generalized home apps,
 * filled once when the class loads.
 */
package com.miui.utils;

import java.util.ArrayList;

public abstract class MiuiConstants$PackageName {
    public static final ArrayList GENERALIZED_HOMES;

    static {
        ArrayList arrayList = new ArrayList();
        GENERALIZED_HOMES = arrayList;
        arrayList.add("com.miui.home");
        arrayList.add("com.mi.android.globallauncher");
        arrayList.add("com.android.provision");
        arrayList.add("com.aura.oobe.kddi");
    }
}
