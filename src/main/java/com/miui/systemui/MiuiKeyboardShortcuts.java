package com.miui.systemui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * The keyboard shortcut list's keys: the modifiers it knows, in display order, and the key maps
 * that give a key's label.
 */
public class MiuiKeyboardShortcuts {
    public final Context context;
    public final int[] modifierList = {KeyEvent.META_META_ON, KeyEvent.META_CTRL_ON, KeyEvent.META_ALT_ON,
            KeyEvent.META_SHIFT_ON, KeyEvent.META_SYM_ON, KeyEvent.META_FUNCTION_ON};
    public final KeyCharacterMap keyCharacterMap;
    /** Labels the keys that the current keyboard's map has none for. */
    public final KeyCharacterMap backupKeyCharacterMap;

    public MiuiKeyboardShortcuts(Context context) {
        this.context = context;
        keyCharacterMap = loadKeyCharacterMap();
        backupKeyCharacterMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        MiuiKeyboardShortcutsData.load(context);
    }

    private static KeyCharacterMap loadKeyCharacterMap() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && !device.isVirtual()
                    && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC) {
                return device.getKeyCharacterMap();
            }
        }
        return KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
    }

    /** One key of a shortcut: its name, and the picture shown instead of the name if any. */
    public static final class MiuiStringDrawableContainer {
        public final String mString;
        public final Drawable mDrawable;

        public MiuiStringDrawableContainer(String string, Drawable drawable) {
            mString = string;
            mDrawable = drawable;
        }
    }
}
