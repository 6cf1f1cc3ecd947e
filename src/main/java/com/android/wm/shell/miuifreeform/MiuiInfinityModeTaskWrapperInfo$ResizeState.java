/*
 * Runs resize requests for one task so that only one is in flight at a time. A new request goes
 * into a single pending slot and is sent through the task operations only while idle. execute
 * moves the op from pending to resizing and clears idle, and reportResized sets idle again.
 * finishResized then either sends the next pending op (auto type) or resets all state. Type 1 is
 * auto, 2 is fluid and 0 is undefined; the abort and unfinished-op flags are only stored here for
 * callers to read.
 */
package com.android.wm.shell.miuifreeform;

import android.graphics.Rect;

public class MiuiInfinityModeTaskWrapperInfo$ResizeState {
    static final int TYPE_AUTO = 1;
    static final int TYPE_FLUID = 2;
    static final int TYPE_UNDEFINED = 0;
    private boolean abort;
    private boolean hasUnfinishedOp;
    MiuiInfinityModeTaskWrapperInfo info;
    private boolean isIdle = true;
    private MiuiInfinityModeTaskWrapperInfo$ResizeOp pendingResizeOp;
    private MiuiInfinityModeTaskWrapperInfo$ResizeOp resizingOp;
    private int type;

    public MiuiInfinityModeTaskWrapperInfo$ResizeState(MiuiInfinityModeTaskWrapperInfo info) {
        this.hasUnfinishedOp = false;
        this.info = info;
    }

    /**
     * A request is skipped only when an op is already resizing whose bounds have the same width
     * and height. For example, if 800x600 is in flight, a new 800x600 destination at another
     * position is ignored.
     */
    public boolean isIgnoreOp(Rect destinationBounds) {
        if (this.resizingOp == null || !this.resizingOp.equals(destinationBounds)) {
            return false;
        }
        MiuiInfinityModeController$Slog.d(MiuiInfinityModeTaskWrapperInfo.TAG, "isIgnoreOp :" + destinationBounds);
        return true;
    }

    /**
     * The pending slot is overwritten, not queued, so only the latest destination survives while
     * busy. When not idle, the op waits for finishResized or consumeNextPendingResizeOP to send
     * it.
     */
    public void performResizeOp(MiuiInfinityModeTaskOperations applyRepo, MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback callback) {
        if (!isIgnoreOp(this.info.getDestinationBounds())) {
            MiuiInfinityModeTaskWrapperInfo$ResizeOp op = this.info.asResizeOp();
            addNextPendingResizeOp(op);
            boolean idle = isIdle();
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeTaskWrapperInfo.TAG, "performResizeOp, resizingOp :" + op + ",isIdle:" + idle);
            if (idle) {
                execute(applyRepo, callback);
            }
        }
    }

    /**
     * Unlike performResizeOp, this builds no new op and reuses the one already pending. That op
     * must be non-null because its bounds are read. Returns true only when the op was actually
     * sent.
     */
    public boolean performAutoResizeOp(MiuiInfinityModeTaskOperations applyRepo, MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback callback) {
        MiuiInfinityModeTaskWrapperInfo$ResizeOp op = getPendingResizeOp();
        if (isIgnoreOp(op.bounds)) {
            return false;
        }
        boolean idle = isIdle();
        MiuiInfinityModeController$Slog.d(MiuiInfinityModeTaskWrapperInfo.TAG, "performResizeOp, resizingOp :" + op + ",isIdle:" + idle);
        if (idle) {
            execute(applyRepo, callback);
            return true;
        }
        return false;
    }

    public void addNextPendingResizeOp(MiuiInfinityModeTaskWrapperInfo$ResizeOp pendingResizeOp) {
        this.pendingResizeOp = pendingResizeOp;
    }

    /**
     * Runs after a resize completes. Only an auto resize with an op still pending continues, and
     * it notifies the callback before sending. Every other case clears the pending op, the
     * resizing op, the type and the abort flag, and sets idle.
     */
    public void finishResized(MiuiInfinityModeTaskOperations applyRepo, MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback callback) {
        if (!isAutoResize() || !hasPendingResizeOp()) {
            reset();
            return;
        }
        callback.onAutoResizeNextOp(this.info);
        execute(applyRepo, callback);
    }

    /**
     * Only fluid resizes send the pending op here; other types only log it.
     */
    public void consumeNextPendingResizeOP(MiuiInfinityModeTaskOperations applyRepo, MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback callback) {
        if (isFluidResize()) {
            StringBuilder sb = new StringBuilder();
            sb.append("consumePendingResizingPool PendingResizeOp：");
            sb.append(getPendingResizeOp());
            MiuiInfinityModeController$Slog.d(MiuiInfinityModeTaskWrapperInfo.TAG, sb.toString());
            if (hasPendingResizeOp()) {
                execute(applyRepo, callback);
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("consumePendingResizingPool PendingResizeOp：");
        sb2.append(getPendingResizeOp());
        MiuiInfinityModeController$Slog.d(MiuiInfinityModeTaskWrapperInfo.TAG, sb2.toString());
    }

    /**
     * Order: the callback sees the op first, then the op becomes resizingOp and the pending slot
     * is cleared, and only then are the task operations asked to apply it.
     */
    private void execute(MiuiInfinityModeTaskOperations applyRepo, MiuiInfinityModeTaskWrapperInfo$ResizeStateCallback callback) {
        MiuiInfinityModeTaskWrapperInfo$ResizeOp resizeOp = getPendingResizeOp();
        callback.onPendingResizeOpConsumed(this.info, resizeOp);
        resizeRequested(resizeOp);
        applyRepo.resizingTask(resizeOp);
    }

    public void resizeRequested(MiuiInfinityModeTaskWrapperInfo$ResizeOp op) {
        this.resizingOp = op;
        setIdle(false);
        addNextPendingResizeOp(null);
    }

    /**
     * Idle is restored even when the reported bounds differ from the requested ones. The check
     * uses full Rect equality, position included, and a mismatch is only logged.
     */
    public void reportResized(Rect hasResized) {
        setIdle(true);
        MiuiInfinityModeTaskWrapperInfo$ResizeOp op = getResizingOp();
        if (op != null && !hasResized.equals(op.bounds)) {
            StringBuilder sb = new StringBuilder();
            sb.append("reportResized, lastResizingOp.bounds :");
            sb.append(op);
            sb.append(",resizedBounds:");
            sb.append(hasResized);
            MiuiInfinityModeController$Slog.w(MiuiInfinityModeTaskWrapperInfo.TAG, sb.toString());
        }
    }

    public MiuiInfinityModeTaskWrapperInfo$ResizeOp getPendingResizeOp() {
        return this.pendingResizeOp;
    }

    public void setIdle(boolean isIdle) {
        this.isIdle = isIdle;
    }

    public boolean isIdle() {
        return this.isIdle;
    }

    /**
     * hasUnfinishedOp is not cleared here.
     */
    public void reset() {
        this.isIdle = true;
        this.abort = false;
        this.pendingResizeOp = null;
        this.resizingOp = null;
        this.type = 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAutoResize() {
        return this.type == 1;
    }

    public boolean isFluidResize() {
        return this.type == 2;
    }

    public MiuiInfinityModeTaskWrapperInfo$ResizeOp getResizingOp() {
        return this.resizingOp;
    }

    public boolean hasPendingResizeOp() {
        return this.pendingResizeOp != null;
    }

    public void abort() {
        this.abort = true;
    }

    public boolean isAbort() {
        return this.abort;
    }

    public void setUndefinedOp(boolean operated) {
        this.hasUnfinishedOp = operated;
    }

    public boolean hasUnfinishedOp() {
        return this.hasUnfinishedOp;
    }
}
