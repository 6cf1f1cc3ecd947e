/*
 * Stands in for the native side of SurfaceControl so a test can read back what transactions did to
 * each layer. Layer creation defers to the base shadow and remembers the name, and a copied handle
 * is the same number, so copies and originals share one record. Each setter native queues a
 * (layer, key, value) write under its transaction id. Merging moves another transaction's queue
 * onto this one, clearing drops a queue, and applying collapses a queue into one frame that is
 * appended to each layer's history. Tests call clear() between runs, find handles with layerNamed
 * and read histories with applied or last, while all shared state is static and guarded by the
 * class lock.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

import android.graphics.Rect;
import android.os.Parcel;
import android.view.SurfaceControl;
import android.view.SurfaceSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The compositor's side of layers and transactions, played by the test: it names each layer it
 * creates, lets a copied handle stand for the same layer, and records, layer by layer and frame by
 * frame, the values that applied transactions left on it.
 */
@Implements(value = SurfaceControl.class, isInAndroidSdk = false)
public class ShadowHostCompositor extends ShadowSurfaceControl {
    /**
     * Layer handle to the name it was created with; names may repeat, so lookups by name pick the
     * largest matching handle.
     */
    private static final Map<Long, String> sNames = new HashMap<>();
    /**
     * Per transaction id, writes in call order as {layer, key, value}; an entry leaves on apply,
     * on clear, or when merged into another transaction.
     */
    private static final Map<Long, List<Object[]>> sPending = new HashMap<>();
    /**
     * Per layer, {key, value} pairs appended frame by frame; only clear() empties it.
     */
    private static final Map<Long, List<Object[]>> sApplied = new HashMap<>();
    /**
     * Ids count up from 1 and clear() does not reset them, so no transaction ever gets id 0.
     */
    private static long sNextTransaction = 1;

    /** Forgets earlier tests' layers (their ids start again with each test). */
    public static synchronized void clear() {
        sNames.clear();
        sPending.clear();
        sApplied.clear();
    }

    /** The newest layer created under the name, 0 if none. */
    public static synchronized long layerNamed(String name) {
        long found = 0;
        for (Map.Entry<Long, String> e : sNames.entrySet()) {
            // Keeps the largest matching handle; with no match the result stays 0.
            if (name.equals(e.getValue()) && e.getKey() > found) {
                found = e.getKey();
            }
        }
        return found;
    }

    /** Every value applied to the layer under the key, oldest first. */
    public static synchronized List<Object> applied(long layer, String key) {
        List<Object> values = new ArrayList<>();
        // An unknown layer gives an empty list rather than null.
        for (Object[] op : sApplied.getOrDefault(layer, new ArrayList<>())) {
            if (op[0].equals(key)) {
                values.add(op[1]);
            }
        }
        return values;
    }

    /**
     * Newest value for the key, or null if none: after frames setting alpha 0.5 then 1.0 it
     * returns 1.0.
     */
    public static Object last(long layer, String key) {
        List<Object> values = applied(layer, key);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    private static synchronized void write(long transaction, long layer, String key, Object value) {
        sPending.computeIfAbsent(transaction, k -> new ArrayList<>()).add(new Object[] {layer, key, value});
    }

    @Implementation
    protected static synchronized long nativeCreate(SurfaceSession session, String name, int w, int h,
            int format, int flags, long parent, Parcel metadata) {
        // The base shadow allocates the handle; the name is recorded afterwards, replacing any
        // earlier name under the same handle.
        long layer = ShadowSurfaceControl.nativeCreate(session, name, w, h, format, flags, parent, metadata);
        sNames.put(layer, name);
        return layer;
    }

    @Implementation
    protected static long nativeCopyFromSurfaceControl(long layer) {
        // Returning the handle unchanged makes the copy alias the original, so writes through
        // either land in one history.
        return layer;
    }

    @Implementation
    protected static synchronized long nativeCreateTransaction() {
        // Post-increment: the first call returns 1, the next 2.
        return sNextTransaction++;
    }

    /** A transaction lands as one frame: each layer gets the last value it holds for each key. */
    @Implementation
    protected static synchronized void nativeApplyTransaction(long transaction, boolean sync, boolean oneWay) {
        // Keyed by [layer, key] lists, which compare by element, so two writes to the same layer
        // and key collide.
        Map<List<Object>, Object> frame = new LinkedHashMap<>();
        for (Object[] op : sPending.getOrDefault(transaction, new ArrayList<>())) {
            List<Object> target = List.of(op[0], op[1]);
            // Removing before putting moves a rewritten target to the end: writes alpha=0.2,
            // position, alpha=0.9 on one layer give the frame position, then alpha=0.9.
            frame.remove(target);
            frame.put(target, op[2]);
        }
        // The queue is dropped, so applying the same id again records nothing.
        sPending.remove(transaction);
        frame.forEach((target, value) -> sApplied.computeIfAbsent((Long) target.get(0), k -> new ArrayList<>())
                .add(new Object[] {target.get(1), value}));
    }

    @Implementation
    protected static synchronized void nativeMergeTransaction(long transaction, long other) {
        // The other queue is taken out so it cannot be applied twice; appended after this
        // transaction's writes, its values win on the same layer and key.
        List<Object[]> ops = sPending.remove(other);
        if (ops != null) {
            sPending.computeIfAbsent(transaction, k -> new ArrayList<>()).addAll(ops);
        }
    }

    @Implementation
    protected static synchronized void nativeClearTransaction(long transaction) {
        // Only queued writes go; frames already applied stay.
        sPending.remove(transaction);
    }

    @Implementation
    protected static void nativeSetPosition(long transaction, long layer, float x, float y) {
        write(transaction, layer, "position", new float[] {x, y});
    }

    @Implementation
    protected static void nativeSetMatrix(long transaction, long layer, float dsdx, float dtdx, float dtdy, float dsdy) {
        write(transaction, layer, "matrix", new float[] {dsdx, dtdx, dtdy, dsdy});
    }

    @Implementation
    protected static void nativeSetWindowCrop(long transaction, long layer, int l, int t, int r, int b) {
        write(transaction, layer, "crop", new Rect(l, t, r, b));
    }

    @Implementation
    protected static void nativeSetCornerRadius(long transaction, long layer, float radius) {
        write(transaction, layer, "radius", radius);
    }

    @Implementation
    protected static void nativeSetAlpha(long transaction, long layer, float alpha) {
        write(transaction, layer, "alpha", alpha);
    }

    /** show and hide set the layer's hidden flag (1). */
    @Implementation
    protected static void nativeSetFlags(long transaction, long layer, int flags, int mask) {
        // Only bit 1 of the mask counts; when set, the hidden flag is stored as a Boolean taken
        // from bit 1 of flags.
        if ((mask & 1) != 0) {
            write(transaction, layer, "hidden", (flags & 1) != 0);
        }
    }

    @Implementation
    protected static void nativeSetRelativeLayer(long transaction, long layer, long relativeTo, int z) {
        // The z order is widened to long and stored together with the relative layer's handle.
        write(transaction, layer, "relativeLayer", new long[] {relativeTo, z});
    }
}
