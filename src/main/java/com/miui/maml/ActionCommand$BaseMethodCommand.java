/*
 * Parses the params, paramTypes and return attributes of a reflective target command and gives
 * subclasses two helpers. prepareParams turns the parameter expressions into typed Java values in
 * mParamValues before a call. ReturnVariable writes a call's result into a variable. mLogStr
 * starts log messages with the target name.
 */
package com.miui.maml;

import android.text.TextUtils;
import android.util.Log;

import com.miui.maml.data.Expression;
import com.miui.maml.data.VariableType;
import com.miui.maml.data.Variables;
import com.miui.maml.elements.ScreenElement;

import org.w3c.dom.Element;

/**
 * A target command that reaches into a Java object by reflection. params="e1,e2" are
 * expressions, paramTypes="int,String" their Java types (int, long, float, double, boolean,
 * String; double when not given); return="name" with returnType="string", "jsonobject",
 * "jsonarray" or a number stores the result in a variable.
 */
abstract class ActionCommand$BaseMethodCommand extends ActionCommand$TargetCommand {
    protected String mLogStr;
    private Expression[] mParamExps;
    private String[] mParamTypes;
    protected Object[] mParamValues;
    protected ReturnVariable mReturnVar;

    public ActionCommand$BaseMethodCommand(ScreenElement screenElement, Element ele) {
        super(screenElement, ele);
        mLogStr = "target=" + mTargetName;
        String params = ele.getAttribute("params");
        if (!TextUtils.isEmpty(params)) {
            mParamExps = Expression.buildMultiple(getVariables(), params);
            String types = ele.getAttribute("paramTypes");
            // Without paramTypes, mParamTypes stays null and prepareParams treats every parameter
            // as double.
            mParamTypes = TextUtils.isEmpty(types) ? null : types.split(",");
            // A count mismatch drops all parameters, so prepareParams returns at once and
            // mParamValues stays null. For example, params="a,b" with paramTypes="int" logs and
            // discards both.
            if (mParamTypes != null && mParamTypes.length != mParamExps.length) {
                Log.e("ActionCommand", mLogStr + ", params and paramTypes differ in number");
                mParamExps = null;
            }
        }
        String ret = ele.getAttribute("return");
        if (!TextUtils.isEmpty(ret)) {
            mReturnVar = new ReturnVariable(getVariables(), ret, VariableType.parseType(ele.getAttribute("returnType")));
        }
    }

    /** Evaluates the parameters into mParamValues as their types; left null without params. */
    protected void prepareParams() {
        if (mParamExps == null) {
            return;
        }
        Object[] values = new Object[mParamExps.length];
        for (int i = 0; i < values.length; i++) {
            Expression exp = mParamExps[i];
            // Type names are trimmed, so "int, String" matches both. Matching is case-sensitive,
            // and an unknown name such as "Int" falls through to double.
            String type = mParamTypes == null ? "double" : mParamTypes[i].trim();
            if ("String".equals(type)) {
                values[i] = exp == null ? null : exp.evaluateStr();
                continue;
            }
            // A null expression gives 0 for numeric types, just as it gives null for String.
            double v = exp == null ? 0 : exp.evaluate();
            switch (type) {
                case "int":
                    // The narrowing casts truncate toward zero: 2.9 becomes 2 and -2.9 becomes -2.
                    // Values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
                    values[i] = (int) v;
                    break;
                case "long":
                    values[i] = (long) v;
                    break;
                case "float":
                    values[i] = (float) v;
                    break;
                case "boolean":
                    // Only strictly positive values are true, so 0 and -1 are both false.
                    values[i] = v > 0;
                    break;
                default:
                    values[i] = v;
                    break;
            }
        }
        mParamValues = values;
    }

    /** A variable that a result is stored in, converted to its type. */
    static final class ReturnVariable {
        private final String mName;
        private final VariableType mType;
        private final Variables mVars;

        ReturnVariable(Variables vars, String name, VariableType type) {
            mVars = vars;
            mName = name;
            mType = type;
        }

        void set(Object value) {
            switch (mType) {
                case NUM:
                    if (value instanceof Number) {
                        mVars.put(mName, ((Number) value).doubleValue());
                    } else if (value instanceof Boolean) {
                        // Booleans become 1 or 0.
                        mVars.put(mName, ((Boolean) value) ? 1 : 0);
                    } else {
                        // Other values are parsed from their text, so "3.5" gives 3.5 and null
                        // gives 0. Text that is not a number throws NumberFormatException.
                        mVars.put(mName, value == null ? 0 : Double.parseDouble(value.toString()));
                    }
                    break;
                case STR:
                    // Null stays null rather than becoming the text "null".
                    mVars.put(mName, value == null ? null : value.toString());
                    break;
                default:
                    // Any other type stores the object as it is, without conversion.
                    mVars.put(mName, value);
                    break;
            }
        }
    }
}
