/*
 * Forwards each animation callback to the wrapped listener. After a cancel or completion, it ends
 * the boost named by mBoostType through the helper, so a boosted animation gives up its boost
 * however it stops.
 */
package com.android.wm.shell.common.performance;

import java.util.Collection;

import miuix.animation.listener.TransitionListener;

public final class MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper extends TransitionListener {
        public final TransitionListener mListener;
        /**
         * Expected in name/type form; the helper ignores strings without a slash.
         */
        public final String mBoostType;

        public MiuiMultitaskingPerformanceHelper$MiuiTransitionListenerWrapper(TransitionListener transitionListener, String boostType) {
            this.mListener = transitionListener;
            this.mBoostType = boostType;
        }

        @Override
        public final void onBegin(Object obj) {
            this.mListener.onBegin(obj);
        }

        @Override
        public final void onCancel(Object obj) {
            this.mListener.onCancel(obj);
            MiuiMultitaskingPerformanceHelper.endSchedThread(this.mBoostType);
        }

        @Override
        public final void onComplete(Object obj) {
            this.mListener.onComplete(obj);
            MiuiMultitaskingPerformanceHelper.endSchedThread(this.mBoostType);
        }

        @Override
        public final void onUpdate(Object obj, Collection collection) {
            this.mListener.onUpdate(obj, collection);
        }
    }
