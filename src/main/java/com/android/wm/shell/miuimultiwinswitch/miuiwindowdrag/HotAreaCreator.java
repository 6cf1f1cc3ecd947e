package com.android.wm.shell.miuimultiwinswitch.miuiwindowdrag;

import java.util.List;

public abstract class HotAreaCreator {
    // Adds the given area to the list and returns a fresh area of the requested type.
    public static HotArea addAndCreate(List list, HotArea hotArea, int newHotAreaType, boolean isAvailable) {
        // List order is creation order, and lookups let later entries win.
        list.add(hotArea);
        HotArea newHotArea = new HotArea(newHotAreaType, isAvailable);
        return newHotArea;
    }

}
