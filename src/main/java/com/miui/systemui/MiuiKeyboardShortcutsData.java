/*
 * Static tables, filled once, of the labels and pictures the shortcut list shows. Modifier names
 * and pictures are keyed by meta-state bit, and special-key names and pictures by key code.
 * MiuiKeyboardShortcuts calls load from its constructor, and any later call returns at once
 * because the name table is no longer empty.
 */
package com.miui.systemui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.KeyEvent;

/** Names and pictures of the modifiers (by meta state) and of the special keys (by key code). */
public final class MiuiKeyboardShortcutsData {
    public static final SparseArray<String> modifierNames = new SparseArray<>();
    public static final SparseArray<Drawable> modifierDrawables = new SparseArray<>();
    public static final SparseArray<String> specialCharacterNames = new SparseArray<>();
    public static final SparseArray<Drawable> specialCharacterDrawables = new SparseArray<>();

    public static synchronized void load(Context context) {
        // The name table doubles as the loaded flag, so the context passed to any later call is
        // never used. The class lock keeps two first callers from filling the tables at the same
        // time.
        if (modifierNames.size() > 0) {
            return;
        }
        modifierNames.put(KeyEvent.META_META_ON, "Meta");
        modifierNames.put(KeyEvent.META_CTRL_ON, "Ctrl");
        modifierNames.put(KeyEvent.META_ALT_ON, "Alt");
        modifierNames.put(KeyEvent.META_SHIFT_ON, "Shift");
        modifierNames.put(KeyEvent.META_SYM_ON, "Sym");
        modifierNames.put(KeyEvent.META_FUNCTION_ON, "Fn");
        // Only Meta gets a picture, so a lookup for any other modifier in modifierDrawables finds
        // nothing.
        modifierDrawables.put(KeyEvent.META_META_ON, context.getDrawable(R.drawable.ic_ksh_key_meta));

        specialCharacterNames.put(KeyEvent.KEYCODE_HOME, "Home");
        specialCharacterNames.put(KeyEvent.KEYCODE_BACK, "Back");
        specialCharacterNames.put(KeyEvent.KEYCODE_DPAD_UP, "Up");
        specialCharacterNames.put(KeyEvent.KEYCODE_DPAD_DOWN, "Down");
        specialCharacterNames.put(KeyEvent.KEYCODE_DPAD_LEFT, "Left");
        specialCharacterNames.put(KeyEvent.KEYCODE_DPAD_RIGHT, "Right");
        specialCharacterNames.put(KeyEvent.KEYCODE_TAB, "Tab");
        specialCharacterNames.put(KeyEvent.KEYCODE_SPACE, "Space");
        specialCharacterNames.put(KeyEvent.KEYCODE_ENTER, "Enter");
        specialCharacterNames.put(KeyEvent.KEYCODE_DEL, "Backspace");
        specialCharacterNames.put(KeyEvent.KEYCODE_ESCAPE, "Esc");
        specialCharacterNames.put(KeyEvent.KEYCODE_FORWARD_DEL, "Delete");
        specialCharacterNames.put(KeyEvent.KEYCODE_META_LEFT, "Meta Left");
        // Meta Left is the only special key with a picture, and it is the same drawable as the
        // Meta modifier's.
        specialCharacterDrawables.put(KeyEvent.KEYCODE_META_LEFT, context.getDrawable(R.drawable.ic_ksh_key_meta));
    }
}
