/*
 * Binder command kinds: Refresh triggers a binder refresh, Invalid does nothing.
 */
package com.miui.maml;

    enum ActionCommand$VariableBinderCommand$Command {
        Refresh,
        Invalid;
    }
