/*
 * Builds the launcher menu with Robolectric's full lifecycle and clicks its buttons in turn. Each
 * started activity is checked by class name through the shadow, and the exit button through the
 * ExitTrap rule.
 */
package com.bridedor.archanoide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher menu and presses each of its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Screens.ExitTrap exit = new Screens.ExitTrap();

    @Test
    public void menuButtonsOpenTheScreensAndExitEndsTheProcess() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("PLAY", ((Button) menu.findViewById(R.id.button1)).getText().toString());

        menu.juego.performClick();
        assertEquals(ViewActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.opciones.performClick();
        assertEquals(OptionsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.ayuda.performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // The exit handler reaches System.exit, which the trap turns into a SecurityException that
        // escapes performClick; the recorded status must then be 0.
        assertThrows(SecurityException.class, () -> menu.salida.performClick());
        assertEquals(Integer.valueOf(0), exit.status);
    }
}
