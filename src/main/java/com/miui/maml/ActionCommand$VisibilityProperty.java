/*
 * Shows, hides or toggles a target element's visibility according to the property value string
 * given at construction.
 */
package com.miui.maml;

import com.miui.maml.elements.ScreenElement;
import com.miui.maml.util.Variable;

@Deprecated
    class ActionCommand$VisibilityProperty extends ActionCommand$PropertyCommand {
        private boolean mIsShow;
        private boolean mIsToggle;
        public static final String PROPERTY_NAME = "visibility";

        public ActionCommand$VisibilityProperty(ScreenElement screenElement, Variable variable, String str) {
            super(screenElement, variable, str);
            // Comparison ignores case. Any value other than toggle, true or false leaves both
            // flags false, so performing hides the element.
            if (str.equalsIgnoreCase("toggle")) {
                this.mIsToggle = true;
            } else if (str.equalsIgnoreCase("true")) {
                this.mIsShow = true;
            } else if (str.equalsIgnoreCase("false")) {
                this.mIsShow = false;
            }
        }

        @Override
        public void doPerform() {
            if (this.mIsToggle) {
                // Toggle reads the current visibility at perform time, so repeated performs
                // alternate.
                this.mTargetElement.show(!this.mTargetElement.isVisible());
            } else {
                this.mTargetElement.show(this.mIsShow);
            }
        }
    }
