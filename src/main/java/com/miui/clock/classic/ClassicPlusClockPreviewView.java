/*
 * Builds the preview of the classic plus clock by inflating a fixed layout into itself during init
 * and keeping references to the second time view, two areas and the clock container. Its measured
 * size comes from two dimension resources, and its preview scale ratio is a constant.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.miui.clock.MiuiClockPreviewBaseView;
import com.miui.clock.MiuiTextGlassView;

public class ClassicPlusClockPreviewView extends MiuiClockPreviewBaseView {
    public View mArea1;
    public View mArea2;
    public ViewGroup mClockContainer;
    public MiuiTextGlassView mTimeView2;

    @Override
    public float getScaleRadio() {
        // Constant ratio that depends on neither screen nor content.
        return 0.558f;
    }

    /**
     * Does nothing, so font style has no effect on this preview.
     */
    public void setFontStyle(int i) {
    }

    public ClassicPlusClockPreviewView(Context context) {
        super(context);
    }

    public ClassicPlusClockPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ClassicPlusClockPreviewView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void init() {
        super.init();
        // Inflating with this view as root attaches the layout as its children and returns this
        // view, so the lookups below search this view's own tree.
        View inflate = View.inflate(this.mContext, 2131558681, this);
        MiuiTextGlassView miuiTextGlassView = (MiuiTextGlassView) inflate.findViewById(2131364250);
        MiuiTextGlassView miuiTextGlassView2 = (MiuiTextGlassView) inflate.findViewById(2131364251);
        this.mTimeView2 = miuiTextGlassView2;
        this.mArea1 = inflate.findViewById(2131362013);
        this.mArea2 = inflate.findViewById(2131362014);
        miuiTextGlassView2.setSameNumberWidth(true);
        Group group = (Group) inflate.findViewById(2131363905);
        this.mClockContainer = (ViewGroup) inflate.findViewById(2131362301);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // super.onMeasure runs first, then its result is replaced by two fixed dimensions, so the
        // size ignores the incoming measure specs.
        setMeasuredDimension(getDimen(2131167207), getDimen(2131167206));
    }
}
