package com.android.wm.shell.sosc;

import android.util.Slog;

import com.android.internal.logging.InstanceId;
import com.android.internal.logging.InstanceIdSequence;
import com.android.internal.util.FrameworkStatsLog;

/**
 * Helper class that logs the sosc split screen events to statsd.
 */
public class SoScSplitscreenEventLogger {
    /**
     * Null means no session is open. Every log method except logEnter returns early while it is
     * null, and logExit sets it back to null.
     */
    private InstanceId mLoggerSessionId;
    private int mDragEnterPosition;
    private InstanceId mEnterSessionId;

    /**
     * The -1 defaults never equal a mapped position, which is always 0 to 4, so the first stage
     * update after a reset always counts as a change.
     */
    private int mLastMainStagePosition = -1;
    private int mLastMainStageUid = -1;
    private int mLastSideStagePosition = -1;
    private int mLastSideStageUid = -1;
    private float mLastSplitRatio = -1f;

    private int mEnterReason = 0;

    private final InstanceIdSequence mIdSequence;

    public SoScSplitscreenEventLogger() {
            // Session ids come from this sequence, which is bounded by Integer.MAX_VALUE.
            mIdSequence = new InstanceIdSequence(Integer.MAX_VALUE);
    }

    /** Whether the logger has started a session */
    public boolean hasStartedSession() {
        return mLoggerSessionId != null;
    }

    /** Whether an enter session id has been given */
    public boolean hasValidEnterSessionId() {
        return mEnterSessionId != null;
    }

    /** Whether the current enter reason is triggered by drag */
    public boolean isEnterRequestedByDrag() {
        // 2 is the enter reason that enterRequestedByDrag stores. Only this value makes
        // getLoggerEnterReason read mDragEnterPosition.
        return mEnterReason == 2;
    }

    /**
     * Log the split screen is about to start
     */
    public void enterRequested(InstanceId sessionId, int enterReason) {
        mEnterSessionId = sessionId;
        mEnterReason = enterReason;
    }

    /**
     * Record the position a drag to enter split screen started from
     */
    public void enterRequestedByDrag(int position, InstanceId sessionId) {
        mDragEnterPosition = position;
        enterRequested(sessionId, 2);
    }

    /**
     * Log the split screen session is started with a new sessionId.
     * All the updated state after this is logged will be in this session.
     * @param splitRatio split ratio
     * @param mainStageSplitPosition split position of the main stage
     * @param mainStageUid uid of child task in main stage
     * @param sideStageSplitPosition split position of the side stage
     * @param sideStageUid uid of child task in side stage
     * @param wasSplitscreenVertical whether the launcher was vertical
     */
    public void logEnter(float splitRatio, int mainStageSplitPosition, int mainStageUid,
            int sideStageSplitPosition, int sideStageUid, boolean wasSplitscreenVertical) {
        // Each call opens a new session id, even if one is already open. No exit event is written
        // for the replaced session.
        mLoggerSessionId = mIdSequence.newInstanceId();
        // mEnterReason and mDragEnterPosition are not cleared here. A second logEnter before
        // logExit reuses the same enter reason.
        final int loggerEnterReason = getLoggerEnterReason(wasSplitscreenVertical);

        updateMainStageState(getMainStagePositionFromSplitPosition(mainStageSplitPosition,
                    wasSplitscreenVertical), mainStageUid);
        updateSideStageState(getSideStagePositionFromSplitPosition(sideStageSplitPosition,
                    wasSplitscreenVertical), sideStageUid);
        // The return value is ignored, so the enter event always carries the splitRatio argument.
        // This call only primes the duplicate check in logResize.
        updateSplitRatioState(splitRatio);

        // 0 is written when no enter request supplied an id.
        int uiEventLoggerId = 0;
        if (mEnterSessionId != null) {
            uiEventLoggerId = mEnterSessionId.getId();
        }

        // Atom 388, event 1: enter split
        FrameworkStatsLog.write(388,
                    1,
                    loggerEnterReason,
                    0,
                    splitRatio,
                    mLastMainStagePosition,
                    mLastMainStageUid,
                    mLastSideStagePosition,
                    mLastSideStageUid,
                    uiEventLoggerId,
                    mLoggerSessionId.getId());
    }

    /**
     * Log the split screen session is left
     * @param exitReason reason to exit split screen
     * @param finalMainStageSplitPosition split position of the main stage
     * @param finalStageUid uid of mainStage remaining on screen
     * @param finalSideStageSplitPosition split position of the side stage
     * @param finalSecondaryStageUid uid of sideStage remaining on screen
     * @param wasSplitscreenVertical whether the launcher was vertical
     */
    public void logExit(int exitReason, int finalMainStageSplitPosition, int finalStageUid,
            int finalSideStageSplitPosition, int finalSecondaryStageUid,
            boolean wasSplitscreenVertical) {

        // Do not log if a session is not started
        if (mLoggerSessionId == null) {
            return;
        }

        // Exactly one side of an exit may be set. For example, main position 0 with side position
        // -1 is accepted, but both positions set, or both uids nonzero, throws. The throw comes
        // before the reset below, so the session stays open.
        if ((finalMainStageSplitPosition != -1
                && finalSideStageSplitPosition != -1)
                || (finalStageUid != 0 && finalSecondaryStageUid != 0)) {
            throw new IllegalArgumentException("Only main or side stage should be set");
        }
        // An unknown reason still produces an exit event, with reason 0.
        final int loggerExitReason = getLoggerExitReason(exitReason);

        // Event 2: exit split
        FrameworkStatsLog.write(388,
                    2,
                    0,
                    loggerExitReason,
                    0f,
                    getMainStagePositionFromSplitPosition(finalMainStageSplitPosition,
                            wasSplitscreenVertical),
                    finalStageUid,
                    getSideStagePositionFromSplitPosition(finalSideStageSplitPosition,
                            wasSplitscreenVertical),
                    finalSecondaryStageUid,
                    0,
                    mLoggerSessionId.getId());

        // mLastSplitRatio is kept across sessions. The next logEnter overwrites it with its own
        // ratio, so the old value has no effect.
        mLoggerSessionId = null;
        mDragEnterPosition = -1;
        mEnterSessionId = null;
        mLastMainStagePosition = -1;
        mLastMainStageUid = -1;
        mLastSideStagePosition = -1;
        mLastSideStageUid = -1;
        mEnterReason = 0;
    }


    /**
     * Log splitscreen has resized
     * @param newSplitRatio new split ratio
     */
    public void logResize(float newSplitRatio) {
        // Do not log if a session is not started
        if (mLoggerSessionId == null) {
            return;
        }
        // Do not log ratios outside (0, 1)
        if (newSplitRatio <= 0f || newSplitRatio >= 1f) {
            return;
        }
        // Do not log if split ratio has not changed
        if (!updateSplitRatioState(newSplitRatio)) {
            return;
        }
        // Event 4: resize
        FrameworkStatsLog.write(388,
                    4,
                    0,
                    0,
                    mLastSplitRatio,
                    0,
                    0,
                    0,
                    0,
                    0,
                    mLoggerSessionId.getId());
    }

    /**
     * Maps a drag enter position to the logged enter reason
     * @param enterPosition position the drag started from
     * @param wasSplitscreenVertical whether the launcher was vertical
     */
    public int getDragEnterReasonFromSplitPosition(int enterPosition,
            boolean wasSplitscreenVertical) {
        if (wasSplitscreenVertical) {
            // In a vertical layout, position 0 maps to 2 and any other value maps to 4. In a
            // horizontal layout, 0 maps to 3 and any other value maps to 5. A value of -1 takes
            // the non-zero branch.
            return enterPosition == 0
                ? 2
                : 4;
        } else {
            return enterPosition == 0
                ? 3
                : 5;
        }
    }

    /**
     * Log main stage app is changed.
     * @param mainStageSplitPosition updated child task position in selected stage.
     *        Indicates which split currently holds the matching stage
     * @param uid uid of child task in updated stage
     * @param wasSplitscreenVertical whether the launcher was vertical
     */
    public void logMainStageAppChange(int mainStageSplitPosition,
            int uid, boolean wasSplitscreenVertical) {
        // Do not log if a session is not started
        if (mLoggerSessionId == null) {
            return;
        }

        // If both the mapped position and the uid are unchanged, nothing is logged. The event
        // carries only the main stage fields, and the side stage fields are 0.
        if (!updateMainStageState(getMainStagePositionFromSplitPosition(mainStageSplitPosition,
                    wasSplitscreenVertical), uid)) {
            return;
        }

        // Event 3: app changed
        FrameworkStatsLog.write(388,
                    3,
                    0,
                    0,
                    0f,
                    mLastMainStagePosition,
                    mLastMainStageUid,
                    0,
                    0,
                    0,
                    mLoggerSessionId.getId());
    }

    /**
     * Log side stage app is changed.
     * @param sideStageSplitPosition updated child task position in selected stage.
     *        Indicates which split currently holds the matching stage
     * @param uid uid of child task in updated stage
     * @param wasSplitscreenVertical whether the launcher was vertical
     */
    public void logSideStageAppChange(int sideStageSplitPosition,
            int uid, boolean wasSplitscreenVertical) {
        // Do not log if a session is not started
        if (mLoggerSessionId == null) {
            return;
        }

        // Same rule as logMainStageAppChange, but only the side stage fields are written.
        if (!updateSideStageState(getSideStagePositionFromSplitPosition(sideStageSplitPosition,
                    wasSplitscreenVertical), uid)) {
            return;
        }

        // Event 3: app changed
        FrameworkStatsLog.write(388,
                    3,
                    0,
                    0,
                    0f,
                    0,
                    0,
                    mLastSideStagePosition,
                    mLastSideStageUid,
                    0,
                    mLoggerSessionId.getId());
    }

    /**
     * Log the order swaps
     *
     * @param mainStageSplitPosition split position of the main stage
     * @param mainStageUid uid of mainStage remaining on screen
     * @param sideStageSplitPosition split position of the side stage
     * @param sideStageUid uid of sideStage remaining on screen
     * @param wasSplitscreenVertical whether the launcher was vertical
     */
    public void logSwap(int mainStageSplitPosition, int mainStageUid,
            int sideStageSplitPosition, int sideStageUid,
            boolean wasSplitscreenVertical) {
        // Do not log if a session is not started
        if (mLoggerSessionId == null) {
            return;
        }

        // Both update results are ignored, so a swap is logged even when neither stage changed.
        updateMainStageState(getMainStagePositionFromSplitPosition(mainStageSplitPosition,
                    wasSplitscreenVertical), mainStageUid);
        updateSideStageState(getSideStagePositionFromSplitPosition(sideStageSplitPosition,
                    wasSplitscreenVertical), sideStageUid);

        // Event 5: swap
        FrameworkStatsLog.write(388,
                    5,
                    0,
                    0,
                    0f,
                    mLastMainStagePosition,
                    mLastMainStageUid,
                    mLastSideStagePosition,
                    mLastSideStageUid,
                    0,
                    mLoggerSessionId.getId());
    }

    // -1 is an undefined position, 0 is top or left
    private int getMainStagePositionFromSplitPosition(int splitPosition,
            boolean wasSplitscreenVertical) {
        // -1 maps to 0. In a vertical layout, 0 maps to 1 and any other value maps to 2. In a
        // horizontal layout, 0 maps to 3 and any other value maps to 4.
        if (splitPosition == -1) {
            return 0;
        } else if (wasSplitscreenVertical) {
            return splitPosition == 0
                    ? 1
                    : 2;
        } else {
            return splitPosition == 0
                    ? 3
                    : 4;
        }
    }

    // -1 is an undefined position, 0 is top or left
    private int getSideStagePositionFromSplitPosition(int splitPosition,
            boolean wasSplitscreenVertical) {
        // Same mapping as the main stage, so equal inputs give equal logged positions.
        if (splitPosition == -1) {
            return
                0;
        } else if (wasSplitscreenVertical) {
            return splitPosition == 0
                    ? 1
                    : 2;
        } else {
            return splitPosition == 0
                    ? 3
                    : 4;
        }
    }

    private int getLoggerEnterReason(boolean wasSplitscreenVertical) {
        // 1 maps to 7 and 3 maps to 6. 2 is resolved from the drag position, and any other value
        // maps to 0.
        switch(mEnterReason) {
            case 1:
                return 7;
            case 2:
                return getDragEnterReasonFromSplitPosition(mDragEnterPosition,
                        wasSplitscreenVertical);
            case 3:
                return 6;
            default:
                return 0;
        }
    }

    private int getLoggerExitReason(int localExitReason) {
        // This is a fixed table, not an identity map. For example, 1 maps to 8 and 4 maps to 1,
        // while only 6, 9, 10 and 11 keep their value.
        switch(localExitReason) {
            case 1:
                return 8;
            case 2:
                return 7;
            case 3:
                return 5;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 6;
            case 7:
                return 3;
            case 8:
                return 4;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            default: {
                Slog.e("SoScSplitscreenEventLogger", "Unknown exit reason: " + localExitReason);
                return 0;
            }
        }
    }

    /**
     * Returns true only if the position or the uid differs from the last stored pair. The pair is
     * replaced only then.
     */
    private boolean updateMainStageState(int newMainStagePosition, int newMainStageUid) {
        boolean stateChanged = mLastMainStagePosition != newMainStagePosition
            || mLastMainStageUid != newMainStageUid;
        if (!stateChanged) return false;

        mLastMainStagePosition = newMainStagePosition;
        mLastMainStageUid = newMainStageUid;
        return true;
    }

    private boolean updateSideStageState(int newSideStagePosition, int newSideStageUid) {
        boolean stateChanged = mLastSideStagePosition != newSideStagePosition
            || mLastSideStageUid != newSideStageUid;
        if (!stateChanged) return false;

        mLastSideStagePosition = newSideStagePosition;
        mLastSideStageUid = newSideStageUid;
        return true;
    }

    private boolean updateSplitRatioState(float newSplitRatio) {
        // Float.compare treats NaN as equal to itself, so a repeated NaN counts as unchanged. A
        // plain != would report it as a change every time.
        boolean stateChanged = Float.compare(mLastSplitRatio, newSplitRatio) != 0;
        if (!stateChanged) return false;

        mLastSplitRatio = newSplitRatio;
        return true;
    }
}
