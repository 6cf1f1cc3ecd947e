/*
 * Builds and rebuilds a horizontal row of window-mode buttons for an app window's caption, and
 * marks the current mode as selected. Each button is a CaptionStateButton holding one plain icon
 * view, wrapped in a CaptionFrameLayout that carries the slot size and an inner margin. init must
 * run before the selection methods have anything to act on. It clears the row and adds, in order,
 * fullscreen, the two split buttons unless splitting is ruled out, freeform, the setting button
 * when requested, and float. The optional buttons therefore change the child index of every button
 * after them.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.wm.shell.R;

/**
 * Container for the caption on app window
 */
public class CaptionHandleContainerView extends LinearLayout {

    /**
     * Kept so init and the helpers can create child views and read resources after construction.
     */
    private Context mContext;

    public CaptionHandleContainerView(Context context) {
        this(context, null);
    }

    public CaptionHandleContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionHandleContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        setOrientation(LinearLayout.HORIZONTAL);
        // The same size serves as padding on all four sides here and as the per-button inner
        // margin in init.
        int startPadding = context.getResources().getDimensionPixelSize(2131165578);
        setPadding(startPadding, startPadding, startPadding, startPadding);
        setBackgroundResource(2131233726);
        // With splitting off, a second finger is not delivered to a different button while the
        // first finger is still down.
        setMotionEventSplittingEnabled(false);
    }

    /**
     * Places the button inside a new wrapper and appends the wrapper to this row. The wrapper
     * takes the slot size from layoutParams, and the button fills it less startMargin on each
     * side; e.g. a 40x40 slot with a 4 px margin leaves a 32x32 button.
     */
    private void addCaptionButton(CaptionStateButton button, ViewGroup.LayoutParams layoutParams,
            int startMargin) {
        CaptionFrameLayout v = new CaptionFrameLayout(mContext);

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.leftMargin = startMargin;
        layoutParams1.topMargin = startMargin;
        layoutParams1.rightMargin = startMargin;
        layoutParams1.bottomMargin = startMargin;

        // MATCH_PARENT is -1 here and fills the index argument; ViewGroup appends a child given a
        // negative index at the end.
        v.addViewInLayout(button,
                FrameLayout.LayoutParams.MATCH_PARENT, layoutParams1);

        addViewInLayout(v,
                LinearLayout.LayoutParams.MATCH_PARENT, layoutParams);
    }

    /**
     * Padding insets child 0, the plain View that init later gives the icon drawable, while the
     * button's own background covers the full padded area. init relies on that View being child 0.
     */
    private CaptionStateButton createStateButton(int leftRigthPadding, int middlePadding) {
        CaptionStateButton stateButton = new CaptionStateButton(mContext);
        stateButton.setPadding(leftRigthPadding, middlePadding, leftRigthPadding, middlePadding);
        stateButton.addViewInLayout(new View(mContext),
                ViewGroup.LayoutParams.MATCH_PARENT,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return stateButton;
    }

    /**
     * Init handle view
     */
    public void init(boolean showExtraButton, boolean isSplitScreenSupported,
            boolean isFreeformEnable, boolean isVerticalDivision, boolean canNotSplitScreen) {
        // Clearing first stops repeated calls from stacking duplicate buttons, and it requests a
        // layout, which the later addViewInLayout calls do not.
        removeAllViews();
        Resources r = mContext.getResources();
        int buttonWidth = r.getDimensionPixelSize(2131165576);
        int buttonHeight = r.getDimensionPixelSize(2131165572);
        int buttonMiddleSpace = r.getDimensionPixelSize(2131165573);
        int buttonTopBottomSpace = r.getDimensionPixelSize(2131165575);
        int startMargin = r.getDimensionPixelSize(2131165578);
        //add full screen button
        CaptionStateButton fullscreenButton = createStateButton(
                buttonMiddleSpace, buttonTopBottomSpace);
        fullscreenButton.setId(R.id.miui_fullscreen_button);
        // Child 0 carries the icon; the button background is a separate drawable behind it.
        fullscreenButton.getChildAt(0).setBackgroundResource(2131233742);
        fullscreenButton.setBackgroundResource(2131233744);
        fullscreenButton.setContentDescription(
                mContext.getResources().getString(2131952556));
        addCaptionButton(fullscreenButton,
                new LayoutParams(buttonWidth, buttonHeight),
                startMargin);
        // When splitting is ruled out, neither split button exists, so later buttons shift two
        // places left and the split selection methods find nothing.
        if (!canNotSplitScreen) {
            //add left or top split button
            CaptionStateButton splitScreenLeftOrTopButton = createStateButton(
                    buttonMiddleSpace, buttonTopBottomSpace);
            splitScreenLeftOrTopButton.setId(R.id.miui_splitscreen_left_or_top_button);
            // The flag is only stored on the button; the branches below pick the visuals for it.
            splitScreenLeftOrTopButton.setSupported(isSplitScreenSupported);
            // isVerticalDivision picks between two icon sets. An unsupported button gets its own
            // icon, no button background, and the same description as the other unsupported split
            // button.
            if (isVerticalDivision) {
                if (isSplitScreenSupported) {
                    splitScreenLeftOrTopButton.getChildAt(0)
                            .setBackgroundResource(2131233746);
                    splitScreenLeftOrTopButton.setBackgroundResource(2131233744);
                    splitScreenLeftOrTopButton.setContentDescription(
                            mContext.getResources().getString(2131952558));
                } else {
                    splitScreenLeftOrTopButton.getChildAt(0)
                            .setBackgroundResource(2131233751);
                    splitScreenLeftOrTopButton.setContentDescription(
                            mContext.getResources().getString(2131952561));
                }
            } else {
                if (isSplitScreenSupported) {
                    splitScreenLeftOrTopButton.getChildAt(0)
                            .setBackgroundResource(2131233748);
                    splitScreenLeftOrTopButton.setBackgroundResource(2131233744);
                    splitScreenLeftOrTopButton.setContentDescription(
                            mContext.getResources().getString(2131952560));
                } else {
                    splitScreenLeftOrTopButton.getChildAt(0)
                            .setBackgroundResource(2131233753);
                    splitScreenLeftOrTopButton.setContentDescription(
                            mContext.getResources().getString(2131952561));
                }
            }
            addCaptionButton(splitScreenLeftOrTopButton,
                    new MarginLayoutParams(buttonWidth, buttonHeight),
                    startMargin);
            //add right or bottom split button
            CaptionStateButton splitScreenRightOrBottomButton = createStateButton(
                    buttonMiddleSpace, buttonTopBottomSpace);
            splitScreenRightOrBottomButton.setId(R.id.miui_splitscreen_right_or_bottom_button);
            // Shares isSplitScreenSupported with the left/top button, so both split buttons take
            // the same supported look.
            splitScreenRightOrBottomButton.setSupported(isSplitScreenSupported);
            if (isVerticalDivision) {
                if (isSplitScreenSupported) {
                    splitScreenRightOrBottomButton.getChildAt(0)
                            .setBackgroundResource(2131233747);
                    splitScreenRightOrBottomButton.setBackgroundResource(2131233744);
                    splitScreenRightOrBottomButton.setContentDescription(
                            mContext.getResources().getString(2131952559));
                } else {
                    splitScreenRightOrBottomButton.getChildAt(0)
                            .setBackgroundResource(2131233752);
                    splitScreenRightOrBottomButton.setContentDescription(
                            mContext.getResources().getString(2131952561));
                }
            } else {
                if (isSplitScreenSupported) {
                    splitScreenRightOrBottomButton.getChildAt(0)
                            .setBackgroundResource(2131233745);
                    splitScreenRightOrBottomButton.setBackgroundResource(2131233744);
                    splitScreenRightOrBottomButton.setContentDescription(
                            mContext.getResources().getString(2131952557));
                } else {
                    splitScreenRightOrBottomButton.getChildAt(0)
                            .setBackgroundResource(2131233750);
                    splitScreenRightOrBottomButton.setContentDescription(
                            mContext.getResources().getString(2131952561));
                }
            }
            addCaptionButton(splitScreenRightOrBottomButton,
                    new MarginLayoutParams(buttonWidth, buttonHeight),
                    startMargin);
        }

        //add freeform button
        CaptionStateButton freeformButton = createStateButton(
                buttonMiddleSpace, buttonTopBottomSpace);
        freeformButton.setId(R.id.miui_freeform_button);
        // As with the split buttons, an unsupported freeform button gets its own icon and
        // description and no button background.
        freeformButton.setSupported(isFreeformEnable);
        if (isFreeformEnable) {
            freeformButton.getChildAt(0).setBackgroundResource(2131233741);
            freeformButton.setBackgroundResource(2131233744);
            freeformButton.setContentDescription(
                    mContext.getResources().getString(2131952553));
        } else {
            freeformButton.getChildAt(0).setBackgroundResource(2131233749);
            freeformButton.setContentDescription(
                    mContext.getResources().getString(2131952554));
        }
        addCaptionButton(freeformButton,
                new MarginLayoutParams(buttonWidth, buttonHeight),
                startMargin);
        // Only this button and the split pair are optional; fullscreen, freeform and float are
        // added on every call.
        if (showExtraButton) {
            // add more setting button
            CaptionStateButton settingButton = createStateButton(
                    buttonMiddleSpace, buttonTopBottomSpace);
            settingButton.setId(R.id.miui_setting_button);
            settingButton.getChildAt(0)
                    .setBackgroundResource(2131233727);
            // Setting and float share one button background, different from the one the mode
            // buttons use.
            settingButton.setBackgroundResource(2131233743);
            settingButton.setContentDescription(
                    mContext.getResources().getString(2131953737));

            addCaptionButton(settingButton,
                    new MarginLayoutParams(buttonWidth, buttonHeight),
                    startMargin);
        }
        
        //add float button
        CaptionStateButton floatButton = createStateButton(
                buttonMiddleSpace, buttonTopBottomSpace);
        floatButton.setId(R.id.miui_float_button);
        floatButton.getChildAt(0).setBackgroundResource(2131233724);
        floatButton.setBackgroundResource(2131233743);
        floatButton.setContentDescription(
                mContext.getResources().getString(2131953736));
        // Float is the last child. With split allowed and the extra button shown, indexes run
        // fullscreen 0, split 1 and 2, freeform 3, setting 4, float 5; with neither, fullscreen 0,
        // freeform 1, float 2.
        addCaptionButton(floatButton,
                new MarginLayoutParams(buttonWidth, buttonHeight),
                startMargin);
    }

    /**
     * Looks the button up by id, and findViewById searches descendants, so it reaches the button
     * inside its wrapper. Nothing here clears selection; only a new init call does, by replacing
     * the buttons with unselected ones.
     */
    public void setFreeformButtonSelected() {
        if (getChildCount() > 0 && findViewById(R.id.miui_freeform_button) != null) {
            findViewById(R.id.miui_freeform_button).setSelected(true);
        }
    }

    public void setSplitLeftOrTopButtonSelected() {
        // The child-count check skips the lookup before init; the null check covers a row built
        // with canNotSplitScreen, which has no split buttons.
        if (getChildCount() > 0 && findViewById(R.id.miui_splitscreen_left_or_top_button) != null) {
            findViewById(R.id.miui_splitscreen_left_or_top_button).setSelected(true);
        }
    }

    public void setSplitRightOrBottomButtonSelected() {
        if (getChildCount() > 0
                && findViewById(R.id.miui_splitscreen_right_or_bottom_button) != null) {
            findViewById(R.id.miui_splitscreen_right_or_bottom_button).setSelected(true);
        }
    }

    public void setFullscreenButtonSelected() {
        if (getChildCount() > 0 && findViewById(R.id.miui_fullscreen_button) != null) {
            findViewById(R.id.miui_fullscreen_button).setSelected(true);
        }
    }
    
    /**
     * pos indexes wrappers, not buttons. Selecting a wrapper also selects the button and icon
     * inside it, since a ViewGroup passes its selected state down to its children. Positions shift
     * with the options passed to init, as traced at the float button.
     */
    public void setSelectedPos(final int pos) {
        if(getChildCount() > 0 && pos < getChildCount()) {
            getChildAt(pos).setSelected(true);
        }
    }
}
