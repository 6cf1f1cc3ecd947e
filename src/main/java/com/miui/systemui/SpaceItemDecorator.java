/*
 * Draws vertical dividers between the columns of a RecyclerView grid after the items are drawn. A
 * single ColorDrawable is moved to the right of each attached child and painted there. Nothing is
 * drawn when column is 1 or less.
 */
package com.miui.systemui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecorator extends RecyclerView.ItemDecoration {
    public final int column;
    public final ColorDrawable divider;
    public final int dividerWidth;

    public SpaceItemDecorator(int i, Context context) {
        this.column = i;
        this.divider = new ColorDrawable(context.getResources().getColor(R.color.miui_settings_card_toggle_divider_color, null));
        this.dividerWidth = context.getResources().getDimensionPixelSize(R.dimen.miui_settings_card_line_width);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int i = this.column;
        if (i > 1) {
            int childCount = recyclerView.getChildCount() - 1;
            for (int i2 = 0; i2 <= childCount; i2++) {
                View childAt = recyclerView.getChildAt(i2);
                // The cast requires the layout manager to hand out RecyclerView.LayoutParams.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int top = childAt.getTop() - layoutParams.topMargin;
                int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                // The divider starts at the child's right edge plus its right margin and is
                // dividerWidth wide. It spans the child's height including the vertical margins.
                int right = childAt.getRight() + layoutParams.rightMargin + this.dividerWidth;
                // No divider after the last item of a row
                if ((i2 + 1) % i == 0) {
                    // Row ends are counted by index among the attached children, not by adapter
                    // position. For example, with column 3 the child at index 2 gets a zero-width
                    // bound, so no divider shows there.
                    right -= this.dividerWidth;
                }
                this.divider.setBounds(childAt.getRight() + layoutParams.rightMargin, top, right, bottom);
                this.divider.draw(canvas);
            }
        }
    }
}
