package com.miui.maml;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Builds markup roots from small documents in the running application, as a host would. */
final class MamlTestRoots {
    private MamlTestRoots() {
    }

    static ScreenElementRoot load(String body) {
        ScreenElementRoot root = new ScreenElementRoot(new ScreenContext(RuntimeEnvironment.getApplication()));
        String xml = "<Root>" + body + "</Root>";
        assertTrue(root.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
        root.init();
        return root;
    }
}
