/*
 * Loads health data off the main thread for a ClassicClockView and pushes it into whichever of its
 * lines show health content. The constructor copies the requested integer ids out of a set,
 * doInBackground fetches them one by one through DataUtils, and onPostExecute, on the main thread,
 * merges the result into the view's mHealthBean and refreshes the text area and the two content
 * areas. View and context are held weakly, so a pending task does not keep them reachable.
 */
package com.miui.clock.classic;

import android.content.Context;
import android.os.AsyncTask;

import com.miui.clock.module.ClassicContentStyle;
import com.miui.clock.module.HealthBean;
import com.miui.clock.utils.DataUtils;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

public final class ClassicClockView$HealthQueryTask extends AsyncTask {
    public final WeakReference weakReferenceView;
    public final WeakReference weakReferenceContext;
    /**
     * Ids in the set's iteration order, which a HashSet does not define.
     */
    public final int[] list;

    public ClassicClockView$HealthQueryTask(Context context, ClassicClockView view, HashSet hashSet) {
        this.weakReferenceView = new WeakReference(view);
        this.weakReferenceContext = new WeakReference(context);
        // An empty set gives an empty array, and doInBackground then returns null.
        this.list = new int[hashSet.size()];
        Iterator it = hashSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            this.list[i] = ((Integer) it.next()).intValue();
            ++i;
        }
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        int[] list = this.list;
        Object bean = null;
        for (int i : list) {
            // Each call gets the bean returned by the previous one, so with ids a and b the result
            // is getHealthBean(ctx, b, getHealthBean(ctx, a, null)).
            bean = DataUtils.getHealthBean(this.weakReferenceContext, i, (HealthBean) bean);
        }
        return ((HealthBean) bean);
    }

    @Override
    public final void onPostExecute(Object obj) {
        HealthBean healthBean = (HealthBean) obj;
        super.onPostExecute(healthBean);
        if (this.weakReferenceView != null) {
            // If the view has been garbage collected, the result is dropped.
            ClassicClockView classicClockView = (ClassicClockView) this.weakReferenceView.get();
            if (classicClockView != null) {
                HealthBean healthBean2 = classicClockView.mHealthBean;
                // An existing bean is updated in place using the view's healthType; otherwise the
                // result becomes the view's bean.
                if (healthBean2 != null) {
                    healthBean2.updateData(healthBean, classicClockView.healthType);
                } else {
                    classicClockView.mHealthBean = healthBean;
                }
                // Each line is checked separately, so one bean can feed several areas; only the
                // content areas are also recolored with the plus secondary color.
                if (ClassicContentStyle.Time.isHealthType(classicClockView.mClassicClockInfo.classicLine1)) {
                    classicClockView.mTextArea.updateHealth(classicClockView.mHealthBean);
                }
                if (ClassicContentStyle.Time.isHealthType(classicClockView.mClassicClockInfo.classicLine3)) {
                    classicClockView.mContentArea1.updateHealth(classicClockView.mHealthBean);
                    classicClockView.mContentArea1.updateColor(classicClockView.mClassicClockInfo.getClassicPlusSecondaryColor());
                }
                if (ClassicContentStyle.Time.isHealthType(classicClockView.mClassicClockInfo.classicLine4)) {
                    classicClockView.mContentArea2.updateHealth(classicClockView.mHealthBean);
                    classicClockView.mContentArea2.updateColor(classicClockView.mClassicClockInfo.getClassicPlusSecondaryColor());
                }
            }
        }
    }
}
