/*
 * Parses markup expression text once into a tree of nodes, then evaluates that tree on demand, so
 * variable nodes read the current Variables each time. build runs a recursive-descent Parser: each
 * of five operator levels, lowest first, parses the next level for its operands and loops over its
 * own operators, with unary and primary terms below them. Every node answers both as a number and
 * as text. isString tells a Binary whether + joins text and whether == or != compare text. Parse
 * errors arrive as IllegalArgumentException, which build logs and turns into null.
 */
package com.miui.maml.data;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * An expression of the markup language, read against a root's variables each time it is
 * evaluated. The grammar is small: numbers, 'quoted strings', #name (a variable as a number),
 * @name (a variable as a string), parentheses, unary - and !, * / %, + - (+ joins when one side
 * is a string), comparisons > >= < <= == != (1 or 0) and && || (1 or 0).
 */
public abstract class Expression {
    private static final String TAG = "Expression";

    /**
     * Number value of the node; comparisons and logic give 1 or 0, and text that does not parse as
     * a number gives 0 through Variables.toNum.
     */
    public abstract double evaluate();

    public abstract String evaluateStr();

    /**
     * True only for nodes whose value is text: quoted strings, @ variables and + joins with a text
     * side.
     */
    boolean isString() {
        return false;
    }

    /** Null for an empty or null text, and for text that does not parse (logged). */
    public static Expression build(Variables vars, String text) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            return null;
        }
        try {
            Parser parser = new Parser(vars, text);
            Expression exp = parser.parseOr();
            parser.skipSpaces();
            // The whole text must be consumed; for "1 2" the parser stops after 1, finds no
            // operator, and the leftover '2' is reported.
            if (parser.mPos != text.length()) {
                throw new IllegalArgumentException("unexpected '" + text.charAt(parser.mPos) + "'");
            }
            return exp;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad expression: " + text + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Splits at the commas outside quotes and parentheses and builds each part; a part that does
     * not parse stands as null. An empty text gives an empty array.
     */
    public static Expression[] buildMultiple(Variables vars, String text) {
        ArrayList<Expression> list = new ArrayList<>();
        if (text != null && !text.trim().isEmpty()) {
            // depth counts open parentheses and quoted flips at each apostrophe, so a comma splits
            // only outside both; "#a, ('x,y' + #b), 2" yields three parts.
            int depth = 0;
            int start = 0;
            boolean quoted = false;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\'') {
                    quoted = !quoted;
                } else if (!quoted && c == '(') {
                    depth++;
                } else if (!quoted && c == ')') {
                    depth--;
                } else if (!quoted && depth == 0 && c == ',') {
                    list.add(build(vars, text.substring(start, i)));
                    start = i + 1;
                }
            }
            // The part after the last comma is always added, so a trailing comma gives a null last
            // element.
            list.add(build(vars, text.substring(start)));
        }
        return list.toArray(new Expression[0]);
    }

    private static String numToStr(double d) {
        return Variables.toStr(d);
    }

    private static final class Num extends Expression {
        private final double mValue;

        Num(double value) {
            mValue = value;
        }

        public double evaluate() {
            return mValue;
        }

        public String evaluateStr() {
            return numToStr(mValue);
        }
    }

    private static final class Str extends Expression {
        private final String mValue;

        Str(String value) {
            mValue = value;
        }

        public double evaluate() {
            return Variables.toNum(mValue);
        }

        public String evaluateStr() {
            return mValue;
        }

        boolean isString() {
            return true;
        }
    }

    private static final class Var extends Expression {
        private final boolean mAsString;
        private final String mName;
        private final Variables mVars;

        Var(Variables vars, String name, boolean asString) {
            mVars = vars;
            mName = name;
            mAsString = asString;
        }

        public double evaluate() {
            return mVars.getNum(mName);
        }

        public String evaluateStr() {
            // An @ variable returns the stored text, which is null when the name has no value; a #
            // variable formats its number, so 3.0 reads "3".
            return mAsString ? mVars.getStr(mName) : numToStr(evaluate());
        }

        boolean isString() {
            return mAsString;
        }
    }

    private static final class Unary extends Expression {
        private final Expression mOperand;
        private final char mOp;

        Unary(char op, Expression operand) {
            mOp = op;
            mOperand = operand;
        }

        public double evaluate() {
            double v = mOperand.evaluate();
            // '!' gives 0 for any positive value and 1 otherwise, so a negative value counts as
            // false: !-1 is 1.
            return mOp == '-' ? -v : (v > 0 ? 0 : 1);
        }

        public String evaluateStr() {
            return numToStr(evaluate());
        }
    }

    private static final class Binary extends Expression {
        private final Expression mLeft;
        private final String mOp;
        private final Expression mRight;

        Binary(Expression left, String op, Expression right) {
            mLeft = left;
            mOp = op;
            mRight = right;
        }

        private boolean joinsStrings() {
            // Only + can join, and one text side is enough: 'a' + 1 is "a1".
            return mOp.equals("+") && (mLeft.isString() || mRight.isString());
        }

        public double evaluate() {
            if (joinsStrings()) {
                // A join read as a number parses the joined text: '1' + 2 joins to "12" and reads
                // 12.
                return Variables.toNum(evaluateStr());
            }
            if (mOp.equals("&&")) {
                // Java's && and || skip the right side once the left decides the result; any value
                // above 0 counts as true.
                return mLeft.evaluate() > 0 && mRight.evaluate() > 0 ? 1 : 0;
            }
            if (mOp.equals("||")) {
                return mLeft.evaluate() > 0 || mRight.evaluate() > 0 ? 1 : 0;
            }
            // Text comparison needs both sides to be text; @a == 'x' compares text, while #a ==
            // 'x' compares #a with 0, the number 'x' reads as.
            if ((mOp.equals("==") || mOp.equals("!=")) && mLeft.isString() && mRight.isString()) {
                boolean same = TextUtils.equals(mLeft.evaluateStr(), mRight.evaluateStr());
                return same == mOp.equals("==") ? 1 : 0;
            }
            double a = mLeft.evaluate();
            double b = mRight.evaluate();
            switch (mOp) {
                case "+": return a + b;
                case "-": return a - b;
                case "*": return a * b;
                case "/": return a / b;
                case "%": return a % b;
                case ">": return a > b ? 1 : 0;
                case ">=": return a >= b ? 1 : 0;
                case "<": return a < b ? 1 : 0;
                case "<=": return a <= b ? 1 : 0;
                case "==": return a == b ? 1 : 0;
                default: return a != b ? 1 : 0;
            }
        }

        public String evaluateStr() {
            if (joinsStrings()) {
                return mLeft.evaluateStr() + mRight.evaluateStr();
            }
            return numToStr(evaluate());
        }

        boolean isString() {
            // Makes joins chain: 'a' + 1 + 2 groups as ('a' + 1) + 2, whose left side is text, so
            // it gives "a12" rather than "a3".
            return joinsStrings();
        }
    }

    /** Recursive descent over the text, lowest precedence first. */
    private static final class Parser {
        /**
         * One row per precedence level, lowest first; inside a row each two-character operator is
         * listed before its one-character prefix, so >= is not read as > followed by =.
         */
        private static final String[][] LEVELS = {
                {"||"}, {"&&"}, {"==", "!=", ">=", "<=", ">", "<"}, {"+", "-"}, {"*", "/", "%"}};
        private final String mText;
        private final Variables mVars;
        int mPos;

        Parser(Variables vars, String text) {
            mVars = vars;
            mText = text;
        }

        Expression parseOr() {
            return parseLevel(0);
        }

        private Expression parseLevel(int level) {
            if (level == LEVELS.length) {
                return parseUnary();
            }
            // Operators of one level group to the left: 8 - 3 - 2 builds (8 - 3) - 2 and gives 3.
            Expression left = parseLevel(level + 1);
            String op;
            while ((op = nextOperator(LEVELS[level])) != null) {
                left = new Binary(left, op, parseLevel(level + 1));
            }
            return left;
        }

        private String nextOperator(String[] ops) {
            skipSpaces();
            for (String op : ops) {
                if (mText.startsWith(op, mPos)) {
                    mPos += op.length();
                    return op;
                }
            }
            return null;
        }

        private Expression parseUnary() {
            skipSpaces();
            // Unary operators bind tighter than every binary one and may stack: -2 * 3 is (-2) *
            // 3, and --3 is 3.
            if (mPos < mText.length() && (mText.charAt(mPos) == '-' || mText.charAt(mPos) == '!')) {
                char op = mText.charAt(mPos++);
                return new Unary(op, parseUnary());
            }
            return parsePrimary();
        }

        private Expression parsePrimary() {
            skipSpaces();
            if (mPos >= mText.length()) {
                throw new IllegalArgumentException("missing operand");
            }
            char c = mText.charAt(mPos);
            if (c == '(') {
                mPos++;
                Expression inner = parseOr();
                skipSpaces();
                if (mPos >= mText.length() || mText.charAt(mPos) != ')') {
                    throw new IllegalArgumentException("missing )");
                }
                mPos++;
                return inner;
            }
            if (c == '\'') {
                // The string runs to the next apostrophe; there is no escape, so a quoted string
                // cannot hold one.
                int end = mText.indexOf('\'', mPos + 1);
                if (end < 0) {
                    throw new IllegalArgumentException("unclosed string");
                }
                String value = mText.substring(mPos + 1, end);
                mPos = end + 1;
                return new Str(value);
            }
            if (c == '#' || c == '@') {
                int start = ++mPos;
                // Names may hold letters, digits, '_' and '.', so #n.a reads a dotted name such as
                // a binder publishes.
                while (mPos < mText.length() && (Character.isLetterOrDigit(mText.charAt(mPos))
                        || mText.charAt(mPos) == '_' || mText.charAt(mPos) == '.')) {
                    mPos++;
                }
                if (start == mPos) {
                    throw new IllegalArgumentException("missing variable name");
                }
                return new Var(mVars, mText.substring(start, mPos), c == '@');
            }
            int start = mPos;
            // A number is only digits and dots: 1e3 stops at 'e', and text such as "1.2.3" or a
            // lone letter fails below.
            while (mPos < mText.length() && (Character.isDigit(mText.charAt(mPos)) || mText.charAt(mPos) == '.')) {
                mPos++;
            }
            try {
                return new Num(Double.parseDouble(mText.substring(start, mPos)));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("unexpected '" + c + "'");
            }
        }

        void skipSpaces() {
            while (mPos < mText.length() && Character.isWhitespace(mText.charAt(mPos))) {
                mPos++;
            }
        }
    }
}
