// Stand-in for the open-source system UI's Pluggable (a notification list stage that can ask for a rebuild).
package com.android.systemui.statusbar.notification.collection.listbuilder.pluggable;

import java.util.ArrayList;
import java.util.List;

public abstract class Pluggable<This> {
    private final List<String> mInvalidations = new ArrayList<>();

    /** Asks the pipeline to run the list again; the reason is kept. */
    public final synchronized void invalidateList(String reason) {
        mInvalidations.add(reason);
    }

    public final synchronized List<String> getInvalidations() {
        return new ArrayList<>(mInvalidations);
    }
}
