/*
 * Feeds a RecyclerView with keyboard shortcut rows, treating each list item as a
 * KeyboardShortcutInfo. Binding fills an optional app icon and the label, then builds a row of key
 * views from the list returned by getShortcutKeyIcons. That helper turns one shortcut's modifier
 * bits and key into ordered string/drawable pairs, using tables in MiuiKeyboardShortcutsData and
 * key maps from the owning MiuiKeyboardShortcuts. A null result means a key cannot be shown, and
 * the row is then left empty.
 */
package com.miui.systemui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.KeyboardShortcutInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miui.systemui.MiuiKeyboardShortcuts.MiuiStringDrawableContainer

/**
 * The list is kept by reference, not copied, so callers who change it must notify the adapter; a
 * null or non-ArrayList list makes the cast in init throw.
 */
class MiuiKeyboardShotcutsAdapter(context: Context, val miuiKeyboardShortcuts: MiuiKeyboardShortcuts, list: List<*>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var datas: ArrayList<*>
    val layoutInflater: LayoutInflater

    init {
        datas = ArrayList<Any>()
        layoutInflater = LayoutInflater.from(context)
        datas = list as ArrayList<*>
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        var i = i
        var shotcutsViewHolder = viewHolder as ShotcutsViewHolder
        // The icon is only shown when the info carries one.
        if ((datas[i] as KeyboardShortcutInfo).icon != null){
            shotcutsViewHolder.icon.setImageIcon((datas[i] as KeyboardShortcutInfo).icon)
        } else {
            shotcutsViewHolder.icon.setImageDrawable(null)
        }

        shotcutsViewHolder.keyword.text = (datas[i] as KeyboardShortcutInfo).label
        var keyboardShortcutInfo = datas[i] as KeyboardShortcutInfo
        val shortcutKeyIcons = getShortcutKeyIcons(keyboardShortcutInfo)
        // Holders are recycled, so key views from an earlier item are cleared here before the new
        // ones are added.
        shotcutsViewHolder.shortcut.removeAllViews()
        if (shortcutKeyIcons != null) {
            for (miuiStringDrawableContainer in shortcutKeyIcons) {
                val drawable = miuiStringDrawableContainer.mDrawable
                i = R.layout.miui_shortcut_key_image
                val layoutInflater = layoutInflater
                val shortcut: ViewGroup = shotcutsViewHolder.shortcut
                val str = miuiStringDrawableContainer.mString
                if (drawable != null) {
                    val shortcutKeyIcon = layoutInflater.inflate(i, shortcut, false) as ImageView
                    val inflate = layoutInflater.inflate(R.layout.miu_shortcut_key_text, null, false) as TextView

                    // The text key is measured with no parent and unspecified size to get a text
                    // key's natural height, and the icon bitmap is a square of that height so icon
                    // keys line up with text keys; a height of 48 px gives a 48x48 bitmap with the
                    // drawable stretched to fill it.
                    inflate.measure(0, 0)
                    val measuredHeight: Int = inflate.measuredHeight

                    val createBitmap = Bitmap.createBitmap(measuredHeight, measuredHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(createBitmap)
                    miuiStringDrawableContainer.mDrawable!!.setBounds(0, 0, canvas.width, canvas.height)
                    miuiStringDrawableContainer.mDrawable!!.draw(canvas)
                    shortcutKeyIcon.setImageBitmap(createBitmap)
                    // The key is shown only as an image, so its name becomes the content
                    // description that screen readers announce.
                    shortcutKeyIcon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    shortcutKeyIcon.contentDescription = str
                    shortcut.addView(shortcutKeyIcon)
                } else if (str != null) {
                    val shortcutKeyText = layoutInflater.inflate(R.layout.miu_shortcut_key_text, shortcut, false) as TextView
                    shortcutKeyText.text = str
                    shortcut.addView(shortcutKeyText)
                }

            }
        } else {
            Log.w("MiuiKeyboardShortcuts", "Keyboard Shortcut contains unsupported keys, skipping.")
        }
    }

    // Builds the key labels/icons of a shortcut; null when it contains unsupported keys
    private fun getShortcutKeyIcons(info: KeyboardShortcutInfo): ArrayList<MiuiStringDrawableContainer>? {
        val result = ArrayList<MiuiStringDrawableContainer>()
        var modifiers = info.modifiers
        if (modifiers != 0) {
            val context = miuiKeyboardShortcuts.context
            // A few whole values are matched first and mapped to fixed labels or the meta icon,
            // and bit decoding runs only for other values.
            when (modifiers) {
                -1 -> result.add(MiuiStringDrawableContainer(context.getString(2131953468), null))
                -2 -> result.add(MiuiStringDrawableContainer(context.getString(2131953469), null))
                117 -> result.add(MiuiStringDrawableContainer("Meta Left", context.getDrawable(2131234931)))
                118 -> {
                    result.add(MiuiStringDrawableContainer("Meta Left", context.getDrawable(2131234931)))
                    result.add(MiuiStringDrawableContainer("Shift", null))
                }
                else -> {
                    // Each listed modifier whose bit is set adds its name and drawable in list
                    // order, and that bit is cleared; two set bits that are both listed give two
                    // entries and leave 0, while one extra unlisted bit leaves a nonzero value and
                    // the shortcut is rejected.
                    for (modifier in miuiKeyboardShortcuts.modifierList) {
                        if ((modifiers and modifier) != 0) {
                            result.add(
                                MiuiStringDrawableContainer(
                                    MiuiKeyboardShortcutsData.modifierNames.get(modifier) as String?,
                                    MiuiKeyboardShortcutsData.modifierDrawables.get(modifier) as Drawable?
                                )
                            )
                            modifiers = modifiers and modifier.inv()
                        }
                    }
                    // Some modifier bits are not known
                    if (modifiers != 0) {
                        return null
                    }
                }
            }
        }

        val keycode = info.keycode
        val str: String?
        var drawable: Drawable? = null
        // The key part uses the first source that yields something: the base character, then a
        // special drawable with its name, then a special name alone, then the display label from
        // the key character map, then from the backup map.
        if (info.baseCharacter > '\u0000') {
            str = info.baseCharacter.toString()
        } else if (MiuiKeyboardShortcutsData.specialCharacterDrawables.get(keycode) != null) {
            drawable = MiuiKeyboardShortcutsData.specialCharacterDrawables.get(keycode) as Drawable?
            str = MiuiKeyboardShortcutsData.specialCharacterNames.get(keycode) as String?
        } else if (MiuiKeyboardShortcutsData.specialCharacterNames.get(keycode) != null) {
            str = MiuiKeyboardShortcutsData.specialCharacterNames.get(keycode) as String?
        } else {
            // With no other source, keycode 0 marks a modifier-only shortcut, so just the modifier
            // entries are returned.
            if (keycode == 0) {
                return result
            }
            var displayLabel = miuiKeyboardShortcuts.keyCharacterMap.getDisplayLabel(keycode)
            if (displayLabel == '\u0000') {
                displayLabel = miuiKeyboardShortcuts.backupKeyCharacterMap.getDisplayLabel(keycode)
                if (displayLabel == '\u0000') {
                    return null
                }
            }
            str = displayLabel.toString()
        }
        // A special drawable with no name arrives here with str null, so the key is dropped while
        // the modifier entries are still returned.
        if (str != null) {
            result.add(MiuiStringDrawableContainer(str, drawable))
        } else {
            Log.w("MiuiKeyboardShortcuts", "Keyboard Shortcut does not have a text representation, skipping.")
        }
        return result
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ShotcutsViewHolder(layoutInflater.inflate(R.layout.miu_two_line_icon_list_item, viewGroup, false))
    }

    class ShotcutsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView
        val keyword: TextView
        val shortcut: ViewGroup

        /**
         * requireViewById throws if the item layout lacks any of these ids.
         */
        init {
            icon = view.requireViewById<ImageView>(R.id.icon)
            keyword = view.requireViewById<TextView>(R.id.keyword)
            shortcut = view.requireViewById<ViewGroup>(R.id.shortcut)
        }
    }
}
