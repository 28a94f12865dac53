/*
 * Drives the help screen under Robolectric. Each test sets the JVM default locale, opens the
 * screen through Screens.open and waits on a state change made by the screen's own thread. It then
 * sends ACTION_DOWN touches straight to its dinamica view at fixed pixels and checks the page, the
 * exit status recorded by the rule, or the intent the activity started. The default locale is
 * global state, so it is put back after every test.
 */
package com.bridedor.archanoide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The help screen as the menu opens it: its text by language, its pages, BACK and POLICY. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    /**
     * BACK ends the screen through System.exit, which this rule turns into a thrown exception and
     * a recorded status instead of a JVM shutdown.
     */
    @Rule
    public Screens.ExitTrap exit = new Screens.ExitTrap();

    /**
     * Captured when the test instance is built, before any test changes it, so restoreLocale can
     * put the JVM default back.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    /** Opens the screen in the given language and waits until its thread has placed the buttons. */
    private static HelpActivity open(Locale locale) throws InterruptedException {
        // The screen takes its language from the default locale, so the locale must be set before
        // Screens.open creates the activity.
        Locale.setDefault(locale);
        HelpActivity help = Screens.open(HelpActivity.class);
        Screens.await(() -> help.s[7] > 0);
        return help;
    }

    private static void press(HelpActivity help, float x, float y) {
        Screens.touch(help.dinamica, MotionEvent.ACTION_DOWN, x, y);
    }

    @Test
    public void showsPageZeroInTheDeviceLanguage() throws InterruptedException {
        assertEquals(HelpText.esp[0], open(new Locale("es", "ES")).linea[2]);
        assertEquals(HelpText.fra[1], open(Locale.FRANCE).linea[3]);
        // Any locale other than Spanish and French falls back to the English table, as the GERMANY
        // case shows.
        assertEquals(HelpText.ing[0], open(Locale.GERMANY).linea[2]);
    }

    @Test
    public void ffAndRewTurnThePagesWithinZeroAndFourteen() throws InterruptedException {
        HelpActivity help = open(Locale.US);
        // Waiting for rew to clear proves the thread has handled the press before pagina is
        // checked to still be 0.
        press(help, 56, 416); // REW on the first page
        Screens.await(() -> !help.rew);
        assertEquals(0, help.pagina);
        press(help, 262, 416); // FF
        Screens.await(() -> help.pagina == 1);
        press(help, 56, 416); // REW
        Screens.await(() -> help.pagina == 0);

        // Setting page 14 directly reaches the upper bound without fourteen FF presses.
        help.pagina = 14;
        press(help, 262, 416); // FF on the last page
        Screens.await(() -> !help.ff);
        assertEquals(14, help.pagina);

        // The screen's thread keeps running until the activity is destroyed; destroy also asserts
        // that the thread stops within ten seconds.
        Screens.destroy(help.hilo);
    }

    @Test
    public void backEndsTheProcess() throws InterruptedException {
        HelpActivity help = open(Locale.US);
        // BACK sits between REW and FF on the button row at y 416.
        press(help, 160, 416);
        Screens.await(() -> exit.status != null);
        assertEquals(Integer.valueOf(0), exit.status);
    }

    @Test
    public void policyOpensThePolicyAddress() throws InterruptedException {
        HelpActivity help = open(Locale.US);
        // POLICY is below that row at y 465; the started intent is read from the shadow, so
        // nothing needs to handle it.
        press(help, 160, 465);
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.policy.example", started.getDataString());
    }
}
