package com.miui.clock;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Speaks for a group of clock views: the views it references are read as one node with this
 * helper's content description.
 */
public class ConstraintLayoutAccessibilityHelper extends ConstraintHelper {
    public ConstraintLayoutAccessibilityHelper(Context context) {
        super(context);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public ConstraintLayoutAccessibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /** The referenced views, and the texts inside them, are hidden from a screen reader. */
    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view != null) {
                view.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    /** The helper measures 0 x 0; it is laid over the shown referenced views so that it is read. */
    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);
        Rect area = new Rect();
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view != null && view.getVisibility() == VISIBLE) {
                area.union(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
        }
        layout(area.left, area.top, area.right, area.bottom);
    }
}
