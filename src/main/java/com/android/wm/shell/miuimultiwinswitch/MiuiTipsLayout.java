/*
 * Shows an overlay of four tip panels (fullscreen, split left, split right, freeform). Each panel
 * is a blurred card with a vector icon and a white label, and each fades in and out on its own.
 * Every public entry point posts its work to the view's thread. show places the overlay just below
 * a mirror surface on the next draw and makes it visible, the show* methods fade single panels in,
 * and the hide methods fade all panels out. A show counter, bumped by showNow and by each fade-in,
 * lets a pending hideAllNoAnim skip its final hide if anything was shown meanwhile.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Debug;
import android.util.Slog;
import android.view.LayoutInflater;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.internal.graphics.drawable.BackgroundBlurDrawable;
import com.android.wm.shell.R;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;
import miuix.animation.property.ViewProperty;

public class MiuiTipsLayout extends FrameLayout {
    /**
     * Animated property that also switches visibility. A faded-out panel becomes INVISIBLE (4) and
     * stops drawing, and it turns VISIBLE (0) again once alpha rises above the threshold.
     */
    private static final ViewProperty AUTO_ALPHA = new ViewProperty("autoAlpha") {
        @Override
        public float getValue(View view) {
            return view.getAlpha();
        }

        @Override
        public void setValue(View view, float value) {
            view.setAlpha(value);
            // Alpha at or below 1/256 counts as fully transparent
            boolean isTransparent = Math.abs(value) <= 0.00390625f;
            if (view.getVisibility() != 0 && value > 0.0f && !isTransparent) {
                view.setVisibility(0);
            } else if (isTransparent) {
                view.setVisibility(4);
            }
        }
    };
    private final String TAG = MiuiTipsLayout.class.getSimpleName();
    private final float mBackgroundRadius;
    private final float mBlurRadius;
    private final View mFreeformTipsView;
    private final View mFullscreenTipsView;
    /**
     * True until the first show. showNow clears it, and only the completion of hideAllNoAnim sets
     * it again; hideAll leaves it untouched.
     */
    private boolean mHidden;
    /**
     * hideAllNoAnim snapshots this value and hides the layout only if it is unchanged when all of
     * its fades end.
     */
    private int mShowSeq;
    private View mIconViewFreeform;
    private View mIconViewFullscreen;
    private View mIconViewSplitLeft;
    private View mIconViewSplitRight;
    /**
     * Night-mode bits seen last, so icons and colours reload only when night mode flips.
     */
    private int mLastUIModeMask;
    private String mLocaleList;
    /**
     * At most one draw listener is registered at a time; removeOnDrawListener clears both the
     * registration and this field.
     */
    private ViewTreeObserver.OnDrawListener mOnDrawListener;
    private final View mSplitLeftTipsView;
    private final View mSplitRightTipsView;
    private TextView tv_freeform;
    private TextView tv_fullscreen;
    private TextView tv_splitLeft;
    private TextView tv_splitRight;

    public MiuiTipsLayout(Context context) {
        super(context);
        this.mOnDrawListener = null;
        this.mFontScale = 1.0f;
        this.mHidden = true;
        this.mBackgroundRadius = context.getResources().getDimension(R.dimen.miui_immersive_tips_background_radius);
        this.mBlurRadius = context.getResources().getDimension(R.dimen.miui_immersive_tips_background_blur);
        // attachToRoot is true, so the tip views become children of this layout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.miui_multiwinswitch_tips_layout, this, true);
        this.mFullscreenTipsView = findViewById(R.id.view_tips_fullscreen);
        this.mSplitLeftTipsView = findViewById(R.id.view_tips_split_left);
        this.mSplitRightTipsView = findViewById(R.id.view_tips_split_right);
        this.mFreeformTipsView = findViewById(R.id.view_tips_freeform);
        this.mIconViewFullscreen = findViewById(R.id.icon_tips_fullscreen);
        this.mIconViewSplitLeft = findViewById(R.id.icon_tips_split_left);
        this.mIconViewSplitRight = findViewById(R.id.icon_tips_split_right);
        this.mIconViewFreeform = findViewById(R.id.icon_tips_freeform);
        this.tv_fullscreen = (TextView) findViewById(R.id.tv_tips_fullscreen);
        this.tv_splitLeft = (TextView) findViewById(R.id.tv_tips_split_left);
        this.tv_splitRight = (TextView) findViewById(R.id.tv_tips_split_right);
        this.tv_freeform = (TextView) findViewById(R.id.tv_tips_freeform);
        setVectorDrawable(this.mIconViewFullscreen, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_fullscreen);
        setVectorDrawable(this.mIconViewSplitLeft, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_splity);
        setVectorDrawable(this.mIconViewSplitRight, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_splitx);
        setVectorDrawable(this.mIconViewFreeform, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_freeform);
        int color_white = getResources().getColor(R.color.common_text_color_white, null);
        setTextViewColor(this.tv_fullscreen, color_white);
        setTextViewColor(this.tv_splitLeft, color_white);
        setTextViewColor(this.tv_splitRight, color_white);
        setTextViewColor(this.tv_freeform, color_white);
        // Blur backgrounds need the ViewRootImpl, which exists only once the view is attached, so
        // they are built on attach rather than in the constructor.
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                createBackgroundBlur(MiuiTipsLayout.this.mFullscreenTipsView);
                createBackgroundBlur(MiuiTipsLayout.this.mSplitLeftTipsView);
                createBackgroundBlur(MiuiTipsLayout.this.mSplitRightTipsView);
                createBackgroundBlur(MiuiTipsLayout.this.mFreeformTipsView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        this.mLastUIModeMask = context.getResources().getConfiguration().uiMode & 48;
        this.mFontScale = context.getResources().getConfiguration().fontScale;
        this.mLocaleList = context.getResources().getConfiguration().getLocales().toString();
    }

    private void createBackgroundBlur(View view) {
        // Needs the view to be attached; see the attach listener in the constructor.
        BackgroundBlurDrawable blurDrawable = getViewRootImpl().createBackgroundBlurDrawable();
        blurDrawable.setCornerRadius(this.mBackgroundRadius);
        blurDrawable.setBlurRadius((int) this.mBlurRadius);
        Drawable originalDrawable = view.getBackground();
        // LayerDrawable draws index 0 first, so the blur sits underneath the view's own
        // background.
        Drawable blurBackgroundDrawable = new LayerDrawable(new Drawable[]{blurDrawable, originalDrawable});
        view.setBackground(blurBackgroundDrawable);
    }

    private void refreshFontScale() {
        setScaleTextSize(this.tv_fullscreen);
        setScaleTextSize(this.tv_freeform);
        setScaleTextSize(this.tv_splitLeft);
        setScaleTextSize(this.tv_splitRight);
    }

    private void refreshText() {
        setText(this.tv_fullscreen, R.string.rating_fullscreen);
        setText(this.tv_freeform, R.string.rating_freeform);
        setText(this.tv_splitLeft, R.string.rating_split_left);
        setText(this.tv_splitRight, R.string.rating_split_right);
    }

    private void removeOnDrawListener() {
        if (this.mOnDrawListener != null) {
            getViewTreeObserver().removeOnDrawListener(this.mOnDrawListener);
            this.mOnDrawListener = null;
        }
    }

    private void setFreeformTipsLayoutParams(int freeformType) {
        View freeformLayoutView = findViewById(R.id.view_tips_freeform);
        // The 500x500 px size is replaced in every branch below; gravity 1 centres the panel
        // horizontally.
        FrameLayout.LayoutParams rowContainerLp = new FrameLayout.LayoutParams(500, 500);
        rowContainerLp.gravity = 1;
        float topMarginScale = 0.39f;
        Point displaySize = new Point();
        // getRealSize gives the full display size, including system bar areas, and only its height
        // is used below.
        this.mContext.getDisplay().getRealSize(displaySize);
        int type = MiuiMultiWinUtils.getScreenType(freeformLayoutView.getContext());
        // Screen type 2 centres the panel vertically (gravity 16) and sets no top margin. The
        // other types place it with a top margin.
        if (type == 2) {
            rowContainerLp.width = dip2px(freeformLayoutView.getContext(), 288.0f);
            rowContainerLp.height = dip2px(freeformLayoutView.getContext(), 461.0f);
            rowContainerLp.gravity |= 16;
        } else if (type == 3) {
            if (freeformType == 2) {
                rowContainerLp.width = dip2px(freeformLayoutView.getContext(), 517.0f);
                rowContainerLp.height = dip2px(freeformLayoutView.getContext(), 589.0f);
                topMarginScale = 0.8f;
            } else {
                rowContainerLp.width = dip2px(freeformLayoutView.getContext(), 397.0f);
                rowContainerLp.height = dip2px(freeformLayoutView.getContext(), 618.0f);
                topMarginScale = 0.34f;
            }
            // The top margin moves the panel a fraction of the free vertical space down. Example
            // at density 2, type 3, freeformType not 2: 397x618 dp becomes 794x1236 px, and on a
            // 2560 px tall display (2560-1236)*0.34 = 450.16, so the margin is 450.
            rowContainerLp.topMargin = (int) ((displaySize.y - rowContainerLp.height) * topMarginScale);
        } else {
            if (freeformType == 2) {
                rowContainerLp.width = dip2px(freeformLayoutView.getContext(), 217.0f);
                rowContainerLp.height = dip2px(freeformLayoutView.getContext(), 245.0f);
                topMarginScale = 0.56f;
            } else {
                rowContainerLp.width = dip2px(freeformLayoutView.getContext(), 288.0f);
                rowContainerLp.height = dip2px(freeformLayoutView.getContext(), 461.0f);
            }
            rowContainerLp.topMargin = (int) ((displaySize.y - rowContainerLp.height) * topMarginScale);
        }
        freeformLayoutView.setLayoutParams(rowContainerLp);
    }

    private void setScaleTextSize(TextView textView) {
        if (textView != null) {
            // Unit 0 is pixels, and getDimension already returns a pixel value for the current
            // configuration.
            textView.setTextSize(0, getResources().getDimension(R.dimen.miui_multiwinswitch_tips_text_size));
        }
    }

    private void setText(TextView textView, int strRes) {
        if (textView != null) {
            textView.setText(getResources().getString(strRes));
        }
    }

    private void setTextViewColor(TextView textView, int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    private void setVectorDrawable(View viewForWorkspace, int drawableRes) {
        // Loading through getResources picks up the current configuration, which is why
        // onConfigurationChanged calls this again.
        VectorDrawable drawable = VectorDrawable.create(getResources(), drawableRes);
        if (drawable != null && viewForWorkspace != null) {
            viewForWorkspace.setBackground(drawable);
        }
    }

    private void startAlphaAnimation(View view, float alpha) {
        // Fade-out uses ease parameter 100 and fade-in uses 150. Only fade-ins count as a show, so
        // a fade-in started during hideAllNoAnim cancels that call's final hide.
        float f2 = alpha == 0.0f ? 100.0f : 150.0f;
        if (alpha != 0.0f) {
            this.mShowSeq++;
        }
        AnimConfig animConfig = new AnimConfig().setEase(15, f2);
        IStateStyle state = Folme.useAt(view).state();
        ViewProperty viewProperty = AUTO_ALPHA;
        state.to(viewProperty, Float.valueOf(alpha), animConfig);
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to nearest. For example, 461 dp at density 2.75
        // is 1267.75; adding 0.5 gives 1268.25, so the result is 1268.
        return (int) ((dpValue * scale) + 0.5f);
    }

    /**
     * Fades all four panels out but leaves the layout itself visible and mHidden unchanged.
     */
    public void hideAll() {
        post(new Runnable() {
            @Override
            public void run() {
                MiuiTipsLayout miuiTipsLayout = MiuiTipsLayout.this;
                miuiTipsLayout.startAlphaAnimation(miuiTipsLayout.mFullscreenTipsView, 0.0f);
                MiuiTipsLayout miuiTipsLayout2 = MiuiTipsLayout.this;
                miuiTipsLayout2.startAlphaAnimation(miuiTipsLayout2.mSplitLeftTipsView, 0.0f);
                MiuiTipsLayout miuiTipsLayout3 = MiuiTipsLayout.this;
                miuiTipsLayout3.startAlphaAnimation(miuiTipsLayout3.mSplitRightTipsView, 0.0f);
                MiuiTipsLayout miuiTipsLayout4 = MiuiTipsLayout.this;
                miuiTipsLayout4.startAlphaAnimation(miuiTipsLayout4.mFreeformTipsView, 0.0f);
            }
        });
    }

    public void hideAllNoAnim() {
        // The callers are captured now, on the calling thread; inside the posted runnable the
        // stack would only show the message loop.
        final String caller = Debug.getCallers(3);
        post(new Runnable() {
            @Override
            public void run() {
                // Does nothing if already hidden, so repeated calls don't stack listeners or end
                // the sched thread twice.
                if (!MiuiTipsLayout.this.mHidden) {
                    final int seq = MiuiTipsLayout.this.mShowSeq;
                    AnimConfig config = new AnimConfig().setEase(15, 150.0f).addListeners(new TransitionListener() {
                        // One completion per tips view; the layout hides after all four finish
                        int animCount = 4;

                        @Override
                        public void onCancel(Object id) {
                            // A cancelled fade counts as finished, so the countdown still reaches
                            // zero and the seq check decides whether to hide.
                            onComplete(id);
                        }

                        @Override
                        public void onComplete(Object o) {
                            int i = this.animCount - 1;
                            this.animCount = i;
                            // If any show or fade-in ran since this hide started, seq differs and
                            // the layout stays visible with mHidden still false.
                            if (i == 0 && seq == MiuiTipsLayout.this.mShowSeq) {
                                MiuiTipsLayout.this.setVisibility(4);
                                MiuiTipsLayout.this.mHidden = true;
                                Slog.d(MiuiTipsLayout.this.TAG, "hideAllNoAnim complete");
                            }
                        }
                    });
                    Folme.useAt(MiuiTipsLayout.this.mFullscreenTipsView).state().to(MiuiTipsLayout.AUTO_ALPHA, 0, config);
                    Folme.useAt(MiuiTipsLayout.this.mSplitLeftTipsView).state().to(MiuiTipsLayout.AUTO_ALPHA, 0, config);
                    Folme.useAt(MiuiTipsLayout.this.mSplitRightTipsView).state().to(MiuiTipsLayout.AUTO_ALPHA, 0, config);
                    Folme.useAt(MiuiTipsLayout.this.mFreeformTipsView).state().to(MiuiTipsLayout.AUTO_ALPHA, 0, config);
                    // Runs as soon as the fades are started, not after they finish.
                    MiuiMultitaskingPerformanceHelper.endSchedThread("FF_UI/MWS_ACTION_MOVE");
                    String str = MiuiTipsLayout.this.TAG;
                    Slog.d(str, "hide callers=" + caller);
                }
            }
        });
    }

    private float mFontScale = 1.0f;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 48 is Configuration.UI_MODE_NIGHT_MASK.
        int currentUIModeMask = newConfig.uiMode & 48;
        if (currentUIModeMask != this.mLastUIModeMask) {
            setVectorDrawable(this.mIconViewFullscreen, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_fullscreen);
            setVectorDrawable(this.mIconViewSplitLeft, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_splity);
            setVectorDrawable(this.mIconViewSplitRight, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_splitx);
            setVectorDrawable(this.mIconViewFreeform, R.drawable.miui_multiwinswitch_tips_icon_xlargetablet_freeform);
            int color_white = getResources().getColor(R.color.common_text_color_white, null);
            setTextViewColor(this.tv_fullscreen, color_white);
            setTextViewColor(this.tv_splitLeft, color_white);
            setTextViewColor(this.tv_splitRight, color_white);
            setTextViewColor(this.tv_freeform, color_white);
            this.mLastUIModeMask = currentUIModeMask;
        }
        // onFontScaleChanged repeats this check, so outside callers can also use it directly.
        if (this.mFontScale != newConfig.fontScale) {
            onFontScaleChanged(newConfig.fontScale);
        }
        String str = this.mLocaleList;
        // Compares whole LocaleList strings, so a change in any locale or in their order reloads
        // all four labels.
        if (str != null && !str.equals(newConfig.getLocales().toString())) {
            this.mLocaleList = newConfig.getLocales().toString();
            onLocaleChanged();
        }
    }

    public void onFontScaleChanged(float fontScale) {
        if (this.mFontScale != fontScale) {
            this.mFontScale = fontScale;
            refreshFontScale();
        }
    }

    public void onLocaleChanged() {
        refreshText();
    }

    /**
     * mirrorWindow may be null; the overlay then goes to absolute layer 0 instead of directly
     * below a mirror surface.
     */
    public void show(SurfaceControl mirrorWindow, int freeformTipsType) {
        final String caller = Debug.getCallers(3);
        post(new Runnable() {
            @Override
            public final void run() {
                MiuiTipsLayout.this.showNow(mirrorWindow, freeformTipsType, caller);
            }
        });
    }

    private void showNow(final SurfaceControl mirrorWindow, int freeformTipsType, String caller) {
        // Layout params are set before the layout becomes visible, so the freeform panel already
        // has its size for freeformTipsType on the first frame.
        setFreeformTipsLayoutParams(freeformTipsType);
        // Drops the listener from an earlier show whose draw hasn't happened yet, so only the
        // newest mirrorWindow is used.
        removeOnDrawListener();
        this.mOnDrawListener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public final void onDraw() {
                MiuiTipsLayout.this.placeBelowMirrorWindow(mirrorWindow);
            }
        };
        getViewTreeObserver().addOnDrawListener(this.mOnDrawListener);
        // Shows only the container; each panel keeps its own alpha and appears only through a
        // show* fade-in.
        setVisibility(0);
        this.mHidden = false;
        this.mShowSeq++;
        String str = this.TAG;
        Slog.d(str, "show callers=" + caller);
    }

    /**
     * Runs on each draw until the posted removal executes, and each run applies its own
     * transaction.
     */
    private void placeBelowMirrorWindow(SurfaceControl mirrorWindow) {
        SurfaceControl.Transaction tx = new SurfaceControl.Transaction();
        if (mirrorWindow == null) {
            tx.setLayer(getViewRootImpl().getSurfaceControl(), 0);
        } else {
            // Relative layer -1 places this window's surface directly beneath mirrorWindow.
            tx.setRelativeLayer(getViewRootImpl().getSurfaceControl(), mirrorWindow, -1);
        }
        tx.apply();
        // Removal is posted because ViewTreeObserver rejects removing an OnDrawListener while draw
        // listeners are being dispatched.
        post(new Runnable() {
            @Override
            public final void run() {
                MiuiTipsLayout.this.removeOnDrawListener();
            }
        });
    }

    /**
     * Only fades the panel in; the layout itself becomes visible only through show.
     */
    public void showFreeform() {
        post(new Runnable() {
            @Override
            public final void run() {
                MiuiTipsLayout.this.fadeInFreeform();
            }
        });
    }

    private void fadeInFreeform() {
        startAlphaAnimation(this.mFreeformTipsView, 1.0f);
    }

    public void showFullscreen() {
        post(new Runnable() {
            @Override
            public final void run() {
                MiuiTipsLayout.this.fadeInFullscreen();
            }
        });
    }

    private void fadeInFullscreen() {
        startAlphaAnimation(this.mFullscreenTipsView, 1.0f);
    }

    public void showSplitLeft() {
        post(new Runnable() {
            @Override
            public final void run() {
                MiuiTipsLayout.this.fadeInSplitLeft();
            }
        });
    }

    private void fadeInSplitLeft() {
        startAlphaAnimation(this.mSplitLeftTipsView, 1.0f);
    }

    public void showSplitRight() {
        post(new Runnable() {
            @Override
            public final void run() {
                MiuiTipsLayout.this.fadeInSplitRight();
            }
        });
    }

    private void fadeInSplitRight() {
        startAlphaAnimation(this.mSplitRightTipsView, 1.0f);
    }
}
