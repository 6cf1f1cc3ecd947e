/*
 * Damped-spring interpolator following the class comment's formula with c1 fixed at -1, so the
 * value starts at 0; refreshParams turns the current damping, response and mass m into c, w, r and
 * c2, and getInterpolation only reads those derived fields.
 */
package com.miui.utils.animation;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BaseInterpolator;

/**
 * 阻尼振荡插值器：
 * 值 = 1 + e^(r×t) × [c1×cos(w×t) + c2×sin(w×t)]，其中 t 为插值时间（0 ~ 1）
 *
 * damping  阻尼系数
 * response 振荡周期（响应时间）
 */
public class SpringInterpolator extends BaseInterpolator implements TimeInterpolator {
    public float c;
    public final float c1;
    public float c2;
    /**
     * Public and mutable: after changing damping or response, call refreshParams, since
     * getInterpolation reads only the derived fields.
     */
    public float damping;
    public final float initial;
    public final float m;
    public float r;
    public float response;
    public float w;

    public SpringInterpolator(float damping, float response) {
        this.damping = 0.95f;
        this.response = 0.6f;
        initial = -1.0f;
        m = 1.0f;
        // 默认参数 damping = 0.95, response = 0.6 下的初始值
        double defaultResponse = 0.6f;
        float stiffness = (float) (Math.pow(6.283185307179586d / defaultResponse, 2.0d) * 1.0f);
        c = (float) (0.95f * 12.566370614359172d * 1.0f / defaultResponse);
        w = (float) Math.sqrt(stiffness * 4.0f - c * c) / 2.0f;
        r = -(c / 2.0f * 1.0f);
        c1 = -1.0f;
        c2 = (0.0f - r * -1.0f) / w;
        // The values computed from the defaults are replaced here by refreshParams using the
        // caller's damping and response.
        this.damping = damping;
        this.response = response;
        refreshParams();
    }

    /**
     * Builds the curve for damping 0.95 and response 0.6.
     */
    public SpringInterpolator(Context context, AttributeSet set) {
        super();
        context.getResources();
        context.getTheme();
        damping = 0.95f;
        response = 0.6f;
        initial = -1.0f;
        m = 1.0f;
        // 默认参数 damping = 0.95, response = 0.6 下的初始值
        double defaultResponse = 0.6f;
        float stiffness = (float) (Math.pow(6.283185307179586d / defaultResponse, 2.0d) * 1.0f);
        c = (float) (0.95f * 12.566370614359172d * 1.0f / defaultResponse);
        w = (float) Math.sqrt(stiffness * 4.0f - c * c) / 2.0f;
        r = -(c / 2.0f * 1.0f);
        c1 = -1.0f;
        c2 = (0.0f - r * -1.0f) / w;
        refreshParams();
    }

    @Override
    public final float getInterpolation(float input) {
        // With the defaults, r is about -9.95 and w about 3.27, so input 0 gives c1+1=0 and input
        // 1 gives about 1.0 because e^(-9.95) is about 0.00005.
        double pow = Math.pow(2.718281828459045d, r * input);
        return (float) ((Math.sin(w * input) * c2 + Math.cos(w * input) * c1) * pow + 1.0d);
    }

    public final void refreshParams() {
        //K= (6.28/Response)² × Mass
        float stiff = (float) (Math.pow(6.283185307179586d / response, 2.0d) * m);
        //动力学参数C
        c = (float) (damping * 12.566370614359172d * m / response);
        //阻尼振荡频率 W  = sqrt( K/Mass - (C/(2×Mass))²)
        w = (float) Math.sqrt(m * 4.0f * stiff - c * c) / (m * 2.0f);
        //衰减系数 r = -(C/2)×Mass
        r = -(c / 2.0f * m);
        // Because initial is -1, this is r/w, matching c1 so the curve starts at 0 with zero
        // slope.
        c2 = (0.0f - r * initial) / w;
    }
}
