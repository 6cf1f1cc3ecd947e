/*
 * Builds the animations that shell transitions use in split mode and drives the dim layers they
 * carry. loadMiuiSplitModeAnimation reads the transition type and the change, and getSplitMode
 * classifies the transition as split-to-split, split-to-full or full-to-split. It then asks a
 * side-by-side builder (one for each text direction) or loadSplitFullAnimation for an AnimationSet
 * of horizontal slides, plus an optional SplitDimmer. The dimmers map, keyed by leash, is shared
 * state: dimSplitDimmerAboveIfNeeded registers an animation's dimmer, stepSplitDimmerIfNeeded
 * advances it, and clearTransitionDimmer stops and removes it.
 */
package com.android.wm.shell.common.splitmode;

import android.content.Context;
import android.graphics.Rect;
import android.util.Slog;
import android.view.SurfaceControl;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateXAnimation;
import android.view.animation.TranslateXWithClipAnimation;
import android.window.TransitionInfo;

import com.android.wm.shell.util.TransitionUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SplitTransitionImpl extends SplitTransitionStub {

    private static final int SPLIT_ANIMATION_DELAY = 450;
    private static final int SPLIT_ANIMATION_DURATION = 400;
    private static final int SPLIT_TRANSLATE_LEFT_OFFSET = -300;
    private static final String TAG = "SplitTransitionImpl";
    /**
     * These are the values getSplitMode returns. loadMiuiSplitModeAnimation compares against the
     * literals 0, 1 and 2, so these constants must keep their numbers.
     */
    private final int MODE_FULL_TO_SPLIT = 2;
    private final int MODE_SPLIT_TO_FULL = 1;
    private final int MODE_SPLIT_TO_SPLIT = 0;
    /**
     * Maps a leash SurfaceControl to its SplitDimmer, with at most one dimmer per leash; a later
     * put for the same leash replaces the earlier one.
     */
    private HashMap dimmers = new HashMap();

    /**
     * Stops a dimmer on the caller's transaction only if it is visible, but always drops the map
     * entry. It does nothing for a null control or an empty map.
     */
    private void clearTransitionDimmer(SurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        if (dimmers.size() == 0 || surfaceControl == null) {
            return;
        }
        if (dimmers.containsKey(surfaceControl)) {
            SplitDimmer splitDimmer = (SplitDimmer)dimmers.get(surfaceControl);
            if (splitDimmer != null && splitDimmer.isVisible()) {
                splitDimmer.stopDim(transaction);
            }
            dimmers.remove(surfaceControl);
        }
    }

    /**
     * Left-to-right side-by-side animation. With rect.left = 614, offset is -614, so an opening
     * change in an open transition slides from x -614 to 0. A closing change shifts 300 px left
     * under a clip while a dimmer rises from 0 to 0.15. A close transition reverses both cases.
     * Every case uses a shared decelerate interpolator and 400 ms.
     */
    private Animation createSplitActivityOpenAndExitAnimation(final boolean opening, final boolean openTransition, final Rect rect, final int orientation,
        final SurfaceControl surfaceControl) {
        final AnimationSet set = new AnimationSet(true);
        final int offset = -rect.left;
        // The clip's left edge works out to rect.right + rect.left + 1.
        final Rect clipRect = new Rect(rect.right - offset + 1, 0, rect.right, rect.bottom);
        Animation animation;
        if (openTransition) {
            if (opening) {
                animation = new TranslateXAnimation(offset, 0.0f);
            } else {
                animation = new TranslateXWithClipAnimation(0.0f, (float) SPLIT_TRANSLATE_LEFT_OFFSET, clipRect);
                set.addAnimation(new SplitDimmer(0.0f, 0.15f, clipRect, surfaceControl));
            }
        } else if (opening) {
            animation = new TranslateXWithClipAnimation((float) SPLIT_TRANSLATE_LEFT_OFFSET, 0.0f, clipRect);
            set.addAnimation(new SplitDimmer(0.15f, 0.0f, clipRect, surfaceControl));
        } else {
            animation = new TranslateXAnimation(0.0f, offset);
        }
        set.addAnimation((Animation)animation);
        set.setInterpolator((android.view.animation.Interpolator)new DecelerateInterpolator(1.5f));
        set.setDuration(400L);
        return (Animation)set;
    }

    /**
     * Right-to-left counterpart. Here the clip covers the strip from x 0 to -rect.left + 1 and
     * goes on the pane that slides by offset. The 300 px shift runs unclipped, and the dimmer
     * still uses the clip rect.
     */
    private Animation createSplitActivityOpenAndExitAnimationForRtl(final boolean opening, final boolean openTransition, final Rect rect, final int orientation, final SurfaceControl surfaceControl) {
        final AnimationSet set = new AnimationSet(true);
        final int offset = -rect.left;
        Rect clipRect = new Rect(0, 0, offset + 1, rect.bottom);
        Animation animation;
        if (openTransition) {
            if (opening) {
                animation = new TranslateXWithClipAnimation(offset, 0.0f, clipRect);
            } else {
                animation = new TranslateXAnimation(0.0f, SPLIT_TRANSLATE_LEFT_OFFSET);
                set.addAnimation(new SplitDimmer(0.0f, 0.15f, clipRect, surfaceControl));
            }
        }else{
            if(opening) {
                animation = new TranslateXAnimation(SPLIT_TRANSLATE_LEFT_OFFSET, 0.0f);
                set.addAnimation(new SplitDimmer(0.15f, 0.0f, clipRect, surfaceControl));
            } else {
                animation = new TranslateXWithClipAnimation(0.0f, offset, clipRect);
            }
        }

        set.addAnimation(animation);
        set.setInterpolator(new DecelerateInterpolator(1.5f));
        set.setDuration(400L);
        return set;
    }


    /**
     * Picks the left strip when either the locale or the context's layout is right-to-left, and
     * the right strip otherwise; orientation plays no part.
     */
    private Rect getDimmerRect(final Context context, final int orientation, final Rect rect) {
        final boolean rtlLocale = MiuiSplitUtils.isRtlLocale();
        boolean rtl = true;
        if (!rtlLocale && !this.isRtlLayout(context)) {
            rtl = false;
        }
        final int offset = -rect.left;
        final Rect leftRect = new Rect(0, 0, offset, rect.bottom);
        final Rect rightRect = new Rect(-offset + rect.right + 1, 0, rect.right, rect.bottom);
        Rect dimmerRect;
        if (rtl) {
            dimmerRect = leftRect;
        } else {
            dimmerRect = rightRect;
        }
        return dimmerRect;
    }

    /**
     * Scans changes from last to first. The first change that counts and whose opening state
     * matches the transition direction decides the mode. If none matches, including when the list
     * is empty, the result is split-to-split. For example, an open transition whose only change
     * that counts is closing returns MODE_SPLIT_TO_SPLIT.
     */
    private int getSplitMode(final TransitionInfo transitionInfo, final boolean openTransition) {
        for (int i = transitionInfo.getChanges().size() - 1; i >= 0; --i) {
            final TransitionInfo.Change change = (TransitionInfo.Change)transitionInfo.getChanges().get(i);
            final boolean openingType = TransitionUtil.isOpeningType(change.getMode());
            // Only changes without the Integer.MIN_VALUE flag decide the mode.
            if (!change.hasFlags(Integer.MIN_VALUE)) {
                if (openTransition && openingType) {
                    return this.MODE_SPLIT_TO_FULL;
                }
                if (!openTransition && !openingType) {
                    return this.MODE_FULL_TO_SPLIT;
                }
            }
        }
        return this.MODE_SPLIT_TO_SPLIT;
    }

    /**
     * Used for both full-screen modes. In an open transition an opening change slides in from
     * rect.right to 0. A closing change gets a rising dimmer only if it carries the split flag;
     * without the flag its set is empty. In a close transition a closing change slides out to
     * rect.right, and an opening change gets a fading dimmer.
     */
    private Animation loadSplitFullAnimation(final Context context, final boolean hasSplitFlag, final boolean opening, final boolean openTransition, final Rect rect, final int orientation, final SurfaceControl surfaceControl) {
        final AnimationSet set = new AnimationSet(true);
        if (openTransition) {
            if (opening) {
                set.addAnimation((Animation)new TranslateXAnimation((float)rect.right, 0.0f));
            }else if (hasSplitFlag) {
                final Rect dimmerRect = this.getDimmerRect(context, orientation, rect);
                set.addAnimation((Animation)new SplitDimmer(0.0f, 0.15f, dimmerRect, surfaceControl));
            }
        } else {
            Rect dimmerRect2;
            if (opening && hasSplitFlag) {
                dimmerRect2 = getDimmerRect(context, orientation, rect);
            } else {
                // Without the split flag, an opening change still gets the dimmer in the next
                // step, but with a null rect.
                dimmerRect2 = null;
            }
            if (opening) {
                set.addAnimation(new SplitDimmer(0.15f, 0.0f, dimmerRect2, surfaceControl));
            }else {
                set.addAnimation(new TranslateXAnimation(0.0f, rect.right));
            }
        }
        set.setInterpolator((android.view.animation.Interpolator)new DecelerateInterpolator(1.5f));
        set.setDuration(400L);
        return (Animation)set;
    }

    /**
     * Walks the changes backwards and skips null entries. For each leash it clears the matching
     * dimmer on a new Transaction. A null info, or a null or empty change list, returns at once.
     */
    @Override
    public void clearTransitionDimmer(TransitionInfo info) {
        if (info != null) {
            if (info.getChanges() != null) {
                if (info.getChanges().size() != 0) {
                    int index = info.getChanges().size();
                    while(true) {
                        do {
                            --index;
                            if (index < 0) {
                                return;
                            }
                        } while(info.getChanges().get(index) == null);

                        TransitionInfo.Change change = info.getChanges().get(index);
                        SurfaceControl leash = change.getLeash();
                        clearTransitionDimmer(leash, new SurfaceControl.Transaction());
                    }
                }
            }
        }
    }

    @Override
    public void dimSplitDimmerAboveIfNeeded(Animation animation, SurfaceControl.Transaction transaction, SurfaceControl control) {
        // Clearing first ensures that an earlier dimmer on this leash is stopped, even if the new
        // animation carries no dimmer.
        clearTransitionDimmer(control, transaction);
        if (animation instanceof SplitDimmer) {
            SplitDimmer dimmer = (SplitDimmer)animation;
            dimmer.dimAbove(transaction, control);
            dimmers.put(control, dimmer);
        } else {
            // Only the first SplitDimmer found in the set is dimmed and registered; the iteration
            // returns right after it.
            if (animation instanceof AnimationSet) {
                List animations = ((AnimationSet)animation).getAnimations();
                if (animations != null) {
                    if (animations.size() != 0) {
                        Iterator iterator = ((List)animations).iterator();

                        while(true) {
                            Animation child;
                            do {
                                if (!iterator.hasNext()) {
                                    return;
                                }

                                child = (Animation)iterator.next();
                            } while(!(child instanceof SplitDimmer));

                            SplitDimmer childDimmer = (SplitDimmer)child;
                            childDimmer.dimAbove(transaction, control);
                            dimmers.put(control, childDimmer);
                            return;
                        }
                    }
                }
            }

        }
    }

    @Override
    public boolean isInSplitMode(int type) {
        // These are the same three type values that loadMiuiSplitModeAnimation treats specially.
        return type == 2147483644 || type == 2147483645 || type == 2147483646;
    }


    /**
     * Returns true only when the configuration's layout direction is 1
     * (View.LAYOUT_DIRECTION_RTL). A null context, resources object or configuration gives false.
     */
    public boolean isRtlLayout(Context context) {
        boolean isRtl = false;
        boolean result = isRtl;
        if (context != null) {
            if (context.getResources() == null) {
                return isRtl;
            }

            if (context.getResources().getConfiguration() == null) {
                return isRtl;
            }

            int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
            result = isRtl;
            if (layoutDirection == 1) {
                result = true;
            }
        }

        return result;

    }

    @Override
    public Animation loadMiuiSplitModeAnimation(TransitionInfo info, TransitionInfo.Change change, Context context) {
        int type = info.getType();
        // This type yields no split animation at all.
        if (type == 2147483646) {
            return null;
        } else {
            boolean opening = TransitionUtil.isOpeningType(change.getMode());
            SurfaceControl leash = change.getLeash();
            boolean openTransition;
            // Only 2147483644 counts as an open transition; every other type, 2147483645 included,
            // takes the closing paths.
            if (type == 2147483644) {
                openTransition = true;
            } else {
                openTransition = false;
            }

            Rect bounds = change.getEndAbsBounds();
            int orientation = context.getResources().getConfiguration().orientation;
            TransitionInfo.AnimationOptions options = info.getAnimationOptions();
            int animType;
            if (options != null) {
                animType = options.getType();
            } else {
                animType = 0;
            }

            int resId;
            // Type 1 is logged as ANIM_CUSTOM. If the relevant enter or exit resource id is 0, no
            // animation is returned. A nonzero id falls through to the split animations below.
            if (animType == 1) {
                if (opening) {
                    resId = options.getEnterResId();
                } else {
                    resId = options.getExitResId();
                }

                if (resId == 0) {
                    Slog.d("SplitTransitionImpl", "loadMiuiSplitModeAnimation: ANIM_CUSTOM");
                    return null;
                }
            }

            StringBuilder builder = new StringBuilder();
            builder.append("loadMiuiSplitModeAnimation: type: ");
            builder.append(type);
            builder.append(" change: ");
            builder.append(change.toString());
            Slog.d("SplitTransitionImpl", builder.toString());
            int splitMode = this.getSplitMode(info, openTransition);
            boolean hasSplitFlag = change.hasFlags(Integer.MIN_VALUE);
            Animation animation;
            // Mode 0 picks a side-by-side builder by text direction, and modes 1 and 2 share
            // loadSplitFullAnimation.
            if (splitMode != 0) {
                if (splitMode != 1 && splitMode != 2) {
                    return null;
                } else {
                    animation = this.loadSplitFullAnimation(context, hasSplitFlag, opening, openTransition, bounds, orientation, leash);
                    return animation;
                }
            } else {
                if (!MiuiSplitUtils.isRtlLocale() && !this.isRtlLayout(context)) {
                    animation = this.createSplitActivityOpenAndExitAnimation(opening, openTransition, bounds, orientation, leash);
                } else {
                    animation = this.createSplitActivityOpenAndExitAnimationForRtl(opening, openTransition, bounds, orientation, leash);
                }

                return animation;
            }
        }
    }

    /**
     * Advances a bare SplitDimmer, or the first one inside a set, on the given transaction. It
     * returns whether any dimmer was found, so a false result means the animation has no dimmer.
     */
    @Override
    public boolean stepSplitDimmerIfNeeded(Animation animation, SurfaceControl.Transaction transaction) {
        if (animation instanceof SplitDimmer) {
            ((SplitDimmer)animation).stepTransitionDim(transaction);
            return true;
        } else {
            if (animation instanceof AnimationSet) {
                List animations = ((AnimationSet)animation).getAnimations();
                if (animations != null) {
                    if (animations.size() != 0) {
                        Iterator iterator = ((List)animations).iterator();
                        while (iterator.hasNext()){
                            Animation child = (Animation)iterator.next();
                            if (child instanceof SplitDimmer) {
                                ((SplitDimmer)child).stepTransitionDim(transaction);
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

}
