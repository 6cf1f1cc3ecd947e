package com.miui.maml.data;

import com.miui.maml.ScreenElementRoot;

import org.w3c.dom.Element;

/**
 * Binds variables of a markup root to an outside source. init() reads the source once;
 * refresh() reads it again on request (a BinderCommand).
 */
public abstract class VariableBinder {
    protected final ScreenElementRoot mRoot;
    protected final String mName;

    public VariableBinder(Element node, ScreenElementRoot root) {
        mRoot = root;
        mName = node.getAttribute("name");
    }

    public String getName() {
        return mName;
    }

    public void init() {
        refresh();
    }

    public abstract void refresh();

    public void finish() {
    }
}
