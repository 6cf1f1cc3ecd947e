package com.miui.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miui.clock.module.BaseFontStyle;

/**
 * Clock text on glass. Digits can take equal widths; with diffusion on, each glyph sits in a box
 * as wide as the font style's text box.
 */
public class MiuiTextGlassView extends TextView {
    public BaseFontStyle mFontStyle;
    public boolean mEnableDiffusion;
    public boolean mSameNumberWidth;
    /** Width in px of one glyph box, 0 without a font style. */
    public int mBoxWidth;

    public MiuiTextGlassView(Context context) {
        super(context);
    }

    public MiuiTextGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiuiTextGlassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Equal-width (tabular) digits keep the time from shifting as it changes. */
    public void setSameNumberWidth(boolean same) {
        mSameNumberWidth = same;
        setFontFeatureSettings(same ? "tnum" : null);
    }

    public void setEnableDiffusion(boolean enable) {
        mEnableDiffusion = enable;
        invalidate();
    }

    /** The text box of the font style is in dp at the view's text size of 100 px. */
    public void updateBoxWidth() {
        if (mFontStyle == null) {
            mBoxWidth = 0;
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        mBoxWidth = (int) (mFontStyle.getTextBoxWidth() * density * getTextSize() / 100f);
        requestLayout();
    }
}
