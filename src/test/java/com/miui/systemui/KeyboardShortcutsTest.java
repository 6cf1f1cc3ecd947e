/*
 * Checks three keyboard-shortcut UI pieces in isolation: row binding in the shortcut list adapter,
 * adding and removing pages in the pager adapter, and the grid divider decorator. keysOf binds one
 * holder twice, as a recycled row would be, then reads its key views back as strings. The first
 * two tests compare those strings against expected orders. The pager and decorator tests build
 * their own container views and inspect the outcome directly.
 */
package com.miui.systemui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Icon;
import android.view.KeyEvent;
import android.view.KeyboardShortcutInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardShortcutsTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The keys shown for one shortcut row, text keys by name and picture keys as [name]. */
    private List<String> keysOf(KeyboardShortcutInfo info) {
        // The row shows another shortcut first, with an icon, as a recycled row does.
        KeyboardShortcutInfo before = new KeyboardShortcutInfo("Home",
                Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)), KeyEvent.KEYCODE_H, KeyEvent.META_CTRL_ON);
        ArrayList<KeyboardShortcutInfo> list = new ArrayList<>(List.of(before, info));
        // Each call builds a new adapter and a new shortcuts object, so no row state carries over
        // from an earlier keysOf call.
        MiuiKeyboardShotcutsAdapter adapter = new MiuiKeyboardShotcutsAdapter(mApp, new MiuiKeyboardShortcuts(mApp), list);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(mApp), 0);
        // Binding position 0 and then position 1 to the same holder lets the checks below prove
        // that the second bind replaces the label and clears the first item's icon.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        MiuiKeyboardShotcutsAdapter.ShotcutsViewHolder row = (MiuiKeyboardShotcutsAdapter.ShotcutsViewHolder) holder;
        assertEquals(info.getLabel(), row.getKeyword().getText());
        // The shortcut under test has no icon, so a null drawable shows that the bitmap icon from
        // the earlier bind was not left behind.
        assertNull(row.getIcon().getDrawable());
        List<String> keys = new ArrayList<>();
        ViewGroup shortcut = row.getShortcut();
        for (int i = 0; i < shortcut.getChildCount(); i++) {
            View key = shortcut.getChildAt(i);
            // Picture keys are told apart from text keys by view type and recorded by content
            // description in brackets, for example "[Meta]".
            keys.add(key instanceof ImageView ? "[" + key.getContentDescription() + "]" : ((TextView) key).getText().toString());
        }
        return keys;
    }

    @Test
    public void rowShowsTheModifiersInOrderThenTheKey() {
        // The flags are or-ed as Shift then Ctrl, yet Ctrl is shown first, then Shift, and the
        // character key comes last.
        assertEquals(List.of("Ctrl", "Shift", "c"),
                keysOf(new KeyboardShortcutInfo("Copy", 'c', KeyEvent.META_SHIFT_ON | KeyEvent.META_CTRL_ON)));
        assertEquals(List.of("[Meta]", "Tab"),
                keysOf(new KeyboardShortcutInfo("Switch", KeyEvent.KEYCODE_TAB, KeyEvent.META_META_ON)));
        // The expected list holds no entry for key code 0; both entries come from the meta value
        // 118.
        assertEquals(List.of("[Meta Left]", "Shift"), keysOf(new KeyboardShortcutInfo("Search", 0, 118)));
        // A meta value of -1 yields a single generic modifier label ahead of the key.
        assertEquals(List.of("Modifier 1", "A"), keysOf(new KeyboardShortcutInfo("Select", KeyEvent.KEYCODE_A, -1)));
    }

    @Test
    public void shortcutWithAnUnknownModifierShowsNoKeys() {
        // A single modifier the row cannot show empties the whole row; it does not just drop that
        // one key.
        assertEquals(List.of(), keysOf(new KeyboardShortcutInfo("Caps", KeyEvent.KEYCODE_A, KeyEvent.META_CAPS_LOCK_ON)));
    }

    @Test
    public void pagesAreAddedAndRemovedAsTheyScroll() {
        View page = new View(mApp);
        MiuiKeyboardViewpagerAdapter adapter = new MiuiKeyboardViewpagerAdapter(new ArrayList<>(List.of(page)));
        FrameLayout pager = new FrameLayout(mApp);
        // instantiateItem attaches the stored page to the container and returns that same view as
        // the page's key object.
        assertSame(page, adapter.instantiateItem(pager, 0));
        assertSame(pager, page.getParent());
        // destroyItem detaches the view it was given, which leaves the container with no children.
        adapter.destroyItem(pager, 0, page);
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void dividersSitRightOfEachItemButTheLastOfARow() {
        RecyclerView list = new RecyclerView(mApp);
        // The layout manager and the decorator both use three columns, matching the three 100 px
        // children placed side by side below.
        list.setLayoutManager(new GridLayoutManager(mApp, 3));
        SpaceItemDecorator decorator = new SpaceItemDecorator(3, mApp);
        for (int i = 0; i < 3; i++) {
            View child = new View(mApp);
            child.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
            // Children are laid out by hand because nothing measures or lays out this
            // RecyclerView, and the decorator reads their bounds.
            child.layout(i * 100, 0, i * 100 + 100, 50);
            list.addView(child);
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 50, Bitmap.Config.ARGB_8888));

        // The decorator reuses one divider for every child, so after drawing, its bounds belong to
        // the third child: zero width, starting at x = 300, that child's right edge.
        decorator.onDrawOver(canvas, list, new RecyclerView.State());
        // The last of the row gets an empty strip.
        assertEquals(0, decorator.divider.getBounds().width());
        assertEquals(300, decorator.divider.getBounds().left);
    }
}
