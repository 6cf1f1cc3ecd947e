/*
 * Parses a binder command from an XML element and, when performed, refreshes a named variable
 * binder. The constructor reads the name and command attributes, init looks up the binder by that
 * name through the root, and doPerform acts only once init has found one.
 */
package com.miui.maml;

import com.miui.maml.data.VariableBinder;
import com.miui.maml.elements.ScreenElement;

import org.w3c.dom.Element;

class ActionCommand$VariableBinderCommand extends ActionCommand {
        private VariableBinder mBinder;
        private ActionCommand$VariableBinderCommand$Command mCommand;
        private String mName;
        public static final String TAG_NAME = "BinderCommand";

        public ActionCommand$VariableBinderCommand(ScreenElement screenElement, Element element) {
            super(screenElement);
            // Any command attribute other than exactly "refresh" leaves the command Invalid,
            // because the match is case-sensitive.
            this.mCommand = ActionCommand$VariableBinderCommand$Command.Invalid;
            this.mName = element.getAttribute("name");
            if (element.getAttribute("command").equals("refresh")) {
                this.mCommand = ActionCommand$VariableBinderCommand$Command.Refresh;
            }
        }

        @Override
        public void doPerform() {
            if (this.mBinder != null && this.mCommand == ActionCommand$VariableBinderCommand$Command.Refresh) {
                this.mBinder.refresh();
            }
        }

        @Override
        public void init() {
            this.mBinder = getRoot().findBinder(this.mName);
        }
    }
