/*
 * Plays the game screen end to end. open seeds datos, starts ViewActivity through Screens.open and
 * waits for the first frame counted by cicloTotal. Tests then either touch the view at layout
 * coordinates scaled by panFx and panFy, or stage positions and speeds directly on the sprites,
 * and await the game thread's reaction. hold, go and clearLevel form the staging path, and endGame
 * stops the thread after every test.
 */
package com.bridedor.archanoide;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the game screen as PLAY opens it: 320 x 480 pixels, so one layout unit is one pixel.
 * Scenarios are staged by setting game state from here (a ball is placed only while the balls are
 * held: they move only in game) and the game thread's reaction is awaited.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewActivityTest {
    @Rule
    public Screens.ExitTrap exit = new Screens.ExitTrap();

    private ViewActivity game;
    private ViewActivity.DinamicaView view;
    /**
     * Stays null until open runs, so endGame skips a test that never started a game thread.
     */
    private Thread thread;

    /**
     * The game thread never ends by design and keeps a CPU busy: its next frame's first look at
     * ball 0 throws ThreadDeath, which the frame loop lets through, so the next test has the CPU.
     */
    @After
    public void endGame() throws InterruptedException {
        if (thread == null) return;
        // paused is static and outlives the test, so it is cleared before the thread is expected
        // to run one more frame.
        ViewActivity.paused = false;
        view.ball[0] = new Sprite(1) {
            @Override
            public boolean isActive() {
                throw new ThreadDeath();
            }
        };
        // The cap keeps a thread that does not die from hanging the suite.
        thread.join(10000);
    }

    /** Saves the prefs "datos" given as name, value pairs, opens the screen and waits for its first frame. */
    private void open(Object... datos) throws InterruptedException {
        SharedPreferences.Editor editor = prefs().edit();
        // The arguments must come as name, Integer pairs; any other value type fails the cast.
        for (int i = 0; i < datos.length; i += 2) editor.putInt((String) datos[i], (Integer) datos[i + 1]);
        editor.commit();
        game = Screens.open(ViewActivity.class);
        view = game.dinamica;
        thread = game.hilo;
        // One counted frame means the level, racket and ball are in place before any check.
        Screens.await(() -> game.cicloTotal > 0);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("datos", Context.MODE_PRIVATE);
    }

    private void touch(int action, float x, float y) {
        // Layout units are scaled by panFx and panFy, so the touch lands on the pixel that the
        // layout unit names.
        Screens.touch(view, action, x * game.panFx, y * game.panFy);
    }

    private void frames(int n) throws InterruptedException {
        // The start count is read at call time, so frames(n) waits for n more frames from now.
        int start = game.cicloTotal;
        Screens.await(() -> game.cicloTotal >= start + n);
    }

    /** Lets the running frame end, then stops the balls where they are (they move only in game). */
    private void hold() throws InterruptedException {
        // The first frame lets any move already running finish before the flags change; two more
        // make sure a full frame has run with the balls held.
        frames(1);
        game.preLaunch = false;
        game.inGame = false;
        frames(2);
    }

    /** Sends the held ball 0 from (x, y) with speed (vx, vy). */
    private void go(double x, double y, double vx, double vy) {
        Sprite ball = view.ball[0];
        ball.setX(x);
        ball.setY(y);
        ball.setVelX(vx);
        ball.setVelY(vy);
        // inGame is set last, after position and speed, so the thread starts moving a ball whose
        // values are already set.
        game.inGame = true;
    }

    /** Leaves only the first plain brick (types 1 to 9) and breaks it with the ball, from below. */
    private void clearLevel() throws InterruptedException {
        hold();
        Sprite last = null;
        for (int m = 0; m < game.nBricks; m++) {
            Sprite brick = view.brick[m];
            // The first active brick with a type from 1 to 9 is kept; every other brick, tougher
            // and unbreakable ones included, is switched off.
            if (last == null && brick.isActive() && brick.getTipo() > 0 && brick.getTipo() < 10) last = brick;
            else brick.off();
        }
        for (Sprite guardian : view.guardian) guardian.off();
        // Estado 0 is used wherever a plain break is staged; the bonus test sets 8 and gets a type
        // 8 bonus.
        last.setEstado(0);
        // The count must equal the one brick left, so breaking it takes numLadrillos to zero and
        // ends the level.
        game.numLadrillos = 1;
        // The ball starts 25 units below the brick and rises at speed 3, so it reaches the brick
        // within a few frames.
        go(last.getX() + 1, last.getY() + 25, 0.3, -3);
    }

    private Sprite bonus(int tipo) {
        for (Sprite bonus : view.bonus) if (bonus.isActive() && bonus.getTipo() == tipo) return bonus;
        return null;
    }

    /** True once a floating label of that type shows (4 is EXTRA BALL). */
    private boolean label(int tipo) {
        for (int i = 0; i < game.nCarteles - 2; i++) if (view.cartel[i].isActive() && view.cartel[i].getTipo() == tipo) return true;
        return false;
    }

    private void assertLevelPlaced(int[][] table) {
        for (int m = 0; m < 150; m++) {
            assertEquals(table[m / 10][m % 10], view.brick[m].getTipo());
            // Only positive types start active; zero cells and negative guardian cells leave their
            // brick off.
            assertEquals(table[m / 10][m % 10] > 0, view.brick[m].isActive());
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void opensOnTheSavedLevelWithItsBricksRacketBallAndMusic() throws Exception {
        open("nivel", 40, "jokers", 5, "musica", 1, "efectos", 0, "control", 1);

        assertEquals(40, game.fase);
        assertLevelPlaced(Fases.cuadro[40]);
        assertEquals(5, ViewActivity.jokers);
        assertFalse(game.fx);
        assertEquals(1, ViewActivity.control);
        // The racket starts centred at x 160 and y 390, and the ball waits for launch 11 units
        // above it, at y 379.
        assertEquals(160, view.raquet.getX(), 0);
        assertEquals(390, view.raquet.getY(), 0);
        assertTrue(view.ball[0].isActive());
        assertEquals(160, view.ball[0].getX(), 0);
        assertEquals(379, view.ball[0].getY(), 0);
        assertTrue(game.preLaunch);
        // Level 40 plays the first track; oddLevelPlaysTheSecondTrack covers level 7.
        assertTrue(game.mpMUSIC1.isPlaying());
        assertFalse(game.mpMUSIC2.isPlaying());

        Screens.destroy(thread);
        // Destroying the activity must release the player, which Robolectric reports as state END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mpMUSIC1).getState());
    }

    @Test
    public void racketFollowsTheFingerBelowLimFingerAndLiftingLaunches() throws Exception {
        open();
        // A DOWN low on the screen starts placing the racket: it moves towards x 100 while
        // colocando is true, and the ball stays on it.
        touch(ACTION_DOWN, 100, 400);
        Screens.await(() -> !game.colocando && Math.abs(view.raquet.getX() - 100) <= 5);
        assertEquals(view.raquet.getX(), view.ball[0].getX(), 0);

        touch(ACTION_MOVE, 250, 400);
        // Once placing has ended, MOVE sets the racket X within the touch call, and the ball
        // catches up on a later frame.
        assertEquals(250, view.raquet.getX(), 0);
        Screens.await(() -> view.ball[0].getX() == 250);
        // y 250 is above the finger limit, so both the move and the lift there are ignored: the
        // racket stays put and the ball is not launched.
        touch(ACTION_MOVE, 200, 250);
        touch(ACTION_UP, 200, 250);
        assertEquals(250, view.raquet.getX(), 0);
        assertTrue(game.preLaunch);

        // Lifting below the limit launches: inGame turns on and the ball rises from its resting y
        // of 379.
        touch(ACTION_UP, 250, 400);
        assertTrue(game.inGame);
        Screens.await(() -> view.ball[0].getY() < 370);
    }

    @Test
    public void ballBouncesOffWallRacketAndBrickWhichBreaksAndScores() throws Exception {
        open();
        // The launch puts the game in play, so hold and go can stage from there.
        touch(ACTION_UP, 160, 400);
        Sprite ball = view.ball[0];

        hold();
        // Moving left near the wall, the ball must come back with a positive X speed.
        go(20, 250, -2, -1);
        Screens.await(() -> ball.getVelX() > 0);

        hold();
        // Falling at x 165 onto the racket, the ball must come back up.
        go(165, 360, 0.5, 3);
        Screens.await(() -> ball.getVelY() < 0);

        hold();
        // Brick 64 is row 6, column 4 of the level table; the ball starts under it at x 146 and
        // moves up.
        Sprite brick = view.brick[64];
        brick.setEstado(0);
        go(146, 185, 0.5, -3);
        Screens.await(() -> !brick.isActive());
        assertTrue(ball.getVelY() > 0);
        assertEquals(5, game.score);
        // The level-0 count drops from 50 to 49 with this one break.
        assertEquals(49, game.numLadrillos);
    }

    @Test
    public void brokenBrickDropsItsBonusAndCatchingItApplies() throws Exception {
        open();
        touch(ACTION_UP, 160, 400);
        hold();
        Sprite brick = view.brick[64];
        brick.setEstado(8);
        go(146, 185, 0.5, -3);
        Screens.await(() -> bonus(8) != null);
        hold();
        Sprite life = bonus(8);
        // The bonus falls from where the brick stood, within one unit of its X.
        assertEquals(brick.getX(), life.getX(), 1);

        // Moving the racket under the bonus and putting the bonus at y 360, just above the racket,
        // gets it caught; type 8 raises lives from 3 to 4.
        touch(ACTION_MOVE, (float) life.getX(), 400);
        life.setY(360);
        Screens.await(() -> game.vidas == 4);
        assertFalse(life.isActive());
    }

    @Test
    public void guardiansStandFromLevel700MoveAndShoot() throws Exception {
        // At level 700 a single guardian of type -1 stands and moves.
        open("nivel", 700);
        Sprite guardian = view.guardian[0];
        assertTrue(guardian.isActive());
        assertEquals(-1, guardian.getTipo());
        assertEquals(1, game.nG);
        double x = guardian.getX();
        Screens.await(() -> guardian.getX() != x);

        assertEquals(16, guardian.getTA()); // a type -1 guardian shoots freeze
        // With frecShoot at 0, the guardian's shot soon shows as a falling type 16 bonus.
        game.frecShoot = 0;
        Screens.await(() -> bonus(16) != null);
    }

    @Test
    public void lastBallCostsALifeThenGameOverPlayAgainAndBackToMenu() throws Exception {
        open("nivel", 5);
        // Dropping the only ball below the screen loses it: lives go from 3 to 2, and a new ball
        // waits on the racket at y 379.
        view.ball[0].setY(600);
        Screens.await(() -> game.vidas == 2 && view.ball[0].getY() == 379);
        assertTrue(view.ball[0].isActive());

        game.vidas = 1;
        view.ball[0].setY(600);
        Screens.await(() -> game.gOver);
        // The upper game-over button, at y 295, starts game number 2 with three lives and the ball
        // held for launch.
        touch(ACTION_DOWN, 160, 295);
        touch(ACTION_UP, 160, 295);
        Screens.await(() -> game.numPartida == 2);
        assertFalse(game.gOver);
        assertEquals(3, game.vidas);
        assertTrue(game.preLaunch);

        game.vidas = 1;
        game.score = 1234;
        view.ball[0].setY(600);
        Screens.await(() -> game.gOver);
        // The lower button, at y 385, ends the screen after saving the score as marcador and the
        // level reached as maxnivel.
        touch(ACTION_DOWN, 160, 385);
        assertTrue(game.isFinishing());
        assertEquals(1234, prefs().getInt("marcador", 0));
        assertEquals(5, prefs().getInt("maxnivel", 0));
    }

    @Test
    public void clearingCompletesTheLevelNextLevelAndTheOtherButton() throws Exception {
        open("nivel", 5, "maxnivel", 5);
        touch(ACTION_UP, 160, 400);
        clearLevel();
        Screens.await(() -> game.lComplete);

        // On level complete the y 295 button loads level 6, places its bricks and saves 6 as both
        // nivel and maxnivel.
        touch(ACTION_DOWN, 160, 295);
        Screens.await(() -> game.fase == 6 && game.preLaunch);
        assertFalse(game.lComplete);
        assertLevelPlaced(Fases.cuadro[6]);
        assertEquals(6, prefs().getInt("nivel", 0));
        assertEquals(6, prefs().getInt("maxnivel", 0));

        clearLevel();
        Screens.await(() -> game.lComplete);
        // The y 385 button ends the screen instead, and still saves the next level, 7.
        touch(ACTION_DOWN, 160, 385);
        assertTrue(game.isFinishing());
        assertEquals(7, prefs().getInt("nivel", 0));
        assertEquals(7, prefs().getInt("maxnivel", 0));
    }

    @Test
    public void fiveStarsPromptAtLevel40() throws Exception {
        // With aux02 at 0, clearing level 40 shows the rating prompt, and while the prompt shows,
        // the y 295 button does not set nextLevel.
        open("nivel", 40, "aux02", 0);
        clearLevel();
        Screens.await(() -> game.fivestars);
        touch(ACTION_DOWN, 160, 295);
        assertFalse(game.nextLevel);

        // Each prompt button records an answer in aux02: (215, 390) stores 1, (160, 342) stores 1
        // and opens the store page, and (100, 390) stores 2 and starts nothing. Setting aux02 back
        // to 0 makes the prompt show again.
        touch(ACTION_DOWN, 215, 390);
        assertEquals(1, ViewActivity.aux02);
        assertFalse(game.fivestars);
        ViewActivity.aux02 = 0;
        Screens.await(() -> game.fivestars);
        touch(ACTION_DOWN, 160, 342);
        assertEquals(1, ViewActivity.aux02);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bridedor.archanoide", store.getDataString());

        ViewActivity.aux02 = 0;
        Screens.await(() -> game.fivestars);
        touch(ACTION_DOWN, 100, 390);
        assertEquals(2, ViewActivity.aux02);
        assertFalse(game.fivestars);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backPausesAndThePauseMenuButtonsWork() throws Exception {
        open("nivel", 2, "jokers", 3);
        game.onBackPressed();
        assertTrue(ViewActivity.paused);
        Screens.await(() -> !game.mpMUSIC1.isPlaying());
        touch(ACTION_DOWN, 160, 235);
        Screens.await(() -> !ViewActivity.paused && game.mpMUSIC1.isPlaying());
        assertTrue(game.continua.get());

        // A second ball is staged by hand so the restart button is checked on two balls.
        Sprite second = view.ball[1];
        second.setX(60);
        second.setY(200);
        second.on();
        game.numBolas = 2;
        game.onBackPressed();
        // The y 355 button puts every active ball on the racket at y 400 with vertical speed 3.7,
        // and switches on no spare slot.
        touch(ACTION_DOWN, 160, 355);
        Screens.await(() -> !ViewActivity.paused);
        for (Sprite ball : new Sprite[] {view.ball[0], second}) {
            assertEquals(view.raquet.getX(), ball.getX(), 0);
            assertEquals(400, ball.getY(), 0);
            assertEquals(3.7, ball.getVelY(), 1e-9);
        }
        assertFalse(view.ball[2].isActive());

        game.onBackPressed();
        // The joker button at y 315 takes two presses; here they spend one joker, from 3 to 2, and
        // complete the level.
        touch(ACTION_DOWN, 160, 315);
        touch(ACTION_DOWN, 160, 315);
        Screens.await(() -> game.lComplete);
        assertEquals(2, ViewActivity.jokers);

        game.onBackPressed();
        // y 275 leaves for the menu, saving the jokers left and level 2 as maxnivel.
        touch(ACTION_DOWN, 160, 275);
        assertTrue(game.isFinishing());
        assertEquals(2, prefs().getInt("jokers", 0));
        assertEquals(2, prefs().getInt("maxnivel", 0));
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void brickTypes10TakeTwoHitsAnd12NeverBreaks() throws Exception {
        // At level 51 the brick at 64 is type 10: its first hit turns it into 11 without changing
        // numLadrillos, and the second hit breaks it for 200 points.
        open("nivel", 51);
        touch(ACTION_UP, 160, 400);
        int bricks = game.numLadrillos;
        Sprite tough = view.brick[64];
        assertEquals(10, tough.getTipo());
        tough.setEstado(0);

        hold();
        go(145, 146, 0.1, 3);
        Screens.await(() -> tough.getTipo() == 11);
        assertTrue(tough.isActive());
        assertEquals(bricks, game.numLadrillos);
        Screens.await(() -> !tough.isActive());
        assertEquals(200, game.score);
        assertEquals(bricks - 1, game.numLadrillos);

        hold();
        Sprite wall = view.brick[43];
        assertEquals(12, wall.getTipo());
        // Bricks 63 and 73 lie on the ball's path up to brick 43 in column 3, so they are removed
        // and the count is lowered by hand to match.
        view.brick[63].off();
        view.brick[73].off();
        game.numLadrillos -= 2;
        go(113.5, 146, 0.1, -3);
        Screens.await(() -> view.ball[0].getVelY() > 0);
        assertTrue(wall.isActive());
        // Hitting a type 12 brick leaves it active and adds no score; getHits counts the hit on
        // the ball.
        assertEquals(1, view.ball[0].getHits());
        assertEquals(bricks - 3, game.numLadrillos);
        assertEquals(200, game.score);
    }

    @Test
    public void fiftyUnbreakableHitsWithoutTheRacketTurnTheBallFurther() throws Exception {
        open();
        touch(ACTION_UP, 160, 400);
        hold();
        Sprite ball = view.ball[0];
        ball.setX(160);
        ball.setY(300);
        double[] turn = new double[51];
        // The method is called directly, as for fifty such hits in a row with no racket touch
        // between them.
        for (int hit = 1; hit <= 50; hit++) { // each as controlColisiones applies it
            view.accionBloqueIrrompible(0, 0);
            turn[hit] = Math.atan2(ball.getVelY(), ball.getVelX());
        }
        // The direction turns by 0.08 radians between hits 19 and 20 and between hits 39 and 40,
        // and by 0.16 radians between hits 49 and 50.
        assertEquals(0.08, turn[20] - turn[19], 1e-9);
        assertEquals(0.08, turn[40] - turn[39], 1e-9);
        assertEquals(0.16, turn[50] - turn[49], 1e-9);
    }

    @Test
    public void afterLevel999AllLevelsAreCompleteAndPlayStartsAgainAt0() throws Exception {
        open("nivel", 999, "maxnivel", 999);
        touch(ACTION_UP, 160, 400);
        clearLevel();
        // Clearing level 999 sets alComplete instead of lComplete, and the y 295 button leaves
        // nextLevel false. The game then restarts at level 0 with maxNivel at 1000.
        Screens.await(() -> game.alComplete);
        assertFalse(game.lComplete);
        touch(ACTION_DOWN, 160, 295);
        assertFalse(game.nextLevel);

        Screens.await(() -> game.fase == 0 && game.preLaunch);
        assertFalse(game.alComplete);
        assertEquals(1000, ViewActivity.maxNivel);
        assertLevelPlaced(Fases.cuadro[0]);
    }

    @Test
    public void caughtBonusesMultiplyBallsFireLasersAndCapLives() throws Exception {
        open();
        touch(ACTION_UP, 160, 400);
        hold();
        int x = (int) view.raquet.getX();

        // lanzaBonus drops the bonus at the racket's x, 20 units above it, so the racket catches
        // it within a few frames.
        view.lanzaBonus(1, x, 370);
        Screens.await(() -> game.numBolas == 2);
        assertTrue(view.ball[1].isActive());
        view.ball[1].setY(600);
        Screens.await(() -> game.numBolas == 1);
        // After ball 1 is lost, the next multiball bonus fills slot 1 again, not slot 2.
        view.lanzaBonus(1, x, 370);
        Screens.await(() -> game.numBolas == 2);
        assertTrue(view.ball[1].isActive()); // the lost ball's slot takes the new ball
        assertFalse(view.ball[2].isActive());

        // At nine lives a caught type 8 bonus leaves vidas at 9; label 4 shows that it was caught.
        game.vidas = 9;
        view.lanzaBonus(8, x, 370);
        Screens.await(() -> label(4));
        assertEquals(9, game.vidas);

        int bricks = game.numLadrillos;
        // Type 6 turns laser on, and bricks then break with no ball staged, which lowers
        // numLadrillos.
        view.lanzaBonus(6, x, 370);
        Screens.await(() -> game.laser);
        Screens.await(() -> game.numLadrillos < bricks);
    }

    @Test
    public void jokerNeedsAJokerAndBackDoesNotPauseAGameOver() throws Exception {
        open("jokers", 0);
        game.onBackPressed();
        // With no jokers, the two presses leave preJoker and BJ false; the y 235 button then
        // resumes play and the level is not completed.
        touch(ACTION_DOWN, 160, 315);
        touch(ACTION_DOWN, 160, 315);
        assertFalse(game.preJoker || game.BJ);
        touch(ACTION_DOWN, 160, 235);
        Screens.await(() -> !ViewActivity.paused);
        assertEquals(0, ViewActivity.jokers);
        assertFalse(game.lComplete);

        game.vidas = 1;
        view.ball[0].setY(600);
        Screens.await(() -> game.gOver);
        // Once gOver is set, BACK no longer pauses the game.
        game.onBackPressed();
        assertFalse(ViewActivity.paused);
    }

    @Test
    public void oddLevelPlaysTheSecondTrack() throws Exception {
        open("nivel", 7);
        // Level 7 plays mpMUSIC2 from the start.
        assertTrue(game.mpMUSIC2.isPlaying());
        assertFalse(game.mpMUSIC1.isPlaying());
    }
}
