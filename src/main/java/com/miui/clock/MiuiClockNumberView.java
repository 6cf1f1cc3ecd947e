package com.miui.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miui.clock.module.BaseFontStyle;
import com.miui.clock.utils.SvgUtils;

/**
 * One digit of a drawn clock: the font style's digit art, tinted, turned by mOriginAngel about its
 * centre and moved so that its centre lands on the target plus the offset.
 */
public class MiuiClockNumberView extends ImageView {
    public BaseFontStyle mFontStyle;
    public int mIndex;
    public int mTextColor;
    public float mOriginAngel;
    public int mTargetCenterX;
    public int mTargetCenterY;
    public int mCenterOffsetX;
    public int mCenterOffsetY;

    public MiuiClockNumberView(Context context) {
        super(context);
    }

    public MiuiClockNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiuiClockNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Applies the fields set since the last build; a style without digit art shows nothing. */
    public void build() {
        int[] resources = mFontStyle == null ? null : mFontStyle.getSvgResource();
        if (resources == null || mIndex < 0 || mIndex >= resources.length) {
            setImageDrawable(null);
        } else {
            setImageDrawable(SvgUtils.initSvgColor(getContext().getDrawable(resources[mIndex]), mTextColor));
        }
        setRotation(mOriginAngel);
        setTranslationX(mTargetCenterX + mCenterOffsetX);
        setTranslationY(mTargetCenterY + mCenterOffsetY);
    }
}
