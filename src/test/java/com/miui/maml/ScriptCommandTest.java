/*
 * Tests script-level commands against roots built by MamlTestRoots.load. The commands covered are
 * an ExternCommand's condition and delay, the listener call when its parameters are missing,
 * FieldCommand reading and writing fields of a Point held in a variable, and BinderCommand
 * querying a content provider again. InboxProvider serves the binder a single row built from a
 * static count that the test changes between queries. Delayed work is advanced with the main
 * looper's idleFor, and finish shows what a pending command does once its root has ended.
 */
package com.miui.maml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;

import com.miui.clock.JsonDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** Rules of the script commands: conditions, delays, extern commands, fields and binders. */
@RunWith(RobolectricTestRunner.class)
public class ScriptCommandTest {
    /** The host's inbox: one row with a title and the unread count. */
    public static class InboxProvider extends JsonDataProvider {
        /**
         * Static so the test can change the count between queries even though Robolectric, not the
         * test, creates the provider instance.
         */
        static int sUnread;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns come from the projection, so the row's two values must follow
            // the order of the binder's columns attribute, title then unread; the uri, selection,
            // arguments and order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"inbox", sUnread});
            return cursor;
        }
    }

    @Test
    public void falseConditionSkipsAndFinishDropsAPendingDelayedCommand() {
        // With n at 0, #n>0 is false, so skip never reaches the listener; later has no condition
        // but waits 500 ms.
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='tap'><ExternCommand command='skip' condition='#n&gt;0'/>"
                        + "<ExternCommand command='later' delay='500'/></Trigger>");
        ArrayList<String> received = new ArrayList<>();
        root.setOnExternCommandListener((command, num, str) -> received.add(command + " " + num + " " + str));
        root.getVariables().put("n", 0);

        root.performAction("tap");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // finish comes at 100 ms, before the 500 ms delay ends; idling a further second afterwards
        // shows that the pending later command was dropped, not merely late.
        root.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(received.isEmpty());
    }

    @Test
    public void externCommandPassesMissingParametersAsNull() {
        ScreenElementRoot root = MamlTestRoots.load(
                "<Trigger action='tap'><ExternCommand command='ping'/></Trigger>");
        // This first tap has no listener set; the test expects it to be ignored without failing,
        // so the list holds only the second tap's call.
        root.performAction("tap");
        ArrayList<String> received = new ArrayList<>();
        root.setOnExternCommandListener((command, num, str) -> received.add(command + " " + num + " " + str));
        root.performAction("tap");
        // With numPara and strPara absent, both the number and the string reach the listener as
        // null, which concatenation prints as null.
        assertEquals("[ping null null]", received.toString());
    }

    @Test
    public void fieldCommandGetsAndSetsAPublicFieldOfAVariableObject() {
        ScreenElementRoot root = MamlTestRoots.load("<Trigger action='tap'>"
                + "<FieldCommand target='p' targetType='var' field='x' method='get' return='px'/>"
                + "<FieldCommand target='p' targetType='var' field='y' method='set' params='#px*10' paramTypes='int'/>"
                + "<FieldCommand target='p' targetType='var' field='x' method='set' params='1'/>"
                + "<FieldCommand target='p' targetType='var' field='z' method='get' return='pz'/>"
                + "<FieldCommand target='p' targetType='var' field='x' method='set' params='1,2' paramTypes='int'/>"
                + "</Trigger>");
        Point point = new Point(3, 4);
        // The variable holds the Point itself, so the test can read back the fields the commands
        // changed.
        root.getVariables().put("p", point);

        // The commands run in order, so #px in the second already sees 3 from the first, and y
        // becomes 3 * 10 = 30. The third sets x from 1 with no paramTypes, and the test expects
        // that double not to go into the int field. Point has no field z, so pz stays unset. The
        // last passes two values for one field and leaves x at 3.
        root.performAction("tap");
        assertEquals(3, root.getVariables().getNum("px"), 0);
        assertEquals(30, point.y);
        assertEquals("a double does not go into an int field", 3, point.x);
        assertNull(root.getVariables().get("pz"));
    }

    @Test
    public void binderCommandReadsTheProviderAgain() {
        // Registers InboxProvider under the maml.test authority named in the binder's uri before
        // the root loads, since the binder's first values are checked straight after load.
        Robolectric.setupContentProvider(InboxProvider.class, "maml.test");
        InboxProvider.sUnread = 2;
        ScreenElementRoot root = MamlTestRoots.load("<VariableBinders>"
                + "<ContentProviderBinder name='mail' uri='content://maml.test/inbox' columns='title,unread'/>"
                + "</VariableBinders>"
                + "<Trigger action='refresh'><BinderCommand name='mail' command='refresh'/></Trigger>"
                + "<Trigger action='bad'><BinderCommand name='mail' command='Refresh'/>"
                + "<BinderCommand name='none' command='refresh'/></Trigger>");
        assertEquals("inbox", root.getVariables().getStr("mail.title"));
        assertEquals(2, root.getVariables().getNum("mail.unread"), 0);

        // The provider now answers 5, but the published value changes only on a new query: the bad
        // trigger, with a miscapitalised command and an unknown binder name, leaves 2, while
        // refresh reads 5.
        InboxProvider.sUnread = 5;
        root.performAction("bad");
        assertEquals(2, root.getVariables().getNum("mail.unread"), 0);
        root.performAction("refresh");
        assertEquals(5, root.getVariables().getNum("mail.unread"), 0);
    }
}
