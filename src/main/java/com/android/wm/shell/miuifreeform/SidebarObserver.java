/*
 * Reacts to sidebar changes by moving visible mini freeform windows that overlap the sidebar and
 * shifting other windows out of their way. onChange forwards each change to the algorithm's main
 * executor, which runs avoidMiniForSidebarChanged. That method reads sidebar rectangles and task
 * state from the algorithm and its repository, writes destination bounds into task infos, then
 * starts the same gesture animation for every task it touched.
 */
package com.android.wm.shell.miuifreeform;

import android.database.ContentObserver;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.ArraySet;
import android.util.Slog;

import com.android.wm.shell.common.HandlerExecutor;

import java.util.ArrayList;
import java.util.Iterator;

class SidebarObserver extends ContentObserver {
    final MiuiFreeformModeAvoidAlgorithm mAlgorithm;

    public SidebarObserver(MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm, Handler handler) {
        super(handler);
        this.mAlgorithm = miuiFreeformModeAvoidAlgorithm;
    }

    /** Moves visible mini windows off the sidebar and lets the other mini windows avoid them. */
    private void avoidMiniForSidebarChanged() {
        MiuiFreeformModeTaskInfo miuiFreeformTaskInfo;
        MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm = this.mAlgorithm;
        // Stops early when the algorithm says to skip sidebar adjustment, and below when there is
        // no sidebar rectangle to test against.
        if (miuiFreeformModeAvoidAlgorithm.ignoreAdjustBoundsForSidebar()) {
            return;
        }
        ArrayList<Rect> sidebarLineRects = miuiFreeformModeAvoidAlgorithm.getSidebarLineRects();
        if (sidebarLineRects.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder(" mSideBarObserver onChange currSideBarBounds: ");
        sb.append(sidebarLineRects);
        Slog.d("MiuiFreeformModeAvoidAlgorithm", sb.toString());
        ArrayList arrayList = new ArrayList();
        // Holds tasks shifted only to make room; the set keeps each one once even if several
        // sidebar rectangles displace it.
        ArraySet arraySet = new ArraySet();
        for (Rect rect : sidebarLineRects) {
            // Each rectangle is passed to expandSidebarRect before any overlap test against it.
            this.mAlgorithm.expandSidebarRect(rect);
            ArrayList arrayList2 = this.mAlgorithm.mMiuiFreeformModeTaskRepository.getfreeformTasksInZOrder();
            for (int i = 0; i < arrayList2.size(); i++) {
                int intValue = ((Integer) arrayList2.get(i)).intValue();
                MiuiFreeformModeAvoidAlgorithm miuiFreeformModeAvoidAlgorithm2 = this.mAlgorithm;
                miuiFreeformTaskInfo = miuiFreeformModeAvoidAlgorithm2.mMiuiFreeformModeTaskRepository.getMiuiFreeformTaskInfo(intValue);
                Rect scaledBounds = miuiFreeformTaskInfo.getScaledBounds();
                // Only visible mini windows whose scaled bounds overlap this sidebar rectangle,
                // and that are not still entering mini state, are moved.
                if (miuiFreeformTaskInfo.isMiniState() && miuiFreeformTaskInfo.getState().mTaskInfo.isVisible && Rect.intersects(scaledBounds, rect) && !miuiFreeformTaskInfo.isEnteringMini()) {
                    arrayList.add(miuiFreeformTaskInfo);
                    miuiFreeformTaskInfo.setBaseParams();
                    Rect moveableBounds = miuiFreeformModeAvoidAlgorithm2.mMiuiFreeformModeDisplayInfo.getMoveableBounds(20, 20, 0);
                    Rect basedBounds = miuiFreeformTaskInfo.getBasedBounds();
                    // Copies the based bounds and moves only their top-left corner to the adjusted
                    // position, so the window keeps its size. Based bounds of 0,0,300,500 with an
                    // adjusted left of 40 and top of 100 become 40,100,340,600.
                    Rect rect2 = new Rect(basedBounds);
                    Rect adjustBoundsForSidebarIfNeed = miuiFreeformModeAvoidAlgorithm2.adjustBoundsForSidebarIfNeed(scaledBounds, moveableBounds);
                    rect2.offsetTo(adjustBoundsForSidebarIfNeed.left, adjustBoundsForSidebarIfNeed.top);
                    miuiFreeformTaskInfo.setDestinationBounds(rect2);
                    MiuiFreeformModeAvoidAlgorithm.AvoidResult avoidForActiveMiniTask = miuiFreeformModeAvoidAlgorithm2.avoidForActiveMiniTask(miuiFreeformTaskInfo);
                    if (avoidForActiveMiniTask != null) {
                        // Each task in the returned combination is moved so that the top-left of
                        // its own bounds matches its chosen rectangle, keeping its own width and
                        // height.
                        Iterator it = avoidForActiveMiniTask.combination.keySet().iterator();
                        while (it.hasNext()) {
                            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo = (MiuiFreeformModeTaskInfo) it.next();
                            miuiFreeformModeTaskInfo.setBaseBound();
                            Rect rect3 = (Rect) avoidForActiveMiniTask.combination.get(miuiFreeformModeTaskInfo);
                            Rect rect4 = new Rect(rect3);
                            Rect bounds = miuiFreeformModeTaskInfo.getBounds();
                            bounds.offsetTo(rect4.left, rect4.top);
                            miuiFreeformModeTaskInfo.setDestinationBounds(bounds);
                            // Tasks already in the sidebar list stay out of the set, so the second
                            // loop does not animate them again.
                            if (!arrayList.contains(miuiFreeformModeTaskInfo)) {
                                arraySet.add(miuiFreeformModeTaskInfo);
                            }
                        }
                    }
                }
            }
        }
        // All destinations are set before any animation starts. Sidebar-moved windows animate
        // first, then the displaced neighbours, all with the same code 12.
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            miuiFreeformTaskInfo = (MiuiFreeformModeTaskInfo) it2.next();
            this.mAlgorithm.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(12, miuiFreeformTaskInfo);
        }
        Iterator it3 = arraySet.iterator();
        while (it3.hasNext()) {
            MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo2 = (MiuiFreeformModeTaskInfo) it3.next();
            this.mAlgorithm.mMiuiFreeformModeController.getMiuiFreeformModeGestureHandler().getMiuiFreefromAnimation().startGestureAnimation(12, miuiFreeformModeTaskInfo2);
        }
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        // Runs the adjustment on the algorithm's main executor instead of inside this callback.
        super.onChange(z, uri);
        ((HandlerExecutor) this.mAlgorithm.mMainExecutor).execute(() -> avoidMiniForSidebarChanged());
    }
}
