/*
 * Exercises the options screen. Each test writes nivel and maxnivel into the shared preferences
 * file datos, opens the screen through Screens.open and waits for its thread to place the saved
 * level into the 150 bricks of dinamica. Touches go in as DOWN then UP pairs at fixed pixels.
 * Results are read back from the activity's fields, or from datos after BACK has ended the process
 * through the exit trap.
 */
package com.bridedor.archanoide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The options screen as the menu opens it: level preview, level selector, toggles and BACK. */
@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {
    @Rule
    public Screens.ExitTrap exit = new Screens.ExitTrap();

    private SharedPreferences datos() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("datos", Context.MODE_PRIVATE);
    }

    /** Opens the screen on a saved level and waits until its thread has laid that level out. */
    private OptionsActivity open(int nivel, int maxNivel) throws InterruptedException {
        // commit writes synchronously, so the values are on file before the screen is created and
        // reads them.
        datos().edit().putInt("nivel", nivel).putInt("maxnivel", maxNivel).commit();
        OptionsActivity options = Screens.open(OptionsActivity.class);
        // All three must hold at once: the thread has set its own values, taken the level from
        // datos, and given the last of the 150 bricks a position.
        Screens.await(() -> options.d3 > 0 && options.levelSelected == nivel && options.dinamica.brick[149].getY() > 0);
        return options;
    }

    private static void press(OptionsActivity options, float x, float y) {
        Screens.touch(options.dinamica, MotionEvent.ACTION_DOWN, x, y);
        Screens.touch(options.dinamica, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * A layout is 15 rows of 10, and brick i maps to row i / 10, column i % 10; for example, brick
     * 64 is row 6, column 4.
     */
    private static void assertLaidOut(OptionsActivity options, int[][] layout) {
        for (int i = 0; i < 150; i++) {
            assertEquals(layout[i / 10][i % 10], options.dinamica.brick[i].getTipo());
        }
    }

    @Test
    public void opensOnTheSavedLevelWithItsBricksAndGuardians() throws InterruptedException {
        // Level 705 is entry 5 of Fases8.cuadro.
        OptionsActivity options = open(705, 705);
        int[][] layout = Fases8.cuadro[5];
        assertLaidOut(options, layout);
        int guardians = 0;
        for (int[] row : layout) {
            for (int cell : row) {
                // Negative cells are guardians, not bricks: each one must take the next guardian
                // slot in row-major order, be active and carry that cell's type.
                if (cell < 0) {
                    assertTrue(options.dinamica.guardian[guardians].isActive());
                    assertEquals(cell, options.dinamica.guardian[guardians++].getTipo());
                }
            }
        }
        assertTrue(guardians > 0);
    }

    @Test
    public void levelButtonsStepWithinZeroAndMaxNivelAndLayOutTheLevel() throws InterruptedException {
        OptionsActivity options = open(45, 60);
        // From 45 with maxNivel 60, FW10 gives 55, which is entry 5 of Fases1B.cuadro. The next
        // FW10 would give 65, above 60, so the result is 56.
        press(options, 250, 250); // FW10
        assertEquals(55, options.levelSelected);
        assertLaidOut(options, Fases1B.cuadro[5]);
        press(options, 250, 250); // FW10 within ten of maxNivel steps by one
        assertEquals(56, options.levelSelected);
        // RW10 from 56 gives 46, which is taken from Fases.cuadro again, so the switch between
        // tables also works going down.
        press(options, 68, 250); // RW10
        assertEquals(46, options.levelSelected);
        assertLaidOut(options, Fases.cuadro[46]);
        press(options, 128, 250); // RW1
        assertEquals(45, options.levelSelected);
        press(options, 190, 250); // FW1
        assertEquals(46, options.levelSelected);
    }

    @Test
    public void withMaxNivelZeroTheSelectorStaysAtZero() throws InterruptedException {
        // With both values at 0, no button may move the selection below 0 or above maxNivel.
        OptionsActivity options = open(0, 0);
        press(options, 250, 250); // FW10
        press(options, 190, 250); // FW1
        press(options, 128, 250); // RW1
        press(options, 68, 250); // RW10
        assertEquals(0, options.levelSelected);
        assertLaidOut(options, Fases.cuadro[0]);
    }

    @Test
    public void musicFxAndBallControlToggle() throws InterruptedException {
        OptionsActivity options = open(0, 0);
        // The starting flags come from whatever datos holds, so the test checks only that each
        // press inverts its own flag.
        boolean music = options.music, fx = options.fx, control = options.bControl;
        press(options, 100, 310); // MUSIC
        press(options, 100, 360); // FX
        press(options, 100, 410); // BALL CONTROL
        assertEquals(!music, options.music);
        assertEquals(!fx, options.fx);
        assertEquals(!control, options.bControl);

        Screens.destroy(options.hilo);
    }

    @Test
    public void backSavesTheSettingsAndTheLevelThenEndsTheProcess() throws InterruptedException {
        // From 3 with maxNivel 10, FW1 selects 4, and BACK must save 4 as nivel.
        OptionsActivity options = open(3, 10);
        press(options, 190, 250); // FW1
        press(options, 100, 310); // MUSIC off
        press(options, 100, 410); // BALL CONTROL on
        press(options, 240, 435); // BACK
        Screens.await(() -> exit.status != null);
        assertEquals(Integer.valueOf(0), exit.status);
        assertEquals(4, datos().getInt("nivel", -1));
        // Toggles are saved as the ints 1 and 0; fondo is saved too, although no press in this
        // test touches it.
        assertEquals(0, datos().getInt("musica", -1));
        assertEquals(1, datos().getInt("efectos", -1));
        assertEquals(1, datos().getInt("fondo", -1));
        assertEquals(1, datos().getInt("control", -1));
    }

    @Test
    public void backKeepsTheSavedLevelWhenTheSelectedOneIsAboveMaxNivel() throws InterruptedException {
        // The screen can open at 30 with maxNivel 20 because it takes the level from datos. RW1
        // gives 29, still above 20, so BACK leaves the stored nivel at 30.
        OptionsActivity options = open(30, 20);
        press(options, 128, 250); // RW1
        assertEquals(29, options.levelSelected);
        press(options, 240, 435); // BACK
        Screens.await(() -> exit.status != null);
        assertEquals(30, datos().getInt("nivel", -1));
    }
}
