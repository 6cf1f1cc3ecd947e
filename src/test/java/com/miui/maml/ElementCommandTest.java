/*
 * Checks how element-level commands steer an image's tagged animations, its visibility and the
 * easing of its key frames, and how they drive a video element's media player. Each test loads
 * IMAGE plus triggers, fires the triggers with performAction, and then reads the values the root
 * publishes as img.alpha and img.x after a tick at a chosen time. Time is set by hand:
 * SystemClock.setCurrentTimeMillis moves the clock that commands read when they fire, and tick
 * supplies the frame time. The video test registers media info with ShadowMediaPlayer first so
 * that the file can be prepared.
 */
package com.miui.maml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import com.miui.maml.elements.video.VideoElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Rules of the element commands: animation play modes and selection, visibility, easing, video. */
@RunWith(RobolectricTestRunner.class)
public class ElementCommandTest {
    /**
     * Two linear animations on one image, tagged alpha (0 to 100) and x (0 to 10), both over 1000
     * ms; at t milliseconds alpha reads t/10 and x reads t/100, which is how every expected value
     * below is worked out.
     */
    private static final String IMAGE = "<Image name='img'>"
            + "<Animation tag='alpha'><Item time='0' value='0'/><Item time='1000' value='100'/></Animation>"
            + "<Animation tag='x'><Item time='0' value='0'/><Item time='1000' value='10'/></Animation></Image>";

    private static double value(ScreenElementRoot root, String name) {
        return root.getVariables().getNum(name);
    }

    @Test
    public void pauseHoldsThePositionAndResumeGoesOnFromIt() {
        // tags='.' plays both animations, as the x value checked later shows; the test also
        // expects the capitalised PAUSE to be accepted.
        ScreenElementRoot root = MamlTestRoots.load(IMAGE
                + "<Trigger action='play'><AnimationCommand target='img' command='play' tags='.'/></Trigger>"
                + "<Trigger action='pause'><AnimationCommand target='img' command='PAUSE'/></Trigger>"
                + "<Trigger action='resume'><AnimationCommand target='img' command='resume'/></Trigger>");
        long start = SystemClock.elapsedRealtime();
        root.performAction("play");
        // Pausing 200 ms after start fixes the position, so a tick at 700 still shows 20 for alpha
        // and 2 for x, the values 200 ms into each animation.
        SystemClock.setCurrentTimeMillis(start + 200);
        root.performAction("pause");
        root.tick(start + 700);
        assertEquals(20, value(root, "img.alpha"), 0.001);
        assertEquals(2, value(root, "img.x"), 0.001);

        // Resuming at 700 and ticking at 800 adds the 100 ms since resume to the held 200 ms,
        // giving 300 ms and alpha 30; the 500 ms spent paused do not count.
        SystemClock.setCurrentTimeMillis(start + 700);
        root.performAction("resume");
        root.tick(start + 800);
        assertEquals(30, value(root, "img.alpha"), 0.001);
    }

    @Test
    public void reverseRunsBackAndLoopWraps() {
        // Full range 0 to 1000, third argument 1, and a loop flag read from #loop when the command
        // runs.
        ScreenElementRoot root = MamlTestRoots.load(IMAGE
                + "<Trigger action='tap'><AnimationCommand target='img' command='play(0, 1000, 1, #loop)' tags='alpha'/>"
                + "</Trigger>");
        root.getVariables().put("loop", 1);
        long now = SystemClock.elapsedRealtime();
        root.performAction("tap");
        root.tick(now + 250);
        // 250 ms into a backward run the position is 1000 - 250 = 750 ms, so alpha reads 75.
        assertEquals(75, value(root, "img.alpha"), 0.001);
        root.tick(now + 1250);
        // At 1250 ms the run has passed its 1000 ms length; with loop set it wraps to 250 ms into
        // a second backward pass and reads 75 again instead of stopping at an end value.
        assertEquals(75, value(root, "img.alpha"), 0.001);
        assertNull("only the tagged animation plays", root.getVariables().get("img.x"));
    }

    @Test
    public void unknownAnimationCommandAndMissingTargetDoNothing() {
        // The test expects stop not to be taken as an animation command, and a target of 'nothing'
        // to match no element, so none of the three commands may fail or start anything.
        ScreenElementRoot root = MamlTestRoots.load(IMAGE
                + "<Trigger action='tap'><AnimationCommand target='img' command='stop'/>"
                + "<AnimationCommand target='nothing' command='play'/>"
                + "<Command target='nothing.visibility' value='false'/></Trigger>");
        root.performAction("tap");
        root.tick(SystemClock.elapsedRealtime() + 100);
        // img.alpha is published only once an animation plays, so null shows that nothing in the
        // trigger started one.
        assertNull(root.getVariables().get("img.alpha"));
    }

    @Test
    public void propertyCommandsShowToggleAndPlay() {
        ScreenElementRoot root = MamlTestRoots.load(IMAGE
                + "<Trigger action='toggle'><Command target='img.visibility' value='toggle'/></Trigger>"
                + "<Trigger action='other'><Command target='img.visibility' value='maybe'/></Trigger>"
                + "<Trigger action='play'><Command target='img.animation' value='play(500)'/></Trigger>");
        root.performAction("toggle");
        // Each toggle flips visibility: visible at load, hidden after the first, visible again
        // after the second.
        assertFalse(root.findElement("img").isVisible());
        root.performAction("toggle");
        assertTrue(root.findElement("img").isVisible());
        root.performAction("other");
        assertFalse("a value other than toggle/true hides", root.findElement("img").isVisible());

        long now = SystemClock.elapsedRealtime();
        // play(500) through the animation property needs no tags and moves every animation of the
        // element to 500 ms; a tick at the same moment already reads alpha 50 and x 5.
        root.performAction("play");
        root.tick(now);
        assertEquals(50, value(root, "img.alpha"), 0.001);
        assertEquals(5, value(root, "img.x"), 0.001);
    }

    @Test
    public void easeTypeCommandChangesTheEasingOfEveryKeyFrame() {
        // easeTypeExp is a string expression, hence the inner quotes; the fun trigger also gives
        // easeFunExp, a custom function of #t.
        ScreenElementRoot root = MamlTestRoots.load(IMAGE
                + "<Trigger action='ease'><EaseTypeCommand target='img' easeTypeExp=\"'Accelerate'\"/></Trigger>"
                + "<Trigger action='fun'><EaseTypeCommand target='img' easeTypeExp=\"'Linear'\" easeFunExp='#t*#t*#t'/></Trigger>"
                + "<Trigger action='play'><AnimationCommand target='img' command='play'/></Trigger>");
        long now = SystemClock.elapsedRealtime();
        root.performAction("ease");
        root.performAction("play");
        root.tick(now + 500);
        // With Accelerate, 500 ms (half the run) maps to a quarter of the change, 0.5 * 0.5 =
        // 0.25: alpha 25 and x 2.5.
        assertEquals(25, value(root, "img.alpha"), 0.001);
        assertEquals(2.5, value(root, "img.x"), 0.001);

        root.performAction("fun");
        // The new easing applies to the running animation: ticking again at the same 500 ms now
        // gives 0.5 cubed, 0.125, of the change, so alpha reads 12.5 rather than the 50 that plain
        // Linear would give.
        root.tick(now + 500);
        assertEquals(12.5, value(root, "img.alpha"), 0.001);
    }

    @Test
    public void videoCommandsConfigurePlaySeekAndPauseTheVideo() {
        // ShadowMediaPlayer only prepares data sources that have media info; this registers the
        // path as a 5000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/clip.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The config trigger also sends a video command to img, an image, which the test expects
        // to change nothing. In the play trigger, seekTo reads #pos and setVolume takes 0.5.
        ScreenElementRoot root = MamlTestRoots.load("<Video name='v'/><Image name='img'/>"
                + "<Trigger action='config'><VideoCommand target='v' command='config' path=\"'/sdcard/clip.mp4'\""
                + " loop='1' scaleMode='2'/><VideoCommand target='img' command='play'/></Trigger>"
                + "<Trigger action='play'><VideoCommand target='v' command='play'/>"
                + "<VideoCommand target='v' command='seekTo' time='#pos'/>"
                + "<VideoCommand target='v' command='setVolume' volume='0.5'/></Trigger>"
                + "<Trigger action='pause'><VideoCommand target='v' command='pause'/></Trigger>"
                + "<Trigger action='bad'><VideoCommand target='v' command='Play'/></Trigger>");
        VideoElement video = (VideoElement) root.findElement("v");
        // 1500.9 shows that the seek time is cut to a whole 1500 ms, not rounded to 1501.
        root.getVariables().put("pos", 1500.9);

        root.performAction("bad");
        assertNull("no path yet, and Play is not a command", video.getMediaPlayer());
        root.performAction("config");
        root.performAction("play");
        // Work that the triggers posted to the main looper runs here, before the player's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = video.getMediaPlayer();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(1500, player.getCurrentPosition());
        // The shadow records the volume set on the player; the left channel carries the 0.5 from
        // setVolume.
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.001f);

        root.performAction("pause");
        assertFalse(player.isPlaying());
    }
}
