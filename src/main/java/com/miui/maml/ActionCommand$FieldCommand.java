/*
 * Reads or writes a public field of the command's target by reflection. The field is found by name
 * on the target class, taken from mTargetClass or from the live target, and is cached in mField. A
 * get stores the value in mReturnVar, while a set writes the single prepared parameter value.
 * Failures are logged under "ActionCommand" rather than thrown.
 */
package com.miui.maml;

import android.util.Log;

import com.miui.maml.elements.ScreenElement;

import java.lang.reflect.Field;

import org.w3c.dom.Element;

class ActionCommand$FieldCommand extends ActionCommand$BaseMethodCommand {
    public static final String TAG_NAME = "FieldCommand";
    private Field mField;
    private String mFieldName;
    private boolean mIsSet;

    public ActionCommand$FieldCommand(ScreenElement root, Element ele) {
        super(root, ele);
        this.mFieldName = ele.getAttribute("field");
        StringBuilder sb = new StringBuilder();
        sb.append("FieldCommand, ");
        sb.append(this.mLogStr);
        sb.append(", field=");
        sb.append(this.mFieldName);
        sb.append("\n");
        // The field name is added to the log prefix, so every later error message shows which
        // field failed.
        this.mLogStr = sb.toString();
        String method = ele.getAttribute("method");
        // Any other method value leaves mIsSet false, so the command acts as a get.
        if ("get".equals(method)) {
            this.mIsSet = false;
        } else if ("set".equals(method)) {
            this.mIsSet = true;
        }
    }

    public void doPerform() {
        // The field is resolved at init, or here when init could not resolve it. A failed lookup
        // leaves it null and is retried on every perform.
        if (this.mField == null) {
            loadField();
        }
        if (this.mField != null) {
            try {
                int i = ActionCommandSwitchMaps.$SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[this.mTargetType.ordinal()];
                // Only these two target kinds are handled; for any other kind perform does
                // nothing.
                if (i == 1 || i == 2) {
                    if (!this.mIsSet) {
                        Object value;
                        // A get without a return variable reads nothing.
                        if (this.mReturnVar != null) {
                            value = this.mField.get(getTarget());
                            this.mReturnVar.set(value);
                        }
                    } else {
                        // Exactly one prepared value is required; a null array or any other count
                        // skips the write without logging.
                        prepareParams();
                        Object[] paramValues = this.mParamValues;
                        if (paramValues == null) {
                            return;
                        }
                        if (paramValues.length != 1) {
                            return;
                        }
                        this.mField.set(getTarget(), this.mParamValues[0]);
                    }
                }
            } catch (IllegalArgumentException e) {
                Log.e("ActionCommand", e.toString());
            } catch (IllegalAccessException e2) {
                Log.e("ActionCommand", e2.toString());
            } catch (NullPointerException e3) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.mLogStr);
                sb.append("Field target is null. ");
                sb.append(e3.toString());
                Log.e("ActionCommand", sb.toString());
            }
        }
    }

    public void init() {
        super.init();
        int i = ActionCommandSwitchMaps.$SwitchMap$com$miui$maml$ActionCommand$TargetCommand$TargetType[this.mTargetType.ordinal()];
        // Resolving at init spares the lookup on the first perform; a failure here is retried on
        // each perform.
        if ((i == 1 || i == 2) && this.mField == null) {
            loadField();
        }
    }

    public void loadField() {
        // The runtime class of the live target is used only when no class is already set, and it
        // is kept for later lookups.
        if (this.mTargetClass == null) {
            Object targetObj = getTarget();
            if (targetObj != null) {
                this.mTargetClass = targetObj.getClass();
            }
        }
        Class targetClass = this.mTargetClass;
        StringBuilder sb;
        if (targetClass != null) {
            try {
                // getField finds public fields only, including inherited ones; a miss leaves
                // mField null.
                this.mField = targetClass.getField(this.mFieldName);
            } catch (NoSuchFieldException e) {
                sb = new StringBuilder();
                sb.append(this.mLogStr);
                sb.append(e.toString());
                Log.e("ActionCommand", sb.toString());
            }
        } else {
            sb = new StringBuilder();
            sb.append(this.mLogStr);
            sb.append("class is null.");
            Log.e("ActionCommand", sb.toString());
        }
    }
}
