package com.miui.maml;

import android.text.TextUtils;
import android.util.Log;

import com.miui.maml.data.ContentProviderBinder;
import com.miui.maml.data.VariableBinder;
import com.miui.maml.data.Variables;
import com.miui.maml.elements.ScreenElement;
import com.miui.maml.elements.video.VideoElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The root of a markup document: its variables, its named elements ({@code <Video>} or any other
 * named child), its variable binders ({@code <VariableBinders>}) and its own triggers and
 * animations. The host loads it, calls init(), runs actions, ticks it with the time and calls
 * finish() when done.
 */
public class ScreenElementRoot extends ScreenElement {
    private static final String TAG = "ScreenElementRoot";
    private final ArrayList<VariableBinder> mBinders = new ArrayList<>();
    private final ScreenContext mContext;
    private final ArrayList<ScreenElement> mElements = new ArrayList<>();
    private OnExternCommandListener mExternCommandListener;
    private final Variables mVariables = new Variables();

    /** The host's handler of the commands a document sends out (ExternCommand). */
    public interface OnExternCommandListener {
        void onCommand(String command, Double numPara, String strPara);
    }

    public ScreenElementRoot(ScreenContext context) {
        super(null, null);
        mRoot = this;
        mContext = context;
    }

    /** Builds the root from a document; false when it does not parse. */
    public boolean load(InputStream in) {
        Element doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IOException | SAXException | ParserConfigurationException e) {
            Log.e(TAG, "cannot load the document: " + e);
            return false;
        }
        for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element) || parseChild((Element) n)) {
                continue;
            }
            Element child = (Element) n;
            if ("VariableBinders".equals(child.getNodeName())) {
                for (Node b = child.getFirstChild(); b != null; b = b.getNextSibling()) {
                    if (b instanceof Element && ContentProviderBinder.TAG_NAME.equals(b.getNodeName())) {
                        mBinders.add(new ContentProviderBinder((Element) b, this));
                    }
                }
            } else if (VideoElement.TAG_NAME.equals(child.getNodeName())) {
                mElements.add(new VideoElement(child, this));
            } else {
                mElements.add(new ScreenElement(child, this));
            }
        }
        return true;
    }

    @Override
    public ScreenContext getContext() {
        return mContext;
    }

    @Override
    public Variables getVariables() {
        return mVariables;
    }

    @Override
    public void init() {
        for (VariableBinder binder : mBinders) {
            binder.init();
        }
        super.init();
        for (ScreenElement element : mElements) {
            element.init();
        }
    }

    @Override
    public void finish() {
        for (ScreenElement element : mElements) {
            element.finish();
        }
        super.finish();
        for (VariableBinder binder : mBinders) {
            binder.finish();
        }
        mContext.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void tick(long now) {
        super.tick(now);
        for (ScreenElement element : mElements) {
            element.tick(now);
        }
    }

    /** The first element of that name; null when none or for an empty name. */
    public ScreenElement findElement(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (ScreenElement element : mElements) {
            if (name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }

    public VariableBinder findBinder(String name) {
        for (VariableBinder binder : mBinders) {
            if (binder.getName().equals(name)) {
                return binder;
            }
        }
        return null;
    }

    public void postDelayed(Runnable r, long delayMillis) {
        mContext.mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        mContext.mHandler.removeCallbacks(r);
    }

    public void setOnExternCommandListener(OnExternCommandListener listener) {
        mExternCommandListener = listener;
    }

    /** Hands a command of the document to the host; dropped (logged) when no host listens. */
    public void issueExternCommand(String command, Double numPara, String strPara) {
        if (mExternCommandListener == null) {
            Log.w(TAG, "no listener for the extern command " + command);
            return;
        }
        mExternCommandListener.onCommand(command, numPara, strPara);
    }
}
