/*
 * Forwards a named command with an optional number and string argument to the root's extern
 * command handler. Both arguments are evaluated at perform time; an argument whose expression is
 * null is passed as null, so the receiver can tell an absent number from zero.
 */
package com.miui.maml;

import com.miui.maml.data.Expression;
import com.miui.maml.elements.ScreenElement;

import org.w3c.dom.Element;

class ActionCommand$ExternCommand extends ActionCommand {
    public static final String TAG_NAME = "ExternCommand";
    private String mCommand;
    private Expression mNumParaExp;
    private Expression mStrParaExp;

    public ActionCommand$ExternCommand(ScreenElement root, Element ele) {
        super(root);
        this.mCommand = ele.getAttribute("command");
        this.mNumParaExp = Expression.build(getVariables(), ele.getAttribute("numPara"));
        this.mStrParaExp = Expression.build(getVariables(), ele.getAttribute("strPara"));
    }

    public void doPerform() {
        ScreenElementRoot root = getRoot();
        String command = this.mCommand;
        Expression numParaExp = this.mNumParaExp;
        String strPara = null;
        Double numPara = numParaExp == null ? null : Double.valueOf(numParaExp.evaluate());
        Expression strParaExp = this.mStrParaExp;
        if (strParaExp != null) {
            strPara = strParaExp.evaluateStr();
        }
        root.issueExternCommand(command, numPara, strPara);
    }
}
