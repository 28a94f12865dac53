/*
 * Robolectric helpers shared by the screen tests. open builds an activity and gives its content
 * view a 320 x 480 first frame before start and resume, and it keeps the controller so destroy can
 * run the rest of the lifecycle. touch feeds a MotionEvent straight to a view, and await polls for
 * state that a screen's own thread sets. ExitTrap installs a SecurityManager for one test, so that
 * System.exit inside the app can be asserted on instead of ending the JVM.
 */
package com.bridedor.archanoide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;
import java.util.function.BooleanSupplier;

/** Test helper: opens a screen as the device does it and traps System.exit. */
final class Screens {

    /** The controller of the screen that open opened last, for destroy. */
    private static ActivityController<?> controller;

    private Screens() {
    }

    /** A rule that turns System.exit into a SecurityException and remembers its status. */
    static class ExitTrap extends ExternalResource {
        /**
         * volatile because checkExit may run on a screen's thread while the test thread polls this
         * field in await.
         */
        volatile Integer status;

        @Override
        protected void before() {
            // Both checkPermission overrides are empty, so every other permission is granted and
            // only exit is intercepted.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkPermission(Permission permission, Object context) {
                }

                @Override
                public void checkExit(int exitStatus) {
                    status = exitStatus;
                    // Throwing stops the exiting code at its System.exit call and unwinds into the
                    // caller, for example performClick in a test.
                    throw new SecurityException("System.exit(" + exitStatus + ")");
                }
            });
        }

        @Override
        protected void after() {
            // Removing the manager after each test keeps the trap from carrying into the next
            // test.
            System.setSecurityManager(null);
        }
    }

    /**
     * Creates the activity, lays its content view out at 320 x 480 and draws it once on a canvas
     * of that size, as the device's first frame (its thread waits for the size), then starts and
     * resumes it.
     */
    static <T extends Activity> T open(Class<T> type) {
        // Every MediaPlayer data source reports a 1000 ms duration with no preparation delay, so
        // screens that play music can prepare it under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<T> opened = Robolectric.buildActivity(type).create();
        // Stored statically so destroy can act on this same activity; each later open replaces it.
        controller = opened;
        View content = ((ViewGroup) opened.get().findViewById(android.R.id.content)).getChildAt(0);
        content.layout(0, 0, 320, 480);
        // The bitmap is only a target for this single draw, and nothing reads it afterwards.
        content.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        return opened.start().resume().get();
    }

    /** Pauses, stops and destroys the screen that open opened last; its thread must then end. */
    static void destroy(Thread thread) throws InterruptedException {
        controller.pause().stop().destroy();
        // The join is capped at ten seconds, and isAlive then fails the test if the thread did not
        // end with the activity.
        thread.join(10000);
        assertFalse(thread.isAlive());
    }

    /** Sends one touch at (x, y) straight to the view. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Calling onTouchEvent directly bypasses dispatch, so no touch listener or parent
        // interception takes part.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Waits up to ten seconds for the screen's thread to bring the condition about. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 10 ms. The final assert evaluates the condition again, so a timeout fails
        // the test instead of passing silently.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
