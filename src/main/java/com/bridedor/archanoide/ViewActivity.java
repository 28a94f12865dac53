/*
 * Runs a brick-breaking game. onCreate loads sounds and saved settings, then starts DinamicaView's
 * loop on its own thread. That loop sets up the board once, and on each pass it calls
 * gameDirector, requests a repaint and waits out the frame interval. The game thread writes
 * activity and view fields that onDraw and onTouchEvent read or set on the UI thread; continua is
 * the atomic flag that lifecycle callbacks and exits clear. Touches become flags such as
 * colocando, nextLevel, playAgain or BJ, which the next frame or the pause loop acts on. Settings
 * travel through static fields that salvaDatos writes back.
 */
package com.bridedor.archanoide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hosts the game view as an inner class, so DinamicaView reads the sizes, paints and panFx of its
 * enclosing activity directly instead of receiving them.
 *
 * Holds the game state as activity fields: counters, power-up flags, pool sizes, particle data and
 * paints. The inner view reads this state directly to draw each frame.
 *
 * Game screen activity; touch input is handled by the inner view, which updates these fields for
 * the game loop to act on.
 */
public class ViewActivity extends AppCompatActivity {

    /**
     * Static, so every instance sees one value. onPause and the back key set it; iniciaJuego,
     * pauseControl and the exit button clear it. While it is true, run stays in its inner loop and
     * does not call gameDirector, so nothing moves until it drops.
     */
    static boolean paused;
    //-------------------------constantes---------version
    static int VERSION = 2;
    int adClicks = 0;
    int maxAdClicks = 3;
    /**
     * Counts presses of the next-level button, starting at 1. When it equals maxPulsaciones, the
     * press resets it to 0 before the increment, so the value cycles from 1 to 6: five presses
     * take it from 1 to 6, and the sixth brings it back to 1.
     */
    int pulsaciones = 1;
    int maxPulsaciones = 6;
    /**
     * Set false by iniciaJuego once the view has a usable width.
     */
    boolean empezamos = true;

    boolean continuar = true;
    // Cuando esté colocando raqueta lo pasamos a true
    boolean colocando;
    /**
     * fire is the fireball power-up. While it is true, balls pass through breakable bricks without
     * bouncing, broken bricks explode with particles, and vueloBolas records a trail for each
     * ball. colV and colH are cleared in iniciaJuego.
     */
    boolean colV, colH, fire;
    /**
     * True while the ball rests on the paddle waiting for launch. In that state gameDirector keeps
     * ball 0 under the paddle, and lifting a finger below limFinger calls lanzaBola, which clears
     * it.
     */
    boolean preLaunch;
    /**
     * Sound-effect switch, true when the saved efectos value is 1. zumbador skips its whole
     * effects switch while it is false, and the exit paths clear it so no effect plays during
     * shutdown.
     */
    boolean fx;
    /**
     * lComplete goes true when numLadrillos reaches zero below the last level and stays true until
     * the next level is placed; meanwhile onDraw hides the balls and shows the level-complete
     * panel. faseTerminada is set false by iniciaPartida.
     */
    boolean lComplete, faseTerminada;
    /**
     * Set when the finger lifts over the play-again area during game over. The next frame saves
     * progress, clears game over and restarts through iniciaJuego and iniciaPartida.
     */
    boolean playAgain;
    /**
     * Set when the board is cleared on fase lastLevel or higher. After 200 frames, gameDirector
     * restarts at fase 0 and raises maxNivel past lastLevel.
     */
    boolean alComplete;
    /**
     * vueloBolas moves balls only while this is true. It turns on at launch and off when the last
     * ball is lost, when a level is cleared and when a new level is placed.
     */
    boolean inGame;
    /**
     * Game over, set when the last life is lost. It stops cicloNivel, stops vueloLadrillos, hides
     * the pause panel and enables the play-again and back-to-menu areas.
     */
    boolean gOver;
    /**
     * Rating prompt, set on level completion at certain fases while aux02 is 0. While it is true,
     * onDraw shows the givemefive panel and the next-level buttons are disabled; one of the three
     * prompt buttons clears it.
     */
    boolean fivestars;
    boolean todasLasFasesTerminadas;
    /**
     * When true during game over, gameDirector counts cicloBack past 5 frames, then stores the
     * score and level, saves them and ends the process.
     */
    boolean backToMenu;
    /**
     * True while the ball sits on the paddle before launch. iniciaJuego and iniciaBola set it;
     * launching or releasing a ball clears it.
     */
    boolean ballInRaquet;
    /**
     * Flips in pauseControl while a joker waits for confirmation; onDraw highlights the joker
     * button only while it is true.
     */
    boolean blink;
    /**
     * Music switch, true when the saved musica value is 1. It gates the music codes in zumbador
     * and each direct start of the two level tracks.
     */
    boolean music;
    //HI-Score
    int hiscore;
    //Marcador
    int score;
    /**
     * Lives. iniciaJuego sets 3, losing every ball subtracts one, and the extra-life bonus adds
     * one up to 9. onDraw shows vidas - 1 spare balls, so at most 8 of the 10 spBallRem rects are
     * used.
     */
    int vidas;
    /**
     * Advanced by one in gameDirector each time at least a second of System.nanoTime has passed
     * since startTimeAd.
     */
    int time = 60;
    /**
     * Screen edges in pixels, filled by iniciaJuego. The wall rects, ball limits and paddle limits
     * lirL and lirR all derive from p[3], p[5] and p[6].
     */
    int[] p = new int[10];
    /**
     * Screen height in pixels from onSizeChanged. iniciaJuego divides it by 480 to get panFy, and
     * onDraw places the spare-ball icons relative to it.
     */
    float alto;
    /**
     * Volatile because iniciaJuego on the game thread spins until onSizeChanged on the UI thread
     * writes a width of at least 200; without it, the spinning thread would not be guaranteed to
     * see the new value.
     */
    volatile float ancho;
    /**
     * Assigned in onCreate. salvaDatos calls edit on it, so saving before onCreate has run would
     * throw a NullPointerException.
     */
    static SharedPreferences datos;
    //---------------------------variables
    //--------------------------------juego----------------------------
    //puntuacion (marcador)
    /**
     * Static, so the score belongs to the class and outlives any single activity or view instance
     * within the same process.
     *
     * Shared by all instances and read when iniciaJuego sets up a game, so they must be set first.
     *
     * Static, so the joker count is shared by all instances of this activity.
     */
    public static int marcador, nivel, musica, efectos, fondo, velocidad, maxNivel, control, jokers, aux01, aux02, aux03, aux04;
    //mejor 999
    int lastLevel = 999;
    // %chance de sacar bonus
    int abonus = 18;
    //contadores
    int numPartida = 0, cicloTotal = 0, cicloFase = 0, cicloFaseU = 0, cicloFin = 0, cicloBarrera = 0, cicloFuego = 0, cicloNivel = 0;
    /**
     * Power-up timers counted in frames by controlPowerUps while the matching flag is on. Each
     * effect ends when its counter passes its limit; for example, speed ends once cicloSpeed
     * exceeds 800. cicloBoton counts passes of the pause loop before a pause button acts.
     */
    int cicloSpeed = 0, cicloLaser = 0, cicloBoton = 0, cicloSize = 0, cicloBallSize = 0, cicloBack = 0, cicloGravity = 0;
    /**
     * cicloMuerte counts frames after the death bonus is caught; past 200, the game saves and ends
     * the process. cicloExploPozo steps from 1 to 4 to pick the background flash image, then
     * returns to 1.
     */
    int cicloInvisibility = 0, cicloRadio = 0, cicloExit = 0, cicloFreeze = 0, cicloMissile = 0, cicloMuerte = 0, cicloExploPozo = 1;
    /**
     * Magnet timer. Besides ending the magnet after 800 frames, it is reset whenever a ball is
     * lost.
     */
    int cicloMagnet;
    /**
     * Resume flag, set by the resume button on the pause screen. pauseControl acts on it once
     * cicloBoton passes 400, and onDraw marks the button meanwhile.
     */
    boolean BR = false;
    /**
     * barrier is the power-up that bounces balls at limBarr below the paddle. BJ, set by
     * confirming a joker, makes pauseControl clear the level. BRB, set by the release-ball button,
     * drops each active ball from the paddle position. BE marks the exit button in onDraw.
     */
    boolean barrier, BE = false,
            BJ = false, BRB = false;
    /**
     * Set by the next-level button; under VERSION 2, gameDirector waits for it before advancing
     * past a completed level.
     */
    boolean nextLevel=false;
    //--------------------------- efectos------------------
    //laser activo (laser)
    boolean radio, missile, magnet, speed, size, laser, gravity, invisibility;
    /**
     * death, from bonus 13, saves and ends the game 200 frames later. freeze stops finger dragging
     * of the paddle for 150 frames. exploPozo plays the four-image background flash. ballSize
     * shrinks the playable balls to bS2 for 1200 frames.
     */
    boolean death, freeze,exploPozo, ballSize;
    boolean backGround;
    int ctFoto;
    int ctIntervalo;
    // constantes
    // Constantes de tamaño de las matrices
    //numero max simultaneo de elementos
    /**
     * These counts size every pool below when a DinamicaView is built. Changing them later does
     * not resize a view that already exists.
     *
     * These counts set both the pool sizes and the drawing loop bounds. The pools for bricks,
     * explosions, balls and bonuses are allocated at twice these counts, but onDraw only visits
     * the first count entries.
     */
    // Total de buffer de ladrillos
    //Nº de ladrillos totales (Mayor de 0)
    int nBricks = 150;
    /**
     * With 32, ball indexes 0 to 31 are played and 32 to 63 are only allocated. vueloBonus splits
     * balls only while numBolas * 2 is at most this value, so no more than 32 balls are ever in
     * play.
     */
    int nBalls = 32;
    /**
     * lanzaBonus searches slots 1 to 9 of the first ten, so at most nine capsules fall at once.
     */
    int nBonus = 10;
    /**
     * dispara fires pairs at controlDisparo and controlDisparo + 1 and wraps when the index
     * reaches nLaser - 2. Pairs therefore go to 0, 2, 4, 6 and 8, and slots 10 and 11 stay off.
     */
    int nLaser = 12;
    /**
     * Missiles share controlDisparo with the lasers and wrap at the same point, nMissiles - 2, so
     * both weapons cycle through the same pairs within slots 0 to 9.
     */
    int nMissiles = 12;
    /**
     * Ball trail length in frames. animaEstela turns a segment off once its paso passes 9, which
     * matches the nine images st1 to st9.
     */
    int lEstela = 9;
    /**
     * Missile trail length. animaEstelaMisiles resets paso once it passes 15, so onDraw's switch
     * reaches stm15 at most.
     */
    int lEstelaM = 15;
    /**
     * Twelve labels and paints are built. onDraw shows only the first ten labels, and indiceBonus
     * wraps after 9, which keeps within that range.
     */
    int nCarteles = 12;
    /**
     * Guardian slots. colocaLadrillos fills them in the order it meets negative cells, so a level
     * layout may hold at most four.
     */
    int nGuardians = 4;
    /**
     * A guardian drops its bonus only while the paddle is horizontally within this many reference
     * units, scaled by panFx.
     */
    int distShoot = 110;
    /**
     * Frames a guardian's counter must pass before it drops bonuses. colocaLadrillos starts each
     * counter at a random value from 0 to 1998, so guardians start at different points.
     */
    int frecShoot = 2000;
    /**
     * Next label slot for bonus texts, advanced after each label and wrapped from 10 back to 0.
     */
    int indiceBonus;
    // cuantos hay en la pantalla
    int numLadrillos;
    /**
     * Live ball count. multiplicaBolas recounts it, losing a ball subtracts one, and reaching zero
     * triggers a life loss in gameDirector.
     */
    int numBolas;
    /**
     * Falling capsule count; vueloBonus skips all work while it is zero.
     */
    int numBonus;
    int fotoCT;
    // cantidad de guardianes (nG)
    int G, nG;
    /**
     * Normal and shrunk ball half-sizes in pixels. With panFx 3.375, bS1 is (int) 16.875 = 16 and
     * bS2 is (int) (16 / 1.3) = 12.
     */
    int bS1, bS2;
    /**
     * Half of a brick's half-width. locate and hayBolasAbajo use it as a vertical margin, and
     * brick type 27 uses it as its dead zone when following a ball.
     */
    int mitLad;

    /**
     * Ball speed magnitudes. vel1 is 2.3 * panFy, vel3 is 5.3 * panFy, and vel2 is the launch
     * speed, sqrt(1.8² + 3.3²) * panFy, about 3.76 * panFy. velBalls picks one of the three; velA
     * is a scratch value.
     */
    double vel1, vel2, vel3, velA;
    //tiempo
    long startTimeAd;
    /**
     * Paddle x, sampled every intervalo3. gameDirector divides the paddle's travel since this
     * sample by panFx to get vRaq; for example, 70 px of travel at panFx 3.5 gives vRaq 20.
     */
    double lastPos;
    /**
     * intervalo_1s is one second in nanoseconds, for the time counter. startTime2 marks the start
     * of the last frame for delay, and startTime3 marks the last paddle-speed sample.
     */
    long intervalo_1s, startTime2, startTime3=0;
    /**
     * intervalo2 is the frame period, 18 ms in nanoseconds, so the loop runs at most about 55
     * frames a second. intervalo3 is 0.5 s between paddle samples.
     */
    long intervalo2, intervalo3;

    /*Dinámica del juego*/
    //Aceleración del disparo
    float aceDisp;
    // Velocidad de la raqueta (vCol)
    float vCol, vRaq;
    /**
     * Fall speed of capsules per frame, 1.2 * panFx; bonus labels rise at the same rate.
     */
    float vBon;
    float velLad;
    //Velocidad del disparo
    float velDisp;
    //Tamaño del disparo
    float tamDisp;
    int tamBalls;
    /**
     * Ball speed setting: 1 slow, 2 normal, 3 fast. After each caught capsule, vueloBonus rescales
     * every ball to vel1, vel2 or vel3 to match.
     */
    int velBalls;
    /**
     * Paddle size setting: 1, 2 or 3 gives a half-width of 25, 40 or 60 times panFx.
     */
    int tamRaq;
    //Matrices para el almacenamiento de las coordenadas
    double[] lastX = new double[nBalls*2];
    //Matrices para el almacenamiento de las coordenadas
    double[] lastY = new double[nBalls*2];

    /**
     * Left edge of the next spare-ball icon. onDraw resets it to 15 * panFx each frame and steps
     * it by 15 * panFx per icon.
     */
    float ballRemX;

    /**
     * Paddle bounce angles in radians: beta is the offset from straight up, and alfa is the
     * resulting direction.
     */
    double alfa, beta;

    /**
     * Horizontal speeds of moving bricks per frame: vlad1 = panFx for types 22 and 23, and vlad2 =
     * 2 * panFx for types 20 and 21.
     */
    double vlad1, vlad2;

    /**
     * Particle store for brick explosions, indexed [particle][x, y, vx, vy][brick]. explotaP fills
     * one brick's entries and animaExplosiones moves them.
     */
    double[][][] exploP = new double[20][4][nBricks];
    // Índices para mostrar las explosiones
    /**
     * Must hold at least nBricks entries, since iniciaJuego clears one per brick.
     *
     * Holds one value per brick. A value above zero turns on that brick's particles in onDraw.
     */
    int[] exploInd = new int[nBricks];
    /**
     * Scratch polar angle and magnitude shared by several methods, so a value is only meaningful
     * inside the call that just set it.
     */
    double bF, bFas, bM, bMod;
    /**
     * The two angles of a split in multiplicaBolas, 0.3 rad either side of the original.
     */
    double bbF1, bbF2, bbM1, bbM2;
    /**
     * Scratch angle used when rescaling or steering ball and missile velocities.
     */
    double fasA;
    /**
     * d2 holds the distance from the paddle centre in the paddle bounce.
     */
    double d2, r2;
    // Factor de espaciado Y (d3)
    // Factor de espaciado X (d10)
    float d3, d10;
    //factor multiplicador de tamaño (panFx)
    //Factor de adaptación al tamaño de la pantalla del dispositivo (panFy)
    // screen scale factors applied to the layout coordinates of the buttons
    /**
     * Pixel constants are multiplied by this, e.g. 10 * panFy for the shot offset.
     *
     * Screen positions and sizes in onDraw are multiples of panFx and panFy. alto is the reference
     * for the bottom row of remaining-ball icons.
     */
    float panFx, panFy;
    /**
     * Vertical range of type 25 bricks: yu is the first row's y, and yd lies 14 rows of d3 lower.
     */
    float yd, yu;

    //Variables y Constantes para los limites de los sprites (limU, limL, limR)
    float limL, limR, limD, limBarr;
    // Tope de avance hacia la izquierda  de la raqueta (lirL)
    // Tope de avance hacia la derecha de la raqueta (lirR)
    float lirL, lirR;
    /**
     * Current level. It picks the layout table in colocaLadrillos and the bonus table in
     * asignaBonus, and its parity picks the music track, with even levels on mpMUSIC1.
     */
    int fase;
    //Índice del siguiente par de disparos
    int controlDisparo = 0;
    // pinceles carteles
    Paint[] paintC = new Paint[nCarteles];
    /**
     * Barrier-timer frame after which onDraw blinks the barrier and controlPowerUps plays the
     * warning; the barrier itself ends after 1200.
     */
    int limBar = 1100;
    /**
     * Every 600 frames, controlPowerUps toggles type 26 bricks on or off.
     */
    int frecLadBlink = 600;
    /**
     * The first press of the joker button sets it and shows the confirmation text; a second press,
     * with jokers left, sets BJ and clears it.
     */
    boolean preJoker=false;
    /**
     * True from onPause until focus returns; onDraw then skips the scene and draws only the wait
     * text.
     */
    boolean onpause=false;
    /**
     * Created in onCreate and released together in termina; zumbador's codes pick which one plays.
     */
    MediaPlayer mp1, mp2, mp3, mp4, mpExplo, mpWoosh, mpMUSIC1, mpMUSIC2, mpAlarm, mpBurn;
    MediaPlayer mpMisil, mpLaser, mpFloo1, mpFloo2, mpFloo3;
    //pinceles estelas y lasers y textos
    Paint paint, paintW, paint1, paint2, paint3, paint4, paint5, paint6, paint7, paint8, paint9, paintM, paintA;

    // posición de colocación X (inX)
    // posición de colocación Y (inY)
    float inX, inY;
    // Posicion donde se tocó la pantalla X
    int fingerX;
    /**
     * Y at which a falling ball bounces off the paddle: the paddle top minus one ball radius.
     */
    float limRaq;
    boolean onExit=false;
    /**
     * limU is the top bounce line for balls, lasers and missiles. limGL, limGR, limGU and limGD
     * bound guardian centres, with limGD fixed at 300 * panFy.
     */
    float limU, limGU, limGL, limGR, limGD;
    /**
     * Touches lower on the screen than 300 * panFy steer, seek or launch; higher touches only hit
     * buttons.
     */
    float limFinger;
    /**
     * Game-loop thread started in onCreate.
     */
    Thread hilo = null;
    boolean musicGo=false;
    /**
     * True until the first game over. While it is true, iniciaPartida and iniciaFase start the
     * level music; afterwards lanzaBola starts it.
     */
    boolean primeraRonda=true;
    /**
     * Atomic because the UI thread sets it and the game thread reads it. zumbador plays nothing
     * while it is false, and run only starts a game if it is still true.
     */
    AtomicBoolean continua = new AtomicBoolean(true);
    AtomicBoolean salidaPub = new AtomicBoolean(false);

    int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Set by onResume; onWindowFocusChanged consumes it to restore the loop flags and music once
     * the window is back.
     */
    private boolean resume=false;
    /**
     * Current game view; termina and onDestroy set it to null.
     */
    DinamicaView dinamica = null;


    public ViewActivity() {
        super();
    }

    /**
     * Locks portrait, hides the system bars, creates every player, copies saved settings into the
     * static fields and starts the game thread. On first run the defaults apply: three jokers,
     * music, effects and background on, and level and score at 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        // Immersive flags on the decor view, plus FLAG_FULLSCREEN, give the board the whole
        // display; panFx and panFy are later taken from that size.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_main);

        // Each player is prepared from a raw resource; zumbador checks each one for null before
        // using it.
        mp1 = MediaPlayer.create(this, R.raw.metal010);
        mp2 = MediaPlayer.create(this, R.raw.metal012);
        mp3 = MediaPlayer.create(this, R.raw.paredes);
        mp4 = MediaPlayer.create(this, R.raw.raqueta);
        mpExplo = MediaPlayer.create(this, R.raw.explosion2);
        mpWoosh = MediaPlayer.create(this, R.raw.interfase);
        mpAlarm = MediaPlayer.create(this, R.raw.alarm00003);
        mpBurn = MediaPlayer.create(this, R.raw.burn00);
        mpFloo1 = MediaPlayer.create(this, R.raw.electric00001);
        mpFloo2 = MediaPlayer.create(this, R.raw.electricmed);
        mpFloo3 = MediaPlayer.create(this, R.raw.electric00002);
        mpLaser = MediaPlayer.create(this, R.raw.laser0002);
        mpMisil = MediaPlayer.create(this, R.raw.shootmisil);
        mpMUSIC1 = MediaPlayer.create(this, R.raw.musica1);
        mpMUSIC2 = MediaPlayer.create(this, R.raw.musica2);

        // Load stored data
        datos = getSharedPreferences("datos", Context.MODE_PRIVATE);

        marcador = datos.getInt("marcador", 0);
        nivel = datos.getInt("nivel", 0);
        musica = datos.getInt("musica", 1);
        efectos = datos.getInt("efectos", 1);
        fondo = datos.getInt("fondo", 1);
        velocidad = datos.getInt("velocidad", 0);
        maxNivel = datos.getInt("maxnivel", 0);
        control = datos.getInt("control", 0);
        // Jokers persist across games: pauseControl spends one and bonus 12 adds one.
        jokers = datos.getInt("jokers", 3);
        aux01 = datos.getInt("aux01", 0);
        aux02 = datos.getInt("aux02", 0);
        aux03 = datos.getInt("aux03", 0);
        aux04 = datos.getInt("aux04", 0);

        dinamica = new DinamicaView(this);
        hilo = new Thread(dinamica);
        try {
            // A SecurityException here is ignored, and the thread keeps the default loader.
            hilo.setContextClassLoader(this.getClass().getClassLoader());
        } catch (SecurityException se) {
        }
        dinamica = new DinamicaView(this);
        // The view becomes the content, so its onSizeChanged supplies ancho and alto, which
        // iniciaJuego waits for on the game thread.
        setContentView(dinamica);
        hilo = new Thread(dinamica);
        // Started after setContentView; run spins in iniciaJuego until layout has produced a
        // width.
        hilo.start();

    }

    /**
     * Stops play without ending the thread. continua false silences zumbador, paused true sends
     * run into its pause loop, and the tracks are paused so they can continue from the same point.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            continua.set(false);
            continuar = false;
            onpause = true;
            // Pausing rather than stopping keeps each track prepared and at its position, so a
            // later start continues it.
            if (mpMUSIC1 != null)
                if (mpMUSIC1.isPlaying())
                    mpMUSIC1.pause();
            if (mpMUSIC2 != null)
                if (mpMUSIC2.isPlaying())
                    mpMUSIC2.pause();
            paused = true;
        } catch (Exception e) {
        }
    }

    /**
     * Only records a pending resume; the flags and music are restored in onWindowFocusChanged.
     */
    @Override
    protected void onResume() {
        try {
           super.onResume();
        }catch(Exception e){
        }
        finally{
            // Set in finally, so the resume is still recorded if super.onResume throws.
            resume=true;
        }

    }

    /**
     * Acts once per resume, on the first focus change after it, whether focus is gained or lost.
     * It clears onpause, re-enables continua and restarts the track matching fase's parity. It
     * leaves paused set, so the player still leaves the pause screen through the resume button.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (resume) {
            resume = false;
            try {
                super.onResume();
                continua.set(true);
                continuar = true;
                onpause = false;
                if (music) {
                    if (fase % 2 == 0) {
                        if (!mpMUSIC1.isPlaying() && music)
                            mpMUSIC1.start();
                    } else {
                        if (!mpMUSIC2.isPlaying() && music)
                            mpMUSIC2.start();
                    }
                }

            } catch (Exception e) {
            }
        }

    }

    /**
     * Clears continua. run then leaves its loop because isDestroyed is true and calls termina(1),
     * which releases the players and bitmaps.
     */
    @Override
    public void onDestroy() {

        try {
            super.onDestroy();
            continuar = false;
        } catch (Exception e) {
        } finally {
            if (dinamica != null) {
                // With continua false, zumbador plays nothing for the rest of the loop; the thread
                // leaves its loop once isDestroyed reports true.
                continua.set(false);
                dinamica = null;
            }
        }

    }

    /**
     * super is not called, so back never closes the screen. Outside game over it pauses, and
     * leaving goes through the pause buttons; during game over it does nothing.
     */
    @Override
    public void onBackPressed() {
        if(!gOver) {
            paused = true;
            preJoker = false;
        }
    }


    /**
     * Writes each static setting under the keys onCreate reads and commits synchronously, so the
     * values are stored before the System.exit calls that often follow. mContext is not read;
     * callers pass null.
     */
    static public void salvaDatos(Context mContext) {
        SharedPreferences.Editor editor = datos.edit();
        editor.putInt("marcador", marcador);
        editor.putInt("nivel", nivel);
        editor.putInt("musica", musica);
        editor.putInt("efectos", efectos);
        editor.putInt("fondo", fondo);
        editor.putInt("velocidad", velocidad);
        editor.putInt("maxnivel", maxNivel);
        editor.putInt("control", control);
        editor.putInt("jokers", jokers);
        editor.putInt("aux01", aux01);
        editor.putInt("aux02", aux02);
        editor.putInt("aux03", aux03);
        editor.putInt("aux04", aux04);
        editor.commit();
    }

    /**
     * Sleeps the calling thread for x milliseconds; an interruption ends the sleep early and is
     * otherwise ignored.
     */
    public void pausa(int x) {
        try {
            Thread.sleep(x);
        } catch (InterruptedException e) {
        }
    }

    /*La clase que realiza todo la representación en pantalla*/
    /**
     * This is the game view and also the Runnable that runs on hilo. Its array sizes come from the
     * outer constants, which field initialisers set before the activity exists.
     *
     * Draws the whole scene from the activity's state. Each Sprite array is a fixed pool, and only
     * entries reporting isActive are drawn.
     *
     * Custom view that turns touches on buttons and the paddle area into game state changes.
     */
    class DinamicaView extends View implements Runnable {
        // Objeto vista del proyecto

        //Los Sprites del juego
        //La raqueta
        Sprite raquet = new Sprite(1);
        /**
         * Twice nBricks, giving 300 slots; explo below has the same size, one explosion slot per
         * brick slot.
         *
         * Bricks, explosions, balls and bonus letters get pools twice their simultaneous maximum;
         * lasers, missiles and guardians get exactly their maximum. Each pool lines up index for
         * index with its Rect array of the same length.
         *
         * The arrays hold twice nBricks, nBalls and nBonus, while the loops here walk only the
         * first n entries.
         *
         * Sprite arrays hold twice the counts used by the loops here.
         *
         * Both arrays hold twice nBricks entries, while the loops only walk the first nBricks, so
         * brick[i+1] in the guardian bounce is still in range at i = nBricks-1.
         */
        //array ladrillos
        // Brick
        //Los ladrillos
        Sprite[] brick = new Sprite[nBricks * 2];
        //array explosiones ladrillos
        //Explosion
        //Las explosiones
        Sprite[] explo = new Sprite[nBricks * 2];
        /**
         * Twice nBalls, giving 64 slots, the same length as lastX and lastY.
         */
        //array bolas
        // Balls
        //Las bolas
        Sprite[] ball = new Sprite[nBalls * 2];
        //array letras
        Sprite[] bonus = new Sprite[nBonus * 2];
        //guardian
        // Guardian
        Sprite[] guardian = new Sprite[nGuardians];
        //disparos laser array
        Sprite[] disparoL = new Sprite[nLaser];
        //misiles array
        Sprite[] disparoM = new Sprite[nMissiles];
        //expl misiles array
        Sprite[] exploM = new Sprite[nMissiles];
        //expl guard array
        Sprite[] exploG = new Sprite[nGuardians];
        /**
         * Trails get one row per ball or missile, each lEstela or lEstelaM long. There are only
         * nBalls trail rows against nBalls*2 balls, so only ball indexes below nBalls have a
         * trail.
         *
         * Indexed as [ball][segment] in onDraw.
         */
        Sprite[][] estela = new Sprite[nBalls][lEstela];//array estrellas/estela
        /*Este array denota las coordenadads de la estela de los misiles*/
        Sprite[][] estelaM = new Sprite[nMissiles][lEstelaM];//array estrell misiles/estela
        /**
         * Fifteen slots, but the constructor fills only the first nCarteles. onDraw and
         * vueloCartelBonus read only the first ten.
         */
        Cartel[] cartel = new Cartel[15];//array texto
        /**
         * Decoded once in the constructor and recycled in termina; after termina they can no
         * longer be drawn.
         */
        Bitmap marcador1, pared, pozo, pozoBarr, pozoX1, pozoX2, pozoX3, pozoX4, bola, bolaOs, bolaf, raqueta, raqueta2, barrera, disparo;
        Bitmap pon, lad1, lad2, lad3, lad4, lad5, lad6, lad7, lad8, lad9, lad10, lad11, lad12, lad13, lad20, lad22, lad25, lad27, lad26, lad24, lad31, lad37;
        Bitmap pw01, pw02, pw03, pw04, pw05, pw06, pw07, pw08, pw09, pw10, pw11, pw12, pw13, pw14, pw15, pw16, pw17;
        Bitmap x01, x02, x03, x04, x05, x06, x07;
        Bitmap st1, st2, st3, st4, st5, st6, st7, st8, st9;
        Bitmap stm1, stm2, stm3, stm4, stm5, stm6, stm7, stm8, stm9, stm10, stm11, stm12, stm13, stm14, stm15, stm16, stm17, stm18;
        Bitmap guardian1, guardian2, guardian3;
        Bitmap guardian1b, guardian2b, guardian3b, guardian1c, guardian2c, guardian3c;
        Bitmap levelc, alevelc, gameo, pause, pausel, givemefive;
        /**
         * Screen rects. iniciaJuego sets the fixed ones once, and onDraw refills the moving
         * sprites' rects each frame.
         */
        Rect spMarcador, spRaqueta, spParedL, spParedR,
                spPanel, spFondo, spBarrera, spBR, spBE, spBJ, spBRB;
        Rect[] spBola;
        Rect[] spLadrillo;
        Rect[] spExplosion;
        Rect[] spExplosionM;
        Rect[] spExplosionG;
        Rect[] spBonus;
        Rect[] spDisparo;
        Rect[][] spEstela;
        Rect[][] spEstelaM;
        Rect[] spGuardian;
        Rect[] spBallRem;

        /**
         * Decodes every bitmap, allocates each sprite pool with its matching Rect array, creates
         * the paints and loads the fonts. Sizes and positions are left to iniciaJuego, because the
         * view has no dimensions yet.
         */
        public DinamicaView(Context context) {
            super(context);

            // Each image is decoded at its resource size and scaled into its Rect at draw time.
            marcador1 = BitmapFactory.decodeResource(getResources(), R.drawable.marcador);
            pared = BitmapFactory.decodeResource(getResources(), R.drawable.pared);
            pozo = BitmapFactory.decodeResource(getResources(), R.drawable.pozo01);
            pozoBarr = BitmapFactory.decodeResource(getResources(), R.drawable.pozo02);
            pozoX1 = BitmapFactory.decodeResource(getResources(), R.drawable.pozoe1);
            pozoX2 = BitmapFactory.decodeResource(getResources(), R.drawable.pozoe2);
            pozoX3 = BitmapFactory.decodeResource(getResources(), R.drawable.pozoe3);
            pozoX4 = BitmapFactory.decodeResource(getResources(), R.drawable.pozoe4);
            bola = BitmapFactory.decodeResource(getResources(), R.drawable.metalball);
            bolaOs = BitmapFactory.decodeResource(getResources(), R.drawable.metalball2);
            bolaf = BitmapFactory.decodeResource(getResources(), R.drawable.fireball);
            raqueta = BitmapFactory.decodeResource(getResources(), R.drawable.raqueta01);
            raqueta2 = BitmapFactory.decodeResource(getResources(), R.drawable.raqueta02);
            barrera = BitmapFactory.decodeResource(getResources(), R.drawable.barrera);
            disparo = BitmapFactory.decodeResource(getResources(), R.drawable.laser);
            pon = BitmapFactory.decodeResource(getResources(), R.drawable.pon);
            lad1 = BitmapFactory.decodeResource(getResources(), R.drawable.brick1);
            lad2 = BitmapFactory.decodeResource(getResources(), R.drawable.brick2);
            lad3 = BitmapFactory.decodeResource(getResources(), R.drawable.brick3);
            lad4 = BitmapFactory.decodeResource(getResources(), R.drawable.brick4);
            lad5 = BitmapFactory.decodeResource(getResources(), R.drawable.brick5);
            lad6 = BitmapFactory.decodeResource(getResources(), R.drawable.brick6);
            lad7 = BitmapFactory.decodeResource(getResources(), R.drawable.brick7);
            lad8 = BitmapFactory.decodeResource(getResources(), R.drawable.brick8);
            lad9 = BitmapFactory.decodeResource(getResources(), R.drawable.brick9);
            lad10 = BitmapFactory.decodeResource(getResources(), R.drawable.brick0);
            lad11 = BitmapFactory.decodeResource(getResources(), R.drawable.brick0r);
            lad12 = BitmapFactory.decodeResource(getResources(), R.drawable.brickir);
            lad13 = BitmapFactory.decodeResource(getResources(), R.drawable.diamante);
            lad20 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov2);
            lad22 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov3);
            lad25 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov1);
            lad27 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov4);
            lad26 = BitmapFactory.decodeResource(getResources(), R.drawable.brickbilnk);
            lad24 = BitmapFactory.decodeResource(getResources(), R.drawable.brickinv);
            lad31 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov5);
            lad37 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov6);
            pw01 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmulti);
            pw02 = BitmapFactory.decodeResource(getResources(), R.drawable.pwsize);
            pw03 = BitmapFactory.decodeResource(getResources(), R.drawable.pwbarr);
            pw04 = BitmapFactory.decodeResource(getResources(), R.drawable.pwbonus);
            pw05 = BitmapFactory.decodeResource(getResources(), R.drawable.pwfire);
            pw06 = BitmapFactory.decodeResource(getResources(), R.drawable.pwlaser);
            pw07 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmagnet);
            pw08 = BitmapFactory.decodeResource(getResources(), R.drawable.pwlife);
            pw09 = BitmapFactory.decodeResource(getResources(), R.drawable.pwspeed);
            pw10 = BitmapFactory.decodeResource(getResources(), R.drawable.pwgravity);
            pw11 = BitmapFactory.decodeResource(getResources(), R.drawable.pwinvisibility);
            pw12 = BitmapFactory.decodeResource(getResources(), R.drawable.pwjoker);
            pw13 = BitmapFactory.decodeResource(getResources(), R.drawable.pwdeath);
            pw14 = BitmapFactory.decodeResource(getResources(), R.drawable.pwballsize);
            pw15 = BitmapFactory.decodeResource(getResources(), R.drawable.pwradio);
            pw16 = BitmapFactory.decodeResource(getResources(), R.drawable.pwfreeze);
            pw17 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmissile);
            x01 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider1);
            x02 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider2);
            x03 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider3);
            x04 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider4);
            x05 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider5);
            x06 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider6);
            x07 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider7);
            st1 = BitmapFactory.decodeResource(getResources(), R.drawable.st1);
            st2 = BitmapFactory.decodeResource(getResources(), R.drawable.st2);
            st3 = BitmapFactory.decodeResource(getResources(), R.drawable.st3);
            st4 = BitmapFactory.decodeResource(getResources(), R.drawable.st4);
            st5 = BitmapFactory.decodeResource(getResources(), R.drawable.st5);
            st6 = BitmapFactory.decodeResource(getResources(), R.drawable.st6);
            st7 = BitmapFactory.decodeResource(getResources(), R.drawable.st7);
            st8 = BitmapFactory.decodeResource(getResources(), R.drawable.st8);
            st9 = BitmapFactory.decodeResource(getResources(), R.drawable.st9);
            stm1 = BitmapFactory.decodeResource(getResources(), R.drawable.stm1);
            stm2 = BitmapFactory.decodeResource(getResources(), R.drawable.stm2);
            stm3 = BitmapFactory.decodeResource(getResources(), R.drawable.stm3);
            stm4 = BitmapFactory.decodeResource(getResources(), R.drawable.stm4);
            stm5 = BitmapFactory.decodeResource(getResources(), R.drawable.stm5);
            stm6 = BitmapFactory.decodeResource(getResources(), R.drawable.stm6);
            stm7 = BitmapFactory.decodeResource(getResources(), R.drawable.stm7);
            stm8 = BitmapFactory.decodeResource(getResources(), R.drawable.stm8);
            stm9 = BitmapFactory.decodeResource(getResources(), R.drawable.stm9);
            stm10 = BitmapFactory.decodeResource(getResources(), R.drawable.stm10);
            stm11 = BitmapFactory.decodeResource(getResources(), R.drawable.stm11);
            stm12 = BitmapFactory.decodeResource(getResources(), R.drawable.stm12);
            stm13 = BitmapFactory.decodeResource(getResources(), R.drawable.stm13);
            stm14 = BitmapFactory.decodeResource(getResources(), R.drawable.stm14);
            stm15 = BitmapFactory.decodeResource(getResources(), R.drawable.stm15);
            stm16 = BitmapFactory.decodeResource(getResources(), R.drawable.stm16);
            stm17 = BitmapFactory.decodeResource(getResources(), R.drawable.stm17);
            stm18 = BitmapFactory.decodeResource(getResources(), R.drawable.stm18);
            guardian1 = BitmapFactory.decodeResource(getResources(), R.drawable.guardian1);
            guardian2 = BitmapFactory.decodeResource(getResources(), R.drawable.guardian2);
            guardian3 = BitmapFactory.decodeResource(getResources(), R.drawable.guardian3);
            guardian1b = BitmapFactory.decodeResource(getResources(), R.drawable.guardian1b);
            guardian2b = BitmapFactory.decodeResource(getResources(), R.drawable.guardian2b);
            guardian3b = BitmapFactory.decodeResource(getResources(), R.drawable.guardian3b);
            guardian1c = BitmapFactory.decodeResource(getResources(), R.drawable.guardian1c);
            guardian2c = BitmapFactory.decodeResource(getResources(), R.drawable.guardian2c);
            guardian3c = BitmapFactory.decodeResource(getResources(), R.drawable.guardian3c);
            levelc = BitmapFactory.decodeResource(getResources(), R.drawable.levelcomplete2);
            alevelc = BitmapFactory.decodeResource(getResources(), R.drawable.allcompleted);
            gameo = BitmapFactory.decodeResource(getResources(), R.drawable.gameover);
            pause = BitmapFactory.decodeResource(getResources(), R.drawable.pausa);
            pausel = BitmapFactory.decodeResource(getResources(), R.drawable.pausalet);
            givemefive = BitmapFactory.decodeResource(getResources(), R.drawable.givemefive);

            spMarcador = new Rect(0, 0, 0, 0);
            spBola = new Rect[nBalls*2];
            spLadrillo = new Rect[nBricks*2];
            spExplosion = new Rect[nBricks*2];
            spExplosionM = new Rect[nMissiles];
            spExplosionG = new Rect[nGuardians];
            spBonus = new Rect[nBonus*2];
            spDisparo = new Rect[nLaser];
            spEstela = new Rect[nBalls][lEstela];
            spEstelaM = new Rect[nMissiles][lEstelaM];
            spGuardian = new Rect[nGuardians];
            spRaqueta = new Rect(0, 0, 0, 0);
            spParedL = new Rect(0, 0, 0, 0);
            spParedR = new Rect(0, 0, 0, 0);
            spPanel = new Rect(0, 0, 0, 0);
            spFondo = new Rect(0, 0, 0, 0);
            spBarrera = new Rect(0, 0, 0, 0);
            spBR = new Rect(0, 0, 0, 0);
            spBE = new Rect(0, 0, 0, 0);
            spBJ = new Rect(0, 0, 0, 0);
            spBRB = new Rect(0, 0, 0, 0);
            spBallRem = new Rect[10];

            // Keeps the display awake while the view is shown.
            this.setKeepScreenOn(true);

            paint = new Paint();
            paint1 = new Paint();
            paint2= new Paint();
            paint3= new Paint();
            paint4= new Paint();
            paint5= new Paint();
            paint6= new Paint();
            paint7= new Paint();
            paint8= new Paint();
            paint9= new Paint();
            paintA= new Paint();
            paintM= new Paint();
            paintW = new Paint();

            // Pools are filled to their full doubled length, so every index read by the game
            // refers to a real object, including brick[j + 1] at the last playable brick.
            for (int i = 0; i < (nBalls*2); i++) {
                ball[i] = new Sprite(1);
                spBola[i] = new Rect(0, 0, 10, 10);
            }

            // explo[i] pairs with brick[i]; colocaLadrillos places both in the same grid cell.
            for (int i = 0; i < (nBricks*2); i++) {
                brick[i] = new Sprite(1);
                explo[i] = new Sprite(1);
                spLadrillo[i] = new Rect(0, 0, 10, 10);
                spExplosion[i] = new Rect(0, 0, 10, 10);
            }

            for (int i = 0; i < (nBonus*2); i++) {
                bonus[i] = new Sprite(1);
                spBonus[i] = new Rect(0, 0, 10, 10);
            }

            for (int i = 0; i < nLaser; i++) {
                disparoL[i] = new Sprite(1);
                spDisparo[i] = new Rect(0, 0, 10, 10);
            }

            for (int i = 0; i < (nMissiles); i++) {
                disparoM[i] = new Sprite(1);
                exploM[i] = new Sprite(1);
                spExplosionM[i] = new Rect(0, 0, 10, 10);
            }

            // Missile trail rows line up with disparoM by index.
            for (int i = 0; i < (nMissiles); i++) {
                for (int n = 0; n < (lEstelaM); n++) {
                    estelaM[i][n] = new Sprite(1);
                    spEstelaM[i][n] = new Rect(0, 0, 10, 10);
                }
            }
            for (int i = 0; i < (nBalls); i++) {
                for (int n = 0; n < (lEstela); n++) {
                    estela[i][n] = new Sprite(1);
                    spEstela[i][n] = new Rect(0, 0, 10, 10);
                }
            }
            // Only the first nCarteles labels are created; indexes 12 to 14 of cartel stay null.
            for (int i = 0; i < (nCarteles); i++) {
                    paintC[i] = new Paint();
                    cartel[i] = new Cartel(1);
            }
            // Ten icon rects, enough for the nine-life cap, which shows at most eight icons.
            for (int i = 0; i < (10); i++) {
                spBallRem[i] = new Rect(0, 0, 10, 10);
            }
            for (int i = 0; i < nGuardians; i++) {
                guardian[i] = new Sprite(1);
                exploG[i] = new Sprite(1);
                spGuardian[i] = new Rect(0, 0, 10, 10);
                spExplosionG[i] = new Rect(0, 0, 10, 10);
            }

            // Two fonts are used. crysta serves the score line, the pause title and the joker
            // count; bnmachine serves the wait text and the bonus labels.
            paint.setTypeface(ResourcesCompat.getFont(context, R.font.crysta));
            paint7.setTypeface(ResourcesCompat.getFont(context, R.font.crysta));
            paint8.setTypeface(ResourcesCompat.getFont(context, R.font.crysta));
            paint9.setTypeface(ResourcesCompat.getFont(context, R.font.bnmachine));
            paintA.setTypeface(ResourcesCompat.getFont(context, R.font.bnmachine));

            // panFx is still 0 at this point, so these text sizes are 0 until iniciaJuego applies
            // them again with the measured scale.
            for (int i = 0; i < (nCarteles - 1); i++) {
                paintC[i].setTextSize((int) (21 * panFx));
                paintC[i].setTypeface(ResourcesCompat.getFont(context, R.font.bnmachine));

            }


        }

        @Override
        public void run(){

            // continua can already be false if onPause ran before the thread got here; then no
            // game starts and run simply returns. Exceptions during setup are swallowed.
            if (continua.get()) {
                try {

                    // iniciaJuego must run first, because it sets panFx, the limits and the sprite
                    // sizes that iniciaPartida and colocaLadrillos use to place bricks.
                    iniciaJuego();
                    iniciaPartida();

                }catch (Exception e){            }

                // Runs frames until the activity is destroyed, then releases the players and
                // bitmaps through termina.
                while(!isDestroyed()){

                    try {
                        // Any exception or AssertionError in a frame is dropped so the loop
                        // survives it. The finally block still requests a repaint and waits out
                        // the frame period.
                        gameDirector();
                    } catch (Exception | AssertionError e) {
                    } finally {
                        postInvalidate();
                        delay();
                    }

                    // While paused, this loop spins without calling delay. On each pass it
                    // reissues the sound calls, runs pauseControl and requests a repaint.
                    while (paused && !isDestroyed()) {

                        // Code 16 pauses the looping barrier sound, mpFloo2, while the game is
                        // paused.
                        if (barrier) {
                            zumbador(16);
                        }

                        // Codes 7 and 77 pause mpMUSIC1 and mpMUSIC2. Code 8 pauses the explosion
                        // sound, but it is only sent here when music is on.
                        if(music) {
                            zumbador(8);
                            zumbador(7);
                            zumbador(77);
                        }

                        if (!paused && barrier) {
                            zumbador(15);
                        }

                        try {
                            // Exceptions here are printed, not rethrown, so the pause loop keeps
                            // running.
                            pauseControl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        postInvalidate();

                    }
                }
                // Reached after the activity is destroyed; releases the resources and calls
                // finish.
                termina(1);
            }
        }

  public String getAndroidVersion() {
    String release = Build.VERSION.RELEASE;
    int sdkVersion = Build.VERSION.SDK_INT;
    return "Android SDK: " + sdkVersion + " (" + release + ")";
  }

  /**
   * Used by the resume button on the pause screen.
   */
  public int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent me) {
    // Events that are null or have an unknown source are consumed here and never reach the view.
    if (me == null || me.getSource() == InputDevice.SOURCE_UNKNOWN) {
      return true;
    } else {
      return super.dispatchTouchEvent(me);
    }
  }

  /**
   * Waits for the view to be measured, then lays everything out in pixels from a 320 by 480
   * reference: panFx = ancho / 320 and panFy = alto / 480, so a 1080 by 1920 screen gives 3.375
   * and 4. It sizes every pool, sets limits, paints and timers, turns saved settings into flags,
   * and clears all game state. It runs again on play again.
   */
  public void iniciaJuego() throws Exception {
    // Spins on the volatile width until onSizeChanged reports at least 200 px.
    while (ancho < 200)
      postInvalidate();
    // Code 1000 pauses seven effect players that may still be sounding from a previous game.
    zumbador(1000);
    empezamos = false;
    // Every horizontal size below is a multiple of panFx, and most vertical positions are
    // multiples of panFy.
    panFx = ancho / 320;
    panFy = alto / 480;
    // Text sizes scale with panFx; the score font, for example, is 27 * panFx, which is 91 px at
    // panFx 3.375.
    paint.setColor(Color.rgb(255, 145, 38));
    paint.setTextSize((int) (panFx * 27));
    paint1.setColor(Color.rgb(0, 0, 0));
    paint2.setColor(Color.rgb(255, 27, 27));
    paint3.setColor(Color.rgb(255, 179, 27));
    paint4.setColor(Color.rgb(255, 226, 27));
    paint5.setColor(Color.rgb(252, 255, 27));
    paint6.setColor(Color.rgb(249, 250, 191));
    paintM.setColor(Color.rgb(45, 45, 45));
    paint7.setTextAlign(Paint.Align.CENTER);
    paint7.setColor(Color.rgb(233, 17, 17));
    paint7.setTextSize((int) (panFx * 29));
    paint8.setColor(Color.rgb(233, 17, 17));
    paint8.setTextSize((int) (panFx * 16));
    paint9.setTextAlign(Paint.Align.CENTER);
    paint9.setColor(Color.rgb(233, 17, 17));
    paint9.setTextSize((int) (panFx * 50));
    paintA.setTextAlign(Paint.Align.CENTER);
    paintA.setColor(Color.rgb(233, 17, 17));
    paintA.setTextSize((int) (panFx * 25));
    // Reapplies the label sizes now that panFx is known.
    for (int i = 0; i < nCarteles - 1; i++) {
      paintC[i].setTextSize((int) (panFx * 21));
    }
    paintW.setColor(Color.rgb(216, 0, 198));
    paintW.setStyle(Paint.Style.STROKE);
    // 0-izq. pantalla, 1-der. pantalla, 2-sup. pantalla, 3-sup. zona de juego,
    // 4-inf. pantalla, 5-pared izq., 6-pared der.
    p[0] = 0;
    p[1] = (int) ancho;
    p[2] = 0;
    // Top of the play area, below the scoreboard, at 206/967 of the width. The int product is
    // divided as an int, so a 1080 px width gives 222480 / 967 = 230.
    p[3] = (int) (ancho * 206) / 967;
    p[4] = (int) alto;
    // Walls are 5 reference units thick on each side, and p[5] and p[6] are their inner faces.
    p[5] = (int) (panFx * 5);
    p[6] = (int) (ancho - panFx * 5);
    // The scoreboard spans the top down to p[3]. The walls run from p[3] to the bottom, and the
    // background fills the space between them.
    spMarcador.set(p[0], p[2], p[1], p[3]);
    spParedL.set(p[0], p[3], p[5], p[4]);
    spParedR.set(p[6], p[3], p[1], p[4]);
    spPanel.set(p[0], p[2], p[1], p[4]);
    spFondo.set(p[5], p[3], p[6], p[4]);
    // Barrier band from row 400 to row 408 of the reference height, across the full width.
    spBarrera.set(0, (int) (panFy * 400), (int) ancho,
        (int) (panFy * 408));
    // Pause-menu buttons at fixed reference positions; the boton_*_FROM_PAUSE methods hit-test
    // against these rects.
    spBR.set((int) (panFx * 74), (int) (panFy * 221),
        (int) (panFx * 250), (int) (panFy * 249));
    spBE.set((int) (panFx * 74), (int) (panFy * 260),
        (int) (panFx * 250), (int) (panFy * 289));
    spBJ.set((int) (panFx * 74), (int) (panFy * 301),
        (int) (panFx * 250), (int) (panFy * 329));
    spBRB.set((int) (panFx * 74), (int) (panFy * 340),
        (int) (panFx * 250), (int) (panFy * 369));
    // The paddle starts centred on row 390 of 480.
    raquet.setX(ancho / 2);
    raquet.setY(panFy * 390);
    // Both half-sizes scale with panFx, so the paddle keeps its shape whatever panFy is.
    raquet.setTam2X((int) (panFx * 40));
    raquet.setTam2Y((int) (panFx * 6));
    limBarr = (float) (raquet.getY() + (panFy * 10));
    bS1 = (int) (panFx * 5);
    bS2 = (int) (bS1 / 1.3);
    // All 64 balls start parked on the paddle and off; ball 0 is switched on below.
    for (int i = 0; i < nBalls * 2; i++) {
      ball[i].setTam2X(bS1);
      ball[i].setTam2Y(bS1);
      ball[i].setX(ancho / 2);
      // Places the ball so it just touches the paddle top: the paddle y minus both half-heights.
      ball[i].setY(raquet.getY() - (raquet.getTam2Y() + ball[i].getTam2Y()));
      ball[i].setTipo(0);
      ball[i].off();
    }
    // Ball 0 is the only ball on at the start.
    ball[0].on();
    ballRemX = panFx * 5;
    // Column pitch: the inner width split into ten columns with int division. At panFx 3.375,
    // (1063 - 16) / 10 gives 104 px.
    d10 = (p[6] - p[5]) / 10;
    // Centre of the first column; the first row sits a quarter column below the top of the play
    // area.
    inX = p[5] + (d10 / 2);
    inY = p[3] + (d10 / 4);
    velLad = panFx * 1.0f;
    for (int i = 0; i < nBricks; i++) {
      // Bricks fill their column, with half-width d10 / 2 and half-height d10 / 4; for d10 104
      // that gives half-sizes of 52 and 26.
      brick[i].setTam2X((int) (d10 / 2));
      brick[i].setTam2Y((int) (d10 / 4));
      brick[i].setVelY(panFx);
      brick[i].off();
      // Explosions span three times the brick width and four times its height, so the animation
      // spills over onto neighbouring bricks.
      explo[i].setTam2X((int) (d10 / 2) * 3);
      explo[i].setTam2Y((int) (d10 / 4) * 4);
      explo[i].off();
      exploInd[i] = 0;
    }
    // Row pitch equals the full brick height, so rows touch; it is 52 px in the example above.
    d3 = brick[0].getTam2Y() * 2;
    // A quarter of the brick width, 26 px in the example.
    mitLad = brick[0].getTam2X() / 2;
    yu = inY;
    // Fourteen rows below the first, the lower turning point of type 25 bricks.
    yd = inY + d3 * 14;
    for (int i = 0; i < nBonus; i++) {
      // Capsules are 3 reference units wider per side than a brick and as tall.
      bonus[i].setTam2X((int) (d10 / 2 + panFx * 3));
      bonus[i].setTam2Y((int) (d10 / 4));
      bonus[i].off();
    }
    for (int i = 0; i < nLaser; i++) {
      disparoL[i].setTam2X((int) (panFx * 3));
      disparoL[i].setTam2Y((int) (panFy * 10));
      disparoL[i].off();
    }
    // Missiles are small squares; their actual velocity is set at each launch in disparaMisiles.
    for (int i = 0; i < nMissiles; i++) {
      disparoM[i].setTam2X((int) (panFx * 3));
      disparoM[i].setTam2Y((int) (panFx * 3));
      disparoM[i].setVelY(panFx * 5);
      disparoM[i].off();
      exploM[i].setTam2X((int) (d10 / 2) * 3);
      exploM[i].setTam2Y((int) (d10 / 4) * 4);
      exploM[i].off();
      for (int j = 0; j < lEstelaM; j++) {
        estelaM[i][j].setTam2X((int) (panFx * 5));
        estelaM[i][j].setTam2Y((int) (panFx * 5));
        estelaM[i][j].off();
      }
    }
    // Trail segments exist only for balls 0 to nBalls - 1.
    for (int i = 0; i < nBalls; i++) {
      for (int j = 0; j < lEstela; j++) {
        estela[i][j].setTam2X((int) (panFx * 6));
        estela[i][j].setTam2Y((int) (panFx * 6));
        estela[i][j].off();
      }
    }
    for (int i = 0; i < 10; i++) {
      cartel[i].off();
    }
    for (int i = 0; i < nGuardians; i++) {
      // Guardians are half again as large as a brick in each direction.
      guardian[i].setTam2X((int) (brick[i].getTam2X() * 1.5f));
      guardian[i].setTam2Y((int) (brick[i].getTam2Y() * 1.5f));
      guardian[i].off();
      exploG[i].setTam2X((int) (d10 / 2) * 4);
      exploG[i].setTam2Y((int) (d10 / 4) * 5);
      exploG[i].off();
    }
    // A new game starts with one ball and three lives, with the ball waiting on the paddle.
    numBolas = 1;
    vidas = 3;
    colocando = false;
    ballInRaquet = true;
    // Paddle seek speed for colocaRaqueta: 7 reference units per frame.
    vCol = panFx * 7;
    vBon = panFx * 1.2f;
    // Limits for the paddle centre: the wall faces inset by the current half-width. They are
    // recomputed whenever the paddle size changes.
    lirL = p[5] + raquet.getTam2X();
    lirR = p[6] - raquet.getTam2X();
    // Ball limits, inset by ball 0's radius at this moment; ballSize does not change them.
    limL = p[5] + ball[0].getTam2X();
    limR = p[6] - ball[0].getTam2X();
    limU = p[3] + ball[0].getTam2X();
    // Bottom exit line, 20 reference units below the screen; balls and capsules past it are
    // removed.
    limD = alto + panFx * 20;
    limRaq = (float) raquet.getY() - raquet.getTam2Y() - ball[0].getTam2X();
    // The guardian limits use guardian 0's half-size, so all guardians share them.
    limGL = p[5] + guardian[0].getTam2X();
    limGR = p[6] - guardian[0].getTam2X();
    limGU = p[3] + guardian[0].getTam2Y();
    limGD = panFy * 300;
    // Intervals in nanoseconds: 18 ms per frame, 0.5 s between paddle samples and 1 s for the time
    // counter.
    intervalo2 = 18000000;
    intervalo3 = 500000000;
    intervalo_1s = 1000000000;
    colV = false;
    colH = false;
    gOver = false;
    lComplete = false;
    alComplete = false;
    exploPozo = false;
    death = false;
    cicloTotal = 0;
    cicloFase = 0;
    cicloFaseU = 0;
    tamRaq = 2;
    velBalls = 2;
    barrier = false;
    fire = false;
    size = false;
    magnet = false;
    ballSize = false;
    radio = false;
    todasLasFasesTerminadas = false;
    G = 1;
    // Moving-brick speeds scale with the width, like all horizontal motion.
    vlad1 = panFx;
    vlad2 = panFx * 2;
    ctIntervalo = 1;
    // Touch split line at reference row 300.
    limFinger = panFy * 300;
    // Laser growth, speed and acceleration per frame. When panFx is below 1, growth stays at 1 px
    // and acceleration at 0.2 px.
    if (panFx >= 1.) {
      tamDisp = (panFx * 1);
      velDisp = panFy * 3;
      aceDisp = panFy * 0.2f;
    } else {
      tamDisp = 1;
      velDisp = panFy * 3;
      aceDisp = 0.2f;
    }
    // Saved settings become flags, where 1 means on.
    if (fondo == 1)
      backGround = true;
    else
      backGround = false;
    if (musica == 1)
      music = true;
    else
      music = false;
    if (efectos == 1)
      fx = true;
    else
      fx = false;
    // The game resumes at the saved level, and the saved best score becomes the starting high
    // score.
    fase = nivel;
    hiscore = marcador;
    backGround = true;
    score = 0;
    playAgain = false;
    backToMenu = false;
    cicloTotal = 0;
    cicloFase = 0;
    cicloFaseU = 0;
    cicloFin = 0;
    cicloExit = 0;
    cicloBarrera = 0;
    cicloFuego = 0;
    cicloSpeed = 0;
    cicloLaser = 0;
    cicloBoton = 0;
    cicloSize = 0;
    cicloBallSize = 0;
    cicloGravity = 0;
    cicloInvisibility = 0;
    cicloMagnet = 0;
    cicloRadio = 0;
    cicloFreeze = 0;
    cicloMissile = 0;
    cicloExploPozo = 1;
    BR = false;
    BE = false;
    BJ = false;
    gOver = false;
    paused = false;

  }

        /**
         * Builds the current level's bricks, resets per-level state and power-up flags, and
         * centres the seek target. Only before the first game over does it start the level track
         * chosen by parity.
         */
        public void iniciaPartida() throws Exception {
            zumbador(1000);
            // colocaLadrillos reads fase, which iniciaJuego has already copied from nivel.
            colocaLadrillos(fase);
            faseTerminada = false;
            preLaunch = true;
            inGame = false;
            cicloFase = 0;
            numBonus = 0;
            // Restarts the half-second window for paddle sampling.
            startTime3 = System.nanoTime();
            numPartida++;
            barrier = false; invisibility = false; size = false;
            ballSize = false; laser = false; radio = false;
            fire = false; speed = false; magnet = false;
            gravity = false; freeze=false; missile=false;
            // Centre of the reference width, so the paddle seek target starts in the middle.
            fingerX = (int) (160 * panFx);
            if (music) {
                if (primeraRonda) {
                    if (fase % 2 == 0) { //si es PAR
                        if (!mpMUSIC1.isPlaying() && music) {
                            mpMUSIC1.seekTo(0);
                            mpMUSIC1.start();
                            mpMUSIC1.setLooping(true);
                        }
                    } else { // si es IMPAR
                        if (!mpMUSIC2.isPlaying() && music) {
                            mpMUSIC2.seekTo(0);
                            mpMUSIC2.start();
                            mpMUSIC2.setLooping(true);
                        }
                    }
                }
            }
        }

        /**
         * Puts every playable ball back on the paddle and off, then re-enables ball 0 as the only
         * ball. It also restores the normal paddle size and speed setting and clears the timed
         * power-ups, so losing a life ends them.
         */
        public void iniciaBola() throws Exception {
            for (int ba = 0; ba < nBalls; ba++) {
                ball[ba].setX(raquet.getX());
                ball[ba].setY(raquet.getY() - (raquet.getTam2Y() + ball[ba].getTam2Y()));
                // This vertical speed is never used before launch: balls move only once inGame is
                // set, and lanzaBola overwrites it.
                ball[ba].setVelY(velDisp);
                ball[ba].off();
                ball[ba].setTam2X(bS1);
                ball[ba].setTam2Y(bS1);
                // estado 1 marks a ball in play for multiplicaBolas; every other ball returns to 0
                // here, so it counts as a free slot.
                ball[ba].setEstado(0);
                ball[ba].setTipo(0);
                ball[ba].setPaso(1);
                ball[ba].setTA(1);
            }
            // The other balls stay off until a multiball bonus.
            ball[0].on();
            ball[0].setEstado(1);
            numBolas=1;
            // The paddle returns to its normal half-width, and its limits follow.
            raquet.setTam2X((int)(40*panFx));
            lirL = p[5] + raquet.getTam2X();
            lirR = p[6] - raquet.getTam2X();
            tamRaq=2;
            velBalls=2;
            cicloFase = 0;
            colocando=false;
            ballInRaquet = true;
            preLaunch = true;
            // Code 16 pauses the looping barrier sound.
            zumbador(16);
            fire=false; magnet=false; radio=false; laser=false; gravity=false;
            ballSize=false; invisibility=false; freeze=false; missile=false;
            cicloFuego=0; cicloLaser=0; cicloBarrera=0; cicloMagnet=0; cicloSpeed=0;
            cicloGravity=0; cicloInvisibility=0; cicloBallSize=0; cicloRadio=0;
            cicloFreeze =0; cicloMissile=0;
        }

        /**
         * Launches ball 0 up and to the right with the vector (1.8, -3.3) * panFy and fixes the
         * three speed levels from it. After the first game over, the level track is started here
         * instead of at level start.
         */
        public void lanzaBola() throws Exception {
            ball[0].setVelX(1.8 * panFy);
            ball[0].setVelY(-3.3 * panFy);
            ballInRaquet = false;
            preLaunch = false;
            inGame = true;
            // vel2 is the launch speed, about 3.76 * panFy; vel1 and vel3 are the slow and fast
            // levels.
            vel2 = polMod(ball[0].getVelX(), ball[0].getVelY());
            vel1 = 2.3 * panFy;
            vel3 = 5.3 * panFy;
            if (!primeraRonda) {
                if (music) {
                    if (fase % 2 == 0) {
                        if (!mpMUSIC1.isPlaying()) {
                            mpMUSIC1.seekTo(0);
                            mpMUSIC1.start();
                            mpMUSIC1.setLooping(true);
                        }
                    }else {
                        if (!mpMUSIC2.isPlaying()) {
                            mpMUSIC2.seekTo(0);
                            mpMUSIC2.start();
                            mpMUSIC2.setLooping(true);
                        }
                    }
                }
            }
        }

        /**
         * Releases a ball held by the magnet. tipo 0 lets vueloBolas move it again with the
         * velocity it got when it bounced off the paddle.
         */
        public void sueltaBola(int b) throws Exception {
            ballInRaquet = false;
            preLaunch = false;
            inGame = true;
            ball[b].setTipo(0);
        }

        /**
         * On finger-up with the magnet active, each held ball leaves with the launch vector. The 2
         * px lift puts it above limRaq, so the paddle test does not catch it again in the next
         * frame.
         */
        public void sueltaBolas() throws Exception {
            for (int b = 0; b < nBalls; b++) {
                // tipo 1 marks a ball held by the magnet.
                if (ball[b].getTipo() == 1) {
                    ball[b].setTipo(0);
                    ball[b].setVelX(1.8 * panFy);
                    ball[b].setVelY(-3.3 * panFy);
                    ball[b].setY(ball[b].getY() - 2);
                }
            }
        }

        /**
         * Splits every active ball into two with the same speed, at angles 0.3 rad either side of
         * the original. The new ball is marked estado 1 but left off during the loop, so it is not
         * split again; the final pass switches on every estado-1 ball and recounts. The launch
         * angle atan2(-3.3, 1.8), about -1.071, becomes -1.371 and -0.771.
         */
        public void multiplicaBolas() throws Exception {
            for (int a = 0; a < nBalls; a++) {
                if (ball[a].isActive()) {
                    // find a free slot for the split ball
                    int b = -1;
                    // The search starts at index 0 and skips active slots and those at estado 1; a
                    // lost ball goes back to estado 0, so a free slot below nBalls is always found.
                    do {
                        b++;
                    } while (ball[b].isActive() || ball[b].getEstado() == 1);
                    // Angle and magnitude of the original ball.
                    bF = polFas2(ball[a].getVelX(), ball[a].getVelY());
                    bM = polMod(ball[a].getVelX(), ball[a].getVelY());
                    bbF1 = bF - 0.3;
                    bbF2 = bF + 0.3;
                    ball[a].setVelX(rectX(bM, bbF1));
                    ball[a].setVelY(rectY(bM, bbF1));
                    ball[b].setVelX(rectX(bM, bbF2));
                    ball[b].setVelY(rectY(bM, bbF2));
                    ball[b].setX(ball[a].getX());
                    ball[b].setY(ball[a].getY());
                    // Both halves get estado 1, so the recount below switches them on.
                    ball[a].setEstado(1);
                    ball[b].setEstado(1);
                }
            }
            // Counts only balls 0 to nBalls - 1 with estado 1; a lost ball was set back to 0 in
            // gameDirector.
            numBolas = 0;
            for (int x = 0; x < nBalls; x++) {
                if (ball[x].getEstado() == 1) {
                    ball[x].on();
                    numBolas++;
                }
            }
        }

        /**
         * Clears particles, bricks, guardians and effects from the finished level, builds fase's
         * layout and drops the capsules. Only before the first game over does it start the level
         * track: code 6 for even levels, 66 for odd ones.
         */
        public void iniciaFase() throws Exception {
            limpiaEfectos();
            limpiaLadrillos();
            limpiaGuardianes();
            colocaLadrillos(fase);
            for (int bo = 0; bo < nBonus; bo++) {
                bonus[bo].off();
            }
            preLaunch = true;
            inGame = false;
            barrier = false; fire = false; magnet = false; laser = false;
            gravity = false; invisibility = false;
            cicloNivel=0;
            cicloFuego=0; cicloLaser=0; cicloBarrera=0; cicloMagnet=0;
            cicloSpeed=0; cicloGravity=0; cicloInvisibility=0;
            // In later rounds, music is left to lanzaBola.
            if (primeraRonda) {
                if (music) {
                    if (fase % 2 == 0) {
                        zumbador(6);
                    } else {
                        zumbador(66);
                    }
                }
            }
        }

        /**
         * Sets each guardian's hits and speed by type. TA is the bonus a guardian drops: 16 for
         * type -1, 13 for -2 and 10 for -3, which vueloBonus applies as freeze, death and gravity.
         * Unused slots have tipo 0 and only get estado 0.
         */
        public void iniciaGuardianes() throws Exception {
            for (int gu = 0; gu < nGuardians; gu++) {
                switch (guardian[gu].getTipo()) {
                    case -1:
                        guardian[gu].setHits(25);
                        guardian[gu].setTA(16);
                        guardian[gu].setVelX(panFx * 0.8f);
                        guardian[gu].setVelY(panFx * 0.5f);
                        break;
                    case -2:
                        guardian[gu].setHits(20);
                        guardian[gu].setTA(13);
                        guardian[gu].setVelX(panFx * 1.0f);
                        guardian[gu].setVelY(panFx * 0.55f);
                        break;
                    case -3:
                        guardian[gu].setHits(30);
                        guardian[gu].setTA(10);
                        guardian[gu].setVelX(panFx * 0.65f);
                        guardian[gu].setVelY(panFx * 0.35f);
                        break;
                }
                guardian[gu].setEstado(0);
            }
        }

        /**
         * Returns a bonus type for a new brick, or 0 for none. A draw from 0 to 99 must be at most
         * probability, so abonus 18 gives a bonus 19 times in 100; a second draw from 0 to 299
         * then indexes the table for fase's band. Levels outside 0 to 999 always get 0.
         */
        int asignaBonus(int probability) throws Exception {
            int bonusType = 0;
            Random aleatorio = new Random();
            // Math.abs of a remainder by 100 lies in 0 to 99; a new Random is created on each
            // call.
            int totalProbabilidad = Math.abs(aleatorio.nextInt() % 100);
            int bono = Math.abs(aleatorio.nextInt() % 300);
            if (totalProbabilidad <= probability) {
                if (fase >= 0 && fase < 100) {
                    bonusType = Bonus.tBonus1[bono];
                }
                if (fase >= 100 && fase < 200) {
                    bonusType = Bonus.tBonus2[bono];
                }
                if (fase >= 200 && fase < 400) {
                    bonusType = Bonus.tBonus3[bono];
                }
                if (fase >= 400 && fase < 600) {
                    bonusType = Bonus.tBonus4[bono];
                }
                if (fase >= 600 && fase < 850) {
                    bonusType = Bonus.tBonus5[bono];
                }
                if (fase >= 850 && fase < 1000) {
                    bonusType = Bonus.tBonus6[bono];
                }
            }
            return bonusType;
        }

        /**
         * Gives cantidad randomly chosen active bricks of types 1 to 11 or 13 the bonus estado.
         * Draws repeat until a match turns up, so the board must hold at least one such brick. The
         * same brick can be picked twice, which leaves fewer distinct bonuses.
         */
        public void añadeBonus(int cantidad, int estado) throws Exception {
            boolean ok = true;
            for (int a = 0; a < cantidad; a++) {
                // pick random active bricks until one of a suitable type is found
                while (ok) {
                    Random aleatorio = new Random();
                    // Only the first nBricks slots hold the layout.
                    int ladrillo = Math.abs(aleatorio.nextInt() % nBricks);
                    if (brick[ladrillo].isActive() && ((brick[ladrillo].getTipo() > 0
                            && brick[ladrillo].getTipo() < 12) || brick[ladrillo].getTipo() == 13)) {
                        brick[ladrillo].setEstado(estado);
                        ok = false;
                    }
                }
                ok = true;
            }
        }

        /**
         * Only when nivel equals maxNivel, certain levels get extra bonuses on random bricks.
         * estado 6 is the laser capsule and 12 the joker capsule, as vueloBonus applies them.
         */
        public void añadeBonusExtra() throws Exception {
            if (nivel==maxNivel) {
                switch (fase) {
                    case 0:
                        añadeBonus(1, 6);
                        break;
                    case 4:
                        añadeBonus(2, 12);
                        break;
                    case 55:
                        añadeBonus(1, 12);
                        break;
                    case 88:
                        añadeBonus(1, 12);
                        break;
                    case 112:
                        añadeBonus(2, 12);
                        break;
                    case 145:
                        añadeBonus(1, 12);
                        break;
                    case 178:
                        añadeBonus(2, 12);
                        break;
                    case 198:
                        añadeBonus(1, 12);
                        break;
                    case 224:
                        añadeBonus(1, 12);
                        break;
                    case 261:
                        añadeBonus(1, 12);
                        break;
                    case 298:
                        añadeBonus(2,12);
                        break;
                    case 341:
                        añadeBonus(1, 12);
                        break;
                    case 362:
                        añadeBonus(1, 12);
                        break;
                    case 403:
                        añadeBonus(1, 12);
                        break;
                    case 449:
                        añadeBonus(2, 12);
                        break;
                    case 475:
                        añadeBonus(1, 12);
                        break;
                    case 500:
                        añadeBonus(2, 12);
                        break;
                    case 501:
                        añadeBonus(1, 12);
                        break;
                    case 527:
                        añadeBonus(1, 12);
                        break;
                    case 589:
                        añadeBonus(2, 12);
                        break;
                    case 633:
                        añadeBonus(1, 12);
                        break;
                    case 670:
                        añadeBonus(1, 12);
                        break;
                    case 699:
                        añadeBonus(3, 12);
                        break;
                    case 784:
                        añadeBonus(1, 12);
                        break;
                    case 817:
                        añadeBonus(2, 12);
                        break;
                    case 866:
                        añadeBonus(1, 12);
                        break;
                    case 905:
                        añadeBonus(3, 12);
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Drops a capsule of type tipo at (x, y). The search begins at slot 1 and stops at the
         * first free slot or at nBonus - 1, so with ten slots it uses 1 to 9; if slot 9 is also
         * busy, no capsule drops. A tipo of 0 means no bonus and drops nothing.
         */
        public void lanzaBonus(int tipo, int x, int y) throws Exception {
            // find a free bonus slot
            int b = 0;
            do {
                b++;
            } while (bonus[b].isActive() && b < nBonus - 1);
            // The slot is used only if it is free and the type is positive.
            if (!bonus[b].isActive() && tipo > 0) {
                bonus[b].setTipo(tipo);
                bonus[b].setX(x);
                bonus[b].setY(y);
                bonus[b].on();
                if (tipo > 0) {
                    numBonus++;
                }
            }

        }

        /**
         * Moves falling capsules down by vBon, applies a capsule when it touches the paddle, and
         * removes capsules past limD. After any catch, every ball is rescaled to the speed
         * velBalls selects, keeping its direction, and the paddle width and limits follow tamRaq.
         */
        public void vueloBonus() throws Exception {
            int i;

            if (numBonus > 0) {

                for (i = 0; i < nBonus; i++) {
                    if (bonus[i].isActive()) {
                        bonus[i].setY(bonus[i].getY() + vBon);

                        // The capsule is switched off before its effect runs, so each capsule
                        // applies once.
                        if (bonus[i].Collide(raquet)) {
                            bonus[i].off();
                            numBonus--;

                            switch (bonus[i].getTipo()) {
                                case 1:
                                    // Multiball applies only while doubling stays within nBalls,
                                    // so with 17 or more balls it has no effect.
                                    if (numBolas * 2 <= nBalls) multiplicaBolas();
                                    break;

                                case 2:
                                    // From normal size, the paddle randomly shrinks or grows: a
                                    // draw above 50, which happens 49 times in 100, shrinks it,
                                    // and otherwise it grows. A second catch restores normal size.
                                    if (tamRaq != 1 && tamRaq != 3) {
                                        if (Math.abs(new Random().nextInt() % 100) > 50) tamRaq = 1;
                                        else tamRaq = 3;
                                        size = true;
                                    } else tamRaq = 2;

                                    break;
                                case 3:
                                    cicloBarrera = 0;
                                    // Code 13 plays mpFloo1 once, and code 15 loops mpFloo2 until
                                    // the barrier is paused or ends.
                                    barrier = true;
                                    zumbador(13);
                                    zumbador(15);
                                    break;
                                case 4:
                                    int random;
                                    // Score bonus: a draw under 2 gives 10000, a draw under 20
                                    // gives 2000, and anything else gives 1000, so the odds are 2,
                                    // 18 and 80 in 100.
                                    random = Math.abs(new Random().nextInt() % 100);
                                    int val = 1;
                                    if (random < 20) val = 2;
                                    if (random < 2) val = 3;
                                    switch (val) {

                                        case 1:

                                            score += 1000;
                                            break;
                                        case 2:

                                            score += 2000;
                                            break;

                                        case 3:
                                            score += 10000;
                                            break;
                                    }
                                    // The high score follows the score live.
                                    if (score >= hiscore) hiscore = score;

                                    // The label starts at the capsule's x but no further right
                                    // than 245 reference units, so its text fits on screen.
                                    if (bonus[i].getX() < panFx * 245) {
                                        cartel[indiceBonus].setX(bonus[i].getX());

                                    } else cartel[indiceBonus].setX(panFx * 245);
                                    cartel[indiceBonus].setY(bonus[i].getY());

                                    // Label types 1 to 3 match the +1.000, +2.000 and +10.000
                                    // texts in onDraw.
                                    cartel[indiceBonus].inicia(val);

                                    indiceBonus++;
                                    // Wraps after 9, so labels cycle through slots 0 to 9.
                                    if (indiceBonus > 9) indiceBonus = 0;
                                    break;
                                case 5:
                                    cicloFuego = 0;
                                    fire = true;
                                    zumbador(12);
                                    break;
                                case 6:
                                    cicloLaser = 0;
                                    laser = true;
                                    break;
                                case 7:
                                    cicloMagnet = 0;
                                    magnet = true;
                                    break;
                                    case 8:
                                    // Lives are capped at 9, which keeps the spare-ball icons
                                    // within spBallRem's ten rects.
                                    if(vidas<9)  vidas++;
                                    if (bonus[i].getX() < panFx * 245) {
                                        cartel[indiceBonus].setX(bonus[i].getX());

                                    } else cartel[indiceBonus].setX(panFx * 245);
                                    cartel[indiceBonus].setY(bonus[i].getY());

                                    cartel[indiceBonus].inicia(4);

                                    indiceBonus++;
                                    if (indiceBonus > 9) indiceBonus = 0;
                                    break;
                                case  9:
                                    speed=true;
                                    // As with size, from normal the speed goes randomly slow or
                                    // fast, and a second catch returns it to normal.
                                    if (velBalls != 1 && velBalls != 3) {
                                        if (Math.abs(new Random().nextInt() % 100) > 50) velBalls = 1;
                                        else velBalls = 3;
                                    } else velBalls = 2;

                                    break;
                                case 10:
                                    cicloGravity=0;
                                    // The gravity direction depends on the frame number's parity:
                                    // G of 1 pulls balls down the screen, and -1 pulls them up.
                                    if(cicloTotal%2==0) G=1;
                                    else G=-1;
                                    gravity=true;
                                    break;
                                case 11:
                                    cicloInvisibility=0;
                                    invisibility=true;
                                    break;
                                case 12:
                                    // jokers is static and saved by salvaDatos, so a joker caught
                                    // here outlives this game.
                                    jokers++;
                                    if (bonus[i].getX() < panFx * 245) {
                                        cartel[indiceBonus].setX(bonus[i].getX());

                                    } else cartel[indiceBonus].setX(panFx * 245);
                                    cartel[indiceBonus].setY(bonus[i].getY());

                                    cartel[indiceBonus].inicia(5);

                                    indiceBonus++;
                                    if (indiceBonus > 9) indiceBonus = 0;
                                    break;
                                case 13:
                                    if (bonus[i].getX() < panFx * 245) {
                                        cartel[indiceBonus].setX(bonus[i].getX());

                                    } else cartel[indiceBonus].setX(panFx * 245);
                                    cartel[indiceBonus].setY(bonus[i].getY());

                                    cartel[indiceBonus].inicia(6);
                                    // Label 6 shows DEATH; controlPowerUps saves and ends the
                                    // process 200 frames later.
                                    death=true;
                                    break;
                                case 14:
                                    cicloBallSize=0;
                                    ballSize=true;
                                    // Shrinks all playable balls; the wall limits keep their
                                    // original inset.
                                    for(int a=0;a<nBalls;a++){
                                        ball[a].setTam2X(bS2);
                                        ball[a].setTam2Y(bS2);
                                    }
                                    break;
                                case 15:
                                    // Forces the slow setting, so the rescale below slows every
                                    // ball to vel1 while radio lasts.
                                    velBalls=1;//velocidad pelotas
                                    cicloRadio=0;
                                    radio=true;
                                    break;
                                case 16:
                                    // Blocks finger dragging of the paddle until controlPowerUps
                                    // clears it after 150 frames.
                                    freeze=true;
                                    break;
                                case 17:
                                    cicloMissile=0;
                                    missile=true;
                                    break;
                                default:
                                    break;
                            }
                            // Rebuilds each velocity from its own angle and the magnitude velBalls
                            // selects; inactive balls are rescaled too.
                            for (int a = 0; a < nBalls; a++) {
                                fasA = polFas2(ball[a].getVelX(), ball[a].getVelY());
                                velA = polMod(ball[a].getVelX(), ball[a].getVelY());
                                switch (velBalls) {
                                    case 1:
                                        velA=vel1;
                                        break;
                                    case 2:
                                        velA=vel2;
                                        break;

                                    case 3:
                                        velA=vel3;
                                        break;
                                }
                                ball[a].setVelX(rectX(velA, fasA));
                                ball[a].setVelY(rectY(velA, fasA));
                            }
                                // The paddle width and its limits follow tamRaq after any catch,
                                // not only size catches.
                                switch (tamRaq) {
                                    case 1:
                                        raquet.setTam2X((int) (panFx * 25));
                                        break;
                                    case 2:
                                        raquet.setTam2X((int) (panFx * 40));
                                        break;
                                    case 3:
                                        raquet.setTam2X((int) (panFx * 60));
                                        break;
                                }
                                lirL = p[5] + raquet.getTam2X();
                                lirR = p[6] - raquet.getTam2X();
                        }
                        // Capsules that fall past limD are dropped and uncounted.
                        if (bonus[i].getY() > limD) {
                            bonus[i].off();
                            numBonus--;
                        }
                    }
                }
            }

        }

        /**
         * Moves the first nBonus labels up by vBon. Once a label's step passes 22 it fades by 2
         * alpha per frame, and it switches off at an alpha of 2 or less.
         */
        public void vueloCartelBonus() throws Exception {
            for (int i = 0; i < nBonus; i++) {
                if (cartel[i].isActive()) {
                    cartel[i].move();
                    cartel[i].setY(cartel[i].getY() - vBon);
                    if (cartel[i].getPaso() > 22) cartel[i].setAlpha(cartel[i].getAlpha() - 2);
                    if (cartel[i].getAlpha() <= 2) cartel[i].off();
                }
            }
        }

        /**
         * Sets type 0 as well as off, since the counting, bonus and drawing code reads tipo.
         */
        public void limpiaLadrillos() throws Exception {
            for (int i = 0; i < nBricks; i++) {
                brick[i].off();
                brick[i].setTipo(0);
            }
        }

        /**
         * nG is reset, so the guardian code stays idle until the next layout places guardians.
         */
        public void limpiaGuardianes() throws Exception {
            for (int i = 0; i < nGuardians; i++) {
                guardian[i].off();
                guardian[i].setTipo(0);

            }
            nG=0;
        }

        /**
         * Lays out level as 15 rows by 10 columns into brick indexes 0 to 149, row by row, so
         * index = row * 10 + column. Positive cells become bricks, and negative cells from level
         * 700 on become guardians. Each brick also gets its bonus, its points and a starting
         * offset if it moves. numLadrillos counts what must be destroyed to finish.
         */
        public void colocaLadrillos(int level) throws Exception {
            int m = 0;
            int g = 0;
            double x0;
            double y0;
            x0 = inX;
            y0 = inY;
            // The brick count and guardian total restart at zero for the new layout.
            numLadrillos = 0;
            nG = 0;

            // Each band of 50 levels reads its own table, offset so the band starts at index 0;
            // level 137, for example, reads Fases2 entry 37.
            for (int y = 0; y < 15; y++) {                      // 15 de altura
                for (int x = 0; x < 10; x++) {                  // 10 de anchura
                    brick[m].setX(x0);
                    brick[m].setY(y0);
                    explo[m].setX(x0);
                    explo[m].setY(y0);
                    // Construccion de nivel
                    if (level < 50) {   // Fases01
                        brick[m].setTipo(Fases.cuadro[level + 0][y][x]);
                        if (Fases.cuadro[level+0][y][x] > 0) brick[m].on();
                    }
                    if (level >= 50 && level < 100) {   // Fases1B
                        brick[m].setTipo(Fases1B.cuadro[level-50][y][x]);
                        if (Fases1B.cuadro[level-50][y][x] > 0) brick[m].on();
                    }
                    if (level >= 100 && level < 150) {   // Fases2
                        brick[m].setTipo(Fases2.cuadro[level-100][y][x]);
                        if (Fases2.cuadro[level-100][y][x] > 0) brick[m].on();
                    }
                    if (level >= 150 && level < 200) {   // Fases2B
                        brick[m].setTipo(Fases2B.cuadro[level-150][y][x]);
                        if (Fases2B.cuadro[level-150][y][x] > 0) brick[m].on();
                    }
                    if (level >= 200 && level < 250) {   // Fases3
                        brick[m].setTipo(Fases3.cuadro[level-200][y][x]);
                        if (Fases3.cuadro[level-200][y][x] > 0) brick[m].on();
                    }
                    if (level >= 250 && level < 300) {   // Fases3B
                        brick[m].setTipo(Fases3B.cuadro[level-250][y][x]);
                        if (Fases3B.cuadro[level-250][y][x] > 0) brick[m].on();
                    }
                    if (level >= 300 && level < 350) {   // Fases4
                        brick[m].setTipo(Fases4.cuadro[level-300][y][x]);
                        if (Fases4.cuadro[level-300][y][x] > 0) brick[m].on();
                    }
                    if (level >= 350 && level < 400) {   // Fases4B
                        brick[m].setTipo(Fases4B.cuadro[level-350][y][x]);
                        if (Fases4B.cuadro[level-350][y][x] > 0) brick[m].on();
                    }
                    if (level >= 400 && level < 450) {   // Fases5
                        brick[m].setTipo(Fases5.cuadro[level-400][y][x]);
                        if (Fases5.cuadro[level-400][y][x] > 0) brick[m].on();
                    }
                    if (level >= 450 && level < 500) {   // Fases5B
                        brick[m].setTipo(Fases5B.cuadro[level-450][y][x]);
                        if (Fases5B.cuadro[level-450][y][x] > 0) brick[m].on();
                    }
                    if (level >= 500 && level < 550) {   // Fases6
                        brick[m].setTipo(Fases6.cuadro[level-500][y][x]);
                        if (Fases6.cuadro[level-500][y][x] > 0) brick[m].on();
                    }
                    if (level >= 550 && level < 600) {   //Fases6B
                        brick[m].setTipo(Fases6B.cuadro[level-550][y][x]);
                        if (Fases6B.cuadro[level-550][y][x] > 0) brick[m].on();
                    }
                    if (level >= 600 && level < 650) {   // Fases 7
                        brick[m].setTipo(Fases7.cuadro[level-600][y][x]);
                        if (Fases7.cuadro[level-600][y][x] > 0) brick[m].on();
                    }
                    if (level >= 650 && level < 700) {   // Fases  7B
                        brick[m].setTipo(Fases7B.cuadro[level-650][y][x]);
                        if (Fases7B.cuadro[level-650][y][x] > 0) brick[m].on();
                    }
                    if (level >= 700 && level < 750) {   // Fases 8  con Guardian
                        brick[m].setTipo(Fases8.cuadro[level-700][y][x]);
                        if (Fases8.cuadro[level-700][y][x] > 0) brick[m].on();
                        // A negative cell puts the next guardian at that position, half a row
                        // higher, with a random shooting counter; the brick slot stays off but
                        // keeps the negative type.
                        if (Fases8.cuadro[level-700][y][x] < 0) {
                            guardian[g].on();
                            // A random start from 0 to 1998, so guardians begin at different
                            // points of their shooting cycle.
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases8.cuadro[level-700][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            // g walks the guardian slots in order, so the layout may hold at most
                            // nGuardians negative cells.
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 750 && level < 800) {   // Fases 8B   con Guardian
                        brick[m].setTipo(Fases8B.cuadro[level-750][y][x]);
                        if (Fases8B.cuadro[level-750][y][x] > 0) brick[m].on();
                        if (Fases8B.cuadro[level-750][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases8B.cuadro[level-750][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 800 && level < 850) {   // Fases 9   con Guardian
                        brick[m].setTipo(Fases9.cuadro[level-800][y][x]);
                        if (Fases9.cuadro[level-800][y][x] > 0) brick[m].on();
                        if (Fases9.cuadro[level-800][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases9.cuadro[level-800][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 850 && level < 900) {   // Fases 9B   con Guardian
                        brick[m].setTipo(Fases9B.cuadro[level-850][y][x]);
                        if (Fases9B.cuadro[level-850][y][x] > 0) brick[m].on();
                        if (Fases9B.cuadro[level-850][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases9B.cuadro[level-850][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 900 && level < 950) {   // Fases U   con Guardian
                        brick[m].setTipo(FasesU.cuadro[level-900][y][x]);
                        if (FasesU.cuadro[level-900][y][x] > 0) brick[m].on();
                        if (FasesU.cuadro[level-900][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(FasesU.cuadro[level-900][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 950 && level < 1000) {   // Fases UB   con Guardian
                        brick[m].setTipo(FasesUB.cuadro[level-950][y][x]);
                        if (FasesUB.cuadro[level-950][y][x] > 0) brick[m].on();
                        if (FasesUB.cuadro[level-950][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(FasesUB.cuadro[level-950][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    // Asignando Bonus
                    if (brick[m].getTipo() != 12 && brick[m].getTipo() != 0) {
                        // Every non-empty cell except type 12 draws a bonus, guardian cells
                        // included. Negative guardian cells also pass the counting test below, so
                        // each guardian adds one to numLadrillos, matching the decrement when a
                        // guardian is destroyed.
                        brick[m].setEstado(asignaBonus(abonus));
                    }

                    // conteo de ladrillos sin superladrillo
                    if (brick[m].getTipo() != 12 && brick[m].getTipo() != 0 && brick[m].getTipo() <20) numLadrillos++;

                    // Ladrillos en cascada
                    if (brick[m].getTipo() > 30 && brick[m].getTipo() <= 36) {
                        // Types 31 to 36 start one row up.
                        brick[m].setY(brick[m].getY() - d3);
                    }

                    // Ladrillo que se mueve hacia la izquierda
                    if (brick[m].getTipo() == 37 ) {
                        // Type 37 starts one column to the left, and vueloLadrillos then raises it
                        // toward the first row.
                        brick[m].setX(brick[m].getX() - d10);
                    }

                    // Ladrillo que se mueve hacia abajo.  Parte 13 veces d3 más arriba
                    if (brick[m].getTipo() == 38 ) {
                        brick[m].setX(brick[m].getX() + d10);
                        // Type 38 starts one column to the right and 13 rows up; vueloLadrillos
                        // then lowers it.
                        brick[m].setY(brick[m].getY() - d3 * 13);
                    }

                    // Ladrillo que se mueve hacia abajo.  Parte 5 veces d3 más arriba
                    if (brick[m].getTipo() == 39 ) {
                        brick[m].setX(brick[m].getX() + d10);
                        // Type 39 starts one column to the right and 5 rows up.
                        brick[m].setY(brick[m].getY() - d3 * 5);
                    }

                    // Types 1 to 9 are worth 5 times their number. Type 10 starts at 0 points and
                    // becomes type 11, worth 200, on its first ball hit.
                    switch (brick[m].getTipo())
                    {
                        case 1: brick[m].setPuntos( 5); break;
                        case 2: brick[m].setPuntos(10); break;
                        case 3: brick[m].setPuntos(15); break;
                        case 4: brick[m].setPuntos(20); break;
                        case 5: brick[m].setPuntos(25); break;
                        case 6: brick[m].setPuntos(30); break;
                        case 7: brick[m].setPuntos(35); break;
                        case 8: brick[m].setPuntos(40); break;
                        case 9: brick[m].setPuntos(45); break;
                        case 11: brick[m].setPuntos(200); break; // botella de ácido
                        case 13: brick[m].setPuntos(5000); break;
                        default: brick[m].setPuntos(0);
                    }

                    // m advances across all 150 cells, empty ones included, so each brick index
                    // stays tied to its grid position.
                    m++;
                    x0 = x0 + d10;
                }
                // Moves to the next row: back to the first column, one row pitch down.
                x0 = inX;
                y0 = y0 + d3;
            }
            // Runs after the layout, because the extra bonuses need active bricks and the guardian
            // stats need their types.
            añadeBonusExtra();
            iniciaGuardianes();
        }

        /**
         * Counts every active brick, unbreakable ones included, unlike numLadrillos.
         */
        int cuentaLadrillos(){
            int cantidad = 0;
            for (int b = 0; b < nBricks; b++)
            {
                if (brick[b].isActive()) cantidad++;
            }
            return cantidad;
        }

        /**
         * Revives the inactive brick slot nearest to (x, y) as type. The slot keeps its stored
         * position, so the brick appears there. md starts large enough that any free slot
         * qualifies; if none is free, b2 stays 0 and brick 0 is retyped.
         */
        public void sueltaLadrillo(final double x, final double y, final int type)
        {
            double d;
            double md = panFx * 10000;
            int b2 = 0;

            for (int b1 = 0; b1 < nBricks; b1++)
                if (!brick[b1].isActive())
                {
                    d = distancia(x, y, brick[b1].getX(), brick[b1].getY());
                    if (d < md)
                    {
                        md = d;
                        b2 = b1;
                    }
                }

            // Callers pass type 12, which is unbreakable and does not count toward numLadrillos.
            brick[b2].setTipo(type);
            brick[b2].on();
        }

        /**
         * Steps the paddle toward fingerX by vCol per frame until it is within 5 reference units,
         * then stops seeking. With vCol about 24 px and a threshold near 17 px, a finger 120 px
         * away takes 5 frames. The clamps keep the centre within lirL and lirR after any step.
         */
        public void colocaRaqueta()
        {
            if (Math.abs(fingerX - raquet.getX()) > panFx * 5) {
                if (fingerX < raquet.getX() && raquet.getX() > lirL) raquet.setX(raquet.getX() - vCol);
                if (fingerX > raquet.getX() && raquet.getX() < lirR) raquet.setX(raquet.getX() + vCol);
                // Before launch, the ball rides on the paddle.
                if (preLaunch) ball[0].setX(raquet.getX());
            } else colocando = false;

            // por si falla los límites
            if (raquet.getX() > lirR ) raquet.setX(lirR);
            if (raquet.getX() < lirL ) raquet.setX(lirL);
        }

        /**
         * Fires two missiles from the paddle's edges, 10 reference rows above it, heading straight
         * up at 4 * panFx per frame. paso restarts at 0, and controlPowerUps steers a missile only
         * once its paso exceeds 20. controlDisparo is shared with the lasers.
         */
        public void disparaMisiles()
        {
            zumbador(18);

            disparoM[controlDisparo].setX((int) raquet.getX() - raquet.getTam2X());
            disparoM[controlDisparo+1].setX((int) raquet.getX() + raquet.getTam2X());
            disparoM[controlDisparo].setY((int) raquet.getY() - panFy * 10);
            disparoM[controlDisparo+1].setY((int) raquet.getY() - panFy * 10);
            disparoM[controlDisparo].setVelX(0);
            disparoM[controlDisparo+1].setVelX(0);
            disparoM[controlDisparo].setVelY(panFx * -4);
            disparoM[controlDisparo+1].setVelY(panFx * -4);
            disparoM[controlDisparo].setPaso(0);
            disparoM[controlDisparo+1].setPaso(0);
            disparoM[controlDisparo].on();
            disparoM[controlDisparo+1].on();

            controlDisparo+=2;
            if (controlDisparo == nMissiles-2) controlDisparo = 0;

        }

        /**
         * For each live missile: records a trail point, moves it, detonates it at the top or side
         * limits, and tests it against bricks and guardians. A breakable brick is destroyed and
         * drops its bonus; an unbreakable one detonates the missile.
         */
        public void vueloMisiles() throws Exception {
            if (missile) {
                for (int i = 0; i < nMissiles; i++)   //Misiles
                {
                    if (disparoM[i].isActive()) {
                        disparoM[i].move();
                        //El TA recorre cíclicamente las posiciones de la estela
                        if (disparoM[i].getTA() > (lEstelaM - 1)) {
                            disparoM[i].setTA(1);
                        } else {
                            disparoM[i].setTA(disparoM[i].getTA() + 1);
                        }
                        estelaM[i][disparoM[i].getTA() - 1].setX(disparoM[i].getX());
                        estelaM[i][disparoM[i].getTA() - 1].setY(disparoM[i].getY());
                        estelaM[i][disparoM[i].getTA() - 1].setPaso(1);
                        estelaM[i][disparoM[i].getTA() - 1].on();

                        //Avance del misil
                        disparoM[i].setX(disparoM[i].getX() + disparoM[i].getVelX());
                        disparoM[i].setY(disparoM[i].getY() + disparoM[i].getVelY());

                        //Explota al llegar a los límites
                        if (disparoM[i].getY() <= limU || disparoM[i].getX() <= limL || disparoM[i].getX() >= limR) {
                            exploM[i].setX(disparoM[i].getX());
                            exploM[i].setY(disparoM[i].getY());
                            disparoM[i].off();
                            disparoM[i].setPaso(0);
                            exploM[i].on();
                        }

                        //Ladrillos afectados por los misiles, hay que tener cuenta el estado
                        for (int j = 0; j < nBricks; j++) {
                            if (disparoM[i].Collide(brick[j]) && disparoM[i].isActive() && brick[j].isActive()) {

                                // Points are added before the breakable test, so unbreakable hits
                                // add their value too, which is 0 for their types.
                                score += brick[j].getPuntos();
                                if (score >= hiscore) {
                                    hiscore = score;
                                }
                                if (!irrompible(j)) {
                                    lanzaBonus(brick[j].getEstado(), (int) brick[j].getX(), (int) brick[j].getY());
                                    zumbador(5);
                                    // The background flash starts only on even frame numbers, and
                                    // particles only on multiples of 5.
                                    if (cicloTotal % 2 == 0) {
                                        exploPozo = true;
                                    }

                                    // The missile is spent on the first breakable brick it hits.
                                    disparoM[i].off();
                                    brick[j].off();
                                    explo[j].on();
                                    if (cicloTotal % 5 == 0) {
                                        explotaP(j);
                                    }
                                    numLadrillos--;

                                    // A missile destroys type 10 outright and adds 200 on top of
                                    // its points.
                                    if (brick[j].getTipo() == 10) {
                                        score += 200;
                                    }
                                } else {
                                    exploM[i].setX(disparoM[i].getX());
                                    exploM[i].setY(disparoM[i].getY());
                                    disparoM[i].off();
                                    disparoM[i].setPaso(0);
                                    exploM[i].on();
                                }
                            }
                        }

                        //Guardianes afectados por los misiles
                        if (nG > 0) {
                            for (int j = 0; j < nGuardians; j++) {
                                if (disparoM[i].Collide(guardian[j]) && disparoM[i].isActive() && guardian[j].isActive()) {

                                    // Each hit lowers the guardian's hits; at zero it explodes and
                                    // scores by type: 30000 for -1, 50000 for -2 and 20000 for -3.
                                    guardian[j].resHits();
                                    exploM[i].setX(disparoM[i].getX());
                                    exploM[i].setY(disparoM[i].getY());
                                    disparoM[i].off();
                                    disparoM[i].setPaso(0);
                                    exploM[i].on();

                                    zumbador(5);
                                    if (cicloTotal % 2 == 0) {
                                        exploPozo = true;
                                    }

                                    if (guardian[j].getHits() <= 0) {
                                        numLadrillos--;
                                        exploG[j].setX(guardian[j].getX());
                                        exploG[j].setY(guardian[j].getY());
                                        guardian[j].off();
                                        zumbador(5);
                                        exploG[j].on();
                                        if (cicloTotal % 2 == 0) {
                                            exploPozo = true;
                                        }

                                        switch (guardian[j].getTipo()) {
                                            case -3:
                                                score += 20000;
                                                break;
                                            case -2:
                                                score += 50000;
                                                break;
                                            case -1:
                                                score += 30000;
                                                break;
                                        }
                                        if (score >= hiscore) {
                                            hiscore = score;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Fires a pair of lasers from the paddle's edges, 10 reference rows above it, at the
         * initial speed velDisp.
         */
        public void dispara() throws Exception {
            zumbador(17);
            disparoL[controlDisparo].setX((int) raquet.getX() - raquet.getTam2X());                 //Sale por el borde izquierdo
            disparoL[controlDisparo + 1].setX((int) raquet.getX() + raquet.getTam2X());             //Sale por el borde derecho
            disparoL[controlDisparo].setY((int) raquet.getY() - (10 * panFy));       //Sale por encima de la raqueta
            disparoL[controlDisparo + 1].setY((int) raquet.getY() - (10 * panFy));   //Sale por encima de la raqueta
            disparoL[controlDisparo].setVelY(velDisp);            //Velocidad inicial del disparo
            disparoL[controlDisparo + 1].setVelY(velDisp);        //Velocidad inicial del disparo
            disparoL[controlDisparo].setTam2Y((int) (10 * panFy));
            disparoL[controlDisparo + 1].setTam2Y((int) (10 * panFy));

            disparoL[controlDisparo].on();
            disparoL[controlDisparo + 1].on();

            // Moves to the next pair. The index is shared with missiles, so switching weapons
            // continues the same sequence.
            controlDisparo += 2;
            if (controlDisparo == nLaser - 2) {
                controlDisparo = 0;
            }
        }

        /**
         * Each laser speeds up by aceDisp and lengthens by tamDisp per frame, and is removed at
         * limU. A laser breaks the first breakable brick it touches and stops at an unbreakable
         * one; guardians lose one hit per laser.
         */
        public void vueloDisparos() throws Exception {
            if (laser) {
                for (int i = 0; i < nLaser; i++)//Disparos normales en vez de los láseres
                {
                    if (disparoL[i].isActive()) {
                        disparoL[i].setVelY(disparoL[i].getVelY() + aceDisp);
                        disparoL[i].setTam2Y((int) (disparoL[i].getTam2Y() + tamDisp));
                        disparoL[i].setY(disparoL[i].getY() - disparoL[i].getVelY());
                        if (disparoL[i].getY() <= limU) {
                            disparoL[i].off();
                        }

                        for (int j = 0; j < nBricks; j++) {
                            if (disparoL[i].Collide(brick[j]) && disparoL[i].isActive() && brick[j].isActive()) {
                                score += brick[j].getPuntos();
                                if (score >= hiscore) {
                                    hiscore = score;
                                }
                                if (!irrompible(j)) {
                                    lanzaBonus(brick[j].getEstado(), (int) brick[j].getX(), (int) brick[j].getY());
                                    zumbador(5);
                                    if (cicloTotal % 2 == 0) {
                                        exploPozo = true;
                                    }

                                    disparoL[i].off();
                                    brick[j].off();
                                    explo[j].on();
                                    if (cicloTotal % 5 == 0) {
                                        explotaP(j);
                                    }

                                    numLadrillos--;
                                    if (brick[j].getTipo() == 10) {
                                        score += 200;
                                    }
                                } else {
                                    disparoL[i].off();
                                }
                            }
                        }

                        //Guardianes afectados por los disparos
                        if (nG > 0) {
                            for (int j = 0; j < nGuardians; j++) {
                                if (disparoL[i].Collide(guardian[j]) && disparoL[i].isActive() && guardian[j].isActive()) {
                                    guardian[j].resHits();
                                    disparoL[i].off();
                                    if (guardian[j].getHits() <= 0) {
                                        numLadrillos--;
                                        exploG[j].setX(guardian[j].getX());
                                        exploG[j].setY(guardian[j].getY());
                                        guardian[j].off();
                                        zumbador(5);
                                        exploG[j].on();

                                        switch (guardian[j].getTipo()) {
                                            case -3:
                                                score += 20000;
                                                break;
                                            case -2:
                                                score += 50000;
                                                break;
                                            case -1:
                                                score += 30000;
                                                break;
                                        }
                                        if (score >= hiscore) {
                                            hiscore = score;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Unbreakable means type 12 or any type from 20 to 39, which covers every moving and
         * blinking brick.
         */
        boolean irrompible(int j) {
            if (brick[j].getTipo() == 12 || (brick[j].getTipo() >= 20 && brick[j].getTipo() < 40)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Movable types are 20 to 39 except 24 and 26; a ball hit reverses their vertical speed.
         */
        boolean movible(int j) {
            if ((brick[j].getTipo() >= 20 && brick[j].getTipo() < 40) && brick[j].getTipo() != 26 && brick[j].getTipo() != 24) {
                return true;
            } else {
                return false;
            }
        }

        //Conversión de rectangular a polar y viceversa
        public double rectX(double r, double fase) {
            return r * (java.lang.Math.cos(fase));
        }

        public double rectY(double r, double fase) {
            return r * (java.lang.Math.sin(fase));
        }

        /**
         * Speed from the velocity components.
         */
        public double polMod(double x, double y) {
            return java.lang.Math.sqrt((x * x) + (y * y));
        }

        public double polFas(double x, double y) {
            return java.lang.Math.atan(y / x);
        }

        /**
         * Angle in radians from -π to π, measured with y pointing down the screen, so negative
         * angles head up.
         */
        public double polFas2(double x, double y) {
            return java.lang.Math.atan2(y, x);
        }

        //Distancia entre dos puntos
        public double distancia(double x1, double y1, double x2, double y2) {
            return (java.lang.Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1))));
        }

        //Método para el control de las colisiones
        public void controlColisiones() throws Exception {
            for (int i = 0; i < nBalls; i++) {

                if (ball[i].isActive()) {
                    for (int j = 0; j < nBricks; j++) {

                        if (ball[i].Collide(brick[j]) && brick[j].isActive() && !ball[i].totalCollide(brick[j])) {

                            if (!fire) {
                                zumbador(2);
                            }

                            // Every hit scores the brick's points; unbreakable types are worth 0,
                            // so they add nothing.
                            score += brick[j].getPuntos();
                            if (score >= hiscore) {
                                hiscore = score;
                            }

                            //Los irrompibles y los de tipo 10 no reducen el número de ladrillos
                            if (!irrompible(j) && brick[j].getTipo() != 10) {
                                numLadrillos--;
                            }

                            // Bonuses come only from breakable bricks other than type 10. A type
                            // 10 brick keeps its estado and drops its bonus when it later breaks
                            // as type 11.
                            if (brick[j].getTipo() != 0 && brick[j].getTipo() != 10 && !irrompible(j))//Solo algunos tipos de ladrillo sueltan bonus
                            {
                                lanzaBonus(brick[j].getEstado(), (int) brick[j].getX(), (int) brick[j].getY());
                            }

                            // A ball with velX exactly 0 takes neither branch, so the brick does
                            // not deflect it.
                            if (ball[i].getVelX() > 0 && brick[j].isActive())//Hacia la derecha
                            {
                                // Without fire, every hit bounces the ball. With fire, the ball
                                // passes through breakable bricks, and only unbreakable and type
                                // 10 bricks deflect it; a movable brick hit on its side is
                                // reversed instead of the ball's x being restored.
                                if (!fire) {
                                    if (ball[i].getX() < brick[j].getX() - brick[j].getTam2X()) {
                                        ball[i].setX(lastX[i]);
                                        ball[i].setVelX(ball[i].getVelX() * -1);
                                    } else {
                                        ball[i].setY(lastY[i]);
                                        ball[i].setVelY(ball[i].getVelY() * -1);
                                    }
                                    //Para al final invertir la dirección del ladrillo
                                    if (movible(j)) {
                                        invierteDirLad(j);
                                    }
                                } else {
                                    if (irrompible(j) || brick[j].getTipo() == 10) {
                                        if (ball[i].getX() < brick[j].getX() - brick[j].getTam2X()) {
                                            if (movible(j)) {
                                                invierteDirLad(j);
                                            } else {
                                                ball[i].setX(lastX[i]);
                                            }
                                            ball[i].setVelX(ball[i].getVelX() * -1);
                                        } else {
                                            ball[i].setY(lastY[i]);
                                            ball[i].setVelY(ball[i].getVelY() * -1);
                                        }
                                    }
                                }
                            } else if (ball[i].getVelX() < 0 && brick[j].isActive())//Hacia la izquierda
                            {
                                if (!fire) {
                                    if (ball[i].getX() > brick[j].getX() + brick[j].getTam2X()) {
                                        // When a ball moving left is past a brick's right edge but
                                        // also touches the next brick, j + 1, it is at the seam
                                        // between neighbours, so it bounces vertically rather than
                                        // sideways.
                                        if (ball[i].Collide(brick[j + 1]) && brick[j + 1].isActive()) {
                                            ball[i].setY(lastY[i]);
                                            ball[i].setVelY(ball[i].getVelY() * -1);
                                        } else {
                                            ball[i].setX(lastX[i]);
                                            ball[i].setVelX(ball[i].getVelX() * -1);
                                        }
                                    } else {
                                        ball[i].setY(lastY[i]);
                                        ball[i].setVelY(ball[i].getVelY() * -1);
                                    }
                                    if (movible(j)) {
                                        invierteDirLad(j);
                                    }
                                } else {
                                    if (irrompible(j) || brick[j].getTipo() == 10) {
                                        if (ball[i].getX() > brick[j].getX() + brick[j].getTam2X()) {
                                            if (ball[i].Collide(brick[j + 1]) && brick[j + 1].isActive()) {
                                                ball[i].setY(lastY[i]);
                                                ball[i].setVelY(ball[i].getVelY() * -1);
                                            } else {
                                                if (movible(j)) {
                                                    invierteDirLad(j);
                                                } else {
                                                    ball[i].setX(lastX[i]);
                                                }
                                                ball[i].setVelX(ball[i].getVelX() * -1);
                                            }
                                        } else {
                                            ball[i].setY(lastY[i]);
                                            ball[i].setVelY(ball[i].getVelY() * -1);
                                        }
                                    }
                                }
                            }
                            // Breakable bricks break or turn into type 11; unbreakable ones feed
                            // the anti-loop counters.
                            if (!irrompible(j)) {
                                accionBloqueRompible(j);
                            } else {
                                accionBloqueIrrompible(i, j);
                            }
                        }
                    }
                }
            }

            colisionesConGuardianes();
        }

        /**
         * Counts the hit, then frees a ball lodged inside the brick by moving it one row down and
         * sending it down and to the right at launch speed. If the hit history shows a short or
         * long loop, the ball is turned by 0.08 or 0.16 rad and that history is reset.
         */
        public void accionBloqueIrrompible(int i, int j) throws Exception {
            ball[i].sumHits();
            if (ball[i].totalCollide(brick[j])) {
                // Two half-heights make one full row.
                ball[i].setY(ball[i].getY() + (brick[0].getTam2Y() * 2));//Para sacar la bola atascada fuera del bloque 'irrompible'
                ball[i].setVelX(panFy * 1.8);
                ball[i].setVelY(panFy * 3.3);
            }
            //Si la bola recorre muchos los mismos bloques irrompibles en poco tiempo, la desviamos para evitar un ciclo contínuo
            if (ball[i].posibleCicle()) {
                desviaBola(i);
                ball[i].resetHits();
            }
            //Si la bola recorre muchos los mismos bloques irrompibles (independientemente del tiempo), la desviamos para evitar un ciclo contínuo
            if (ball[i].posibleLongCicle()) {
                desviaBolaMax(i);
                ball[i].resetLongHits();
            }
        }

        /**
         * With fire, the broken brick also explodes, with sound, background flash and, on every
         * fifth frame, particles.
         */
        public void accionBloqueRompible(int j) throws Exception {
            //El tipo 10 no se rompe al primer golpe: pasa a tipo 11 y vale 200 puntos
            if (brick[j].getTipo() != 10) {
                brick[j].off();
                if (fire) {
                    zumbador(5);
                    exploPozo = true;
                    explo[j].on();
                    if (cicloTotal % 5 == 0) {
                        explotaP(j);
                    }
                }
            } else {
                brick[j].setTipo(11);
                brick[j].setPuntos(200);
            }
        }

        /**
         * Each frame a ball overlaps a guardian costs the guardian one hit. The bounce side is
         * chosen as for bricks, but without the neighbour check. A guardian brought to zero
         * explodes, scores by type and stops deflecting balls in that same frame.
         */
        public void colisionesConGuardianes() {
            for (int i = 0; i < nBalls; i++) {
                if (ball[i].isActive())//Puede que no sea necesario comprobar si está activa
                {
                    for (int j = 0; j < nGuardians; j++) {

                        if (ball[i].Collide(guardian[j]) && guardian[j].isActive()) {
                            zumbador(2);
                            guardian[j].resHits();
                            if (guardian[j].getHits() <= 0) {
                                numLadrillos--;
                                exploG[j].setX(guardian[j].getX());
                                exploG[j].setY(guardian[j].getY());
                                guardian[j].off();
                                zumbador(5);
                                exploG[j].on();

                                switch (guardian[j].getTipo()) {
                                    case -3:
                                        score += 20000;
                                        break;
                                    case -2:
                                        score += 50000;
                                        break;
                                    case -1:
                                        score += 30000;
                                        break;
                                }
                                if (score >= hiscore) {
                                    hiscore = score;
                                }
                            }
                            if (ball[i].getVelX() > 0 && guardian[j].isActive())//Hacia la derecha
                            {
                                if (ball[i].getX() < guardian[j].getX() - guardian[j].getTam2X()) {
                                    ball[i].setX(lastX[i]);
                                    ball[i].setVelX(ball[i].getVelX() * -1);
                                } else {
                                    ball[i].setY(lastY[i]);
                                    ball[i].setVelY(ball[i].getVelY() * -1);
                                }
                            } else if (ball[i].getVelX() < 0 && guardian[j].isActive())//Hacia la izquierda
                            {
                                if (ball[i].getX() > guardian[j].getX() + guardian[j].getTam2X()) {
                                    ball[i].setX(lastX[i]);
                                    ball[i].setVelX(ball[i].getVelX() * -1);
                                } else {
                                    ball[i].setY(lastY[i]);
                                    ball[i].setVelY(ball[i].getVelY() * -1);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Called from level 700 on. Keeps each live guardian's previous position so
         * vueloGuardianes can restore it on a bounce.
         */
        public void controlGuardianes() throws Exception {
            if (nG > 0) {
                for (int i = 0; i < nGuardians; i++) {
                    if (guardian[i].isActive()) {
                        guardian[i].setLastX(guardian[i].getX());
                        guardian[i].setLastY(guardian[i].getY());

                        vueloGuardianes(guardian[i]);
                        disparoGuardianes(guardian[i]);
                    }
                }
            }
        }

        /**
         * Moves the guardian and reverses a velocity component past any limit, then bounces it off
         * bricks with the same edge test balls use, including the neighbour check when it moves
         * left.
         */
        public void vueloGuardianes(Sprite guardian){
            guardian.setX(guardian.getX()+guardian.getVelX());
            guardian.setY(guardian.getY()+guardian.getVelY());
            //------------ rebote en los limites
            if (guardian.getX()>limGR){guardian.setVelX(-guardian.getVelX());}
            if (guardian.getX()<limGL){guardian.setVelX(-guardian.getVelX());}
            if (guardian.getY()>limGD){guardian.setVelY(-guardian.getVelY());}
            if (guardian.getY()<limGU){guardian.setVelY(-guardian.getVelY());}
            //------------ rebote con ladrillos
            for (int i = 0; i < nBricks; i++) {
                if (guardian.Collide(brick[i]) && brick[i].isActive()) {
                    if (guardian.getVelX() > 0 && brick[i].isActive()) {
                        if (guardian.getX() < brick[i].getX() - brick[i].getTam2X()) {
                            guardian.setX(guardian.getLastX()); guardian.setVelX(guardian.getVelX()*-1);
                        } else {
                            guardian.setY(guardian.getLastY()); guardian.setVelY(guardian.getVelY()*-1);
                        }
                    } else if (guardian.getVelX() < 0 && brick[i].isActive()) {
                        // rebote lateral solo si no toca tambien el ladrillo siguiente
                        if (guardian.getX() > brick[i].getX() + brick[i].getTam2X()
                                && !(guardian.Collide(brick[i+1]) && brick[i+1].isActive())) {
                            guardian.setX(guardian.getLastX()); guardian.setVelX(guardian.getVelX()*-1);
                        } else {
                            guardian.setY(guardian.getLastY()); guardian.setVelY(guardian.getVelY()*-1);
                        }
                    }
                }
            }
        }

        /**
         * puntos counts frames. Once it passes frecShoot and the paddle is within distShoot *
         * panFx, foto counts a volley. From a reset, foto values 0, 30 and 60 each drop the
         * guardian's bonus, so a volley drops up to three; past 80, both counters reset. A gravity
         * guardian forces G to 1, pulling balls down.
         */
        public void disparoGuardianes(Sprite guardian)throws Exception{
            guardian.setPuntos(guardian.getPuntos()+1);
            if (guardian.getPuntos()>frecShoot && Math.abs(raquet.getX()-guardian.getX()) < distShoot*panFx) {
                if (guardian.getFoto()%30==0) {
                    lanzaBonus(guardian.getTA(), (int)guardian.getX(), (int)guardian.getY());
                    if (guardian.getTA()==10){G=1;}
                }
                guardian.setFoto(guardian.getFoto()+1);
                if (guardian.getFoto()>80){guardian.setFoto(0); guardian.setPuntos(0);}
            }
        }

        /**
         * Advances explosion images on every fifth frame, each explosion ending after image 7.
         * Particles move every frame and gain 0.06 * panFy of downward speed. Brick explosions and
         * particles animate only while laser, fire or missile is active. A finished guardian
         * explosion lowers nG.
         */
        public void animaExplosiones() throws Exception {
            //------------------ cañon
            if (missile){ for (int i = 0; i < nMissiles; i++) {
                   // Seven images at one every fifth frame last 35 game frames.
                   if (cicloTotal % 5 == 0 && exploM[i].isActive()) {
                    exploM[i].move();
                       if (exploM[i].getPaso() > 6) {
                          exploM[i].setPaso(0);
                          exploM[i].off();
                       }
                   }
               }
            }
            //------------- laser, fuego
             if (laser||fire||missile) {
            for (int i = 0; i < nBricks; i++) {
            if (cicloTotal % 5 == 0 && explo[i].isActive()) {
              explo[i].move();
              if (explo[i].getPaso() > 6) {
                 explo[i].setPaso(0);
                 explo[i].off();
                             }
                         }
            }
            for (int i = 0; i < nBricks; i++) {
                    // A brick's particles live while its counter is above 0.
                    if (exploInd[i]>0) {
                    exploInd[i]=exploInd[i]+1;
                    for (int j=0; j<19; j++){
                    exploP[j][0][i]=exploP[j][0][i]+exploP[j][2][i];
                    exploP[j][1][i]=exploP[j][1][i]+exploP[j][3][i];
                    exploP[j][3][i]=exploP[j][3][i]+(panFy*0.06);
                    }
                    // After 200 frames, the particles are moved far off screen and the brick's
                    // counter returns to 0.
                    if (exploInd[i]>200){
                    for (int j=0; j<19; j++){
                    exploP[j][0][i]=10000;
                    exploP[j][1][i]=10000;
                    exploP[j][3][i]=10000;
                    }
                    exploInd[i]=0;
                                }
                         }
                }
             }
             if (nG>0) {
              for (int i = 0; i < nGuardians; i++){
              if (cicloTotal % 5 == 0 && exploG[i].isActive()) {
                exploG[i].move();
                if (exploG[i].getPaso() > 6) {
                    exploG[i].setPaso(0);
                    exploG[i].off();
                    if (nG>0){nG--;}
                   }
                 }
                }
              }
            }

        /**
         * Ages each ball trail segment by one frame; past lEstela it switches off and is ready for
         * reuse.
         */
        public void animaEstela()throws Exception{
            for(int i=0; i<nBalls; i++){
              for(int j=0; j<lEstela; j++){
                  estela[i][j].setPaso(estela[i][j].getPaso()+1);
                  if(estela[i][j].getPaso()> lEstela){
                   estela[i][j].setPaso(1);
                   estela[i][j].off();
                  }
              }
            }
        }

        public void animaEstelaMisiles()throws Exception{
            for(int i=0; i<nMissiles; i++){
                for(int j=0; j<lEstelaM; j++){
                    estelaM[i][j].setPaso(estelaM[i][j].getPaso()+1);
                    if(estelaM[i][j].getPaso()> lEstelaM){
                        estelaM[i][j].setPaso(1);
                        estelaM[i][j].off();
                    }
                }
            }
        }

        /**
         * Seeds 19 particles at the brick's centre with a random speed up to 2.4 * panFx and a
         * random angle up to 6.3 rad, just over a full turn, and starts the brick's counter at 1.
         */
        public void explotaP(int idx)throws Exception{
            double va, an, x, y, d1, d2;
            x=brick[idx].getX(); y=brick[idx].getY(); exploInd[idx]=1;
            for (int j=0; j<19; j++){
                va=Math.random()*2.4*panFx; an=Math.random()*6.3;
                d1=rectX(va,an);  d2=rectY(va,an);
                exploP[j][0][idx]=x;  exploP[j][1][idx]=y;
                exploP[j][2][idx]=d1; exploP[j][3][idx]=d2;
            }
        }

        /**
         * Stops every brick's particles at (-2, -2), releases magnet-held balls, and switches off
         * trails, lasers, missiles and all explosions; the power-up flags stay as they are.
         */
        public void limpiaEfectos()throws Exception{
         for (int j=0; j<nBricks; j++) {
             exploInd[j]=0;
             for (int i = 0; i < 19; i++) {
                // Parked just off the top-left corner, with zero velocity.
                exploP[i][0][j] = -2;  exploP[i][1][j] = -2;
                exploP[i][2][j] = rectX(0,0); exploP[i][3][j] = rectY(0,0);
             }
         }
            for (int i=0; i<nBalls; i++){
                // tipo 0 releases any ball the magnet was holding.
                ball[i].setTipo(0);
                for (int j=0; j<lEstela; j++){estela[i][j].setPaso(1); estela[i][j].off();}
            }
            for (int i=0; i<nLaser; i++){disparoL[i].off();}
            for (int i=0; i<nBricks; i++){explo[i].setPaso(0); explo[i].off();}
            for (int i=0; i<nMissiles; i++){exploM[i].setPaso(0); exploM[i].off();}
            for (int i=0; i<nMissiles; i++){
                disparoM[i].off();
                for (int j=0; j<lEstelaM; j++){estelaM[i][j].setPaso(1); estelaM[i][j].off();}
            }
        }

        /**
         * One frame of game logic, in order: counters and clocks, then movement and power-ups,
         * collisions, paddle speed and seek, lost balls and lives, and finally game over, play
         * again and level completion. The counters and clocks at the top advance even when paused
         * is set.
         */
        public void gameDirector()throws Exception{

            cicloTotal= cicloTotal+1;
            // cicloNivel stops during game over, which also freezes the drop timers of drifting
            // bricks.
            if(gOver==false){cicloNivel = cicloNivel+1;}
            // Adds one to time whenever at least a second has elapsed.
            if ((System.nanoTime() - startTimeAd) >= intervalo_1s) {
                time++;
                startTimeAd = System.nanoTime();
            }
            // Every half second, the paddle x is sampled for vRaq.
            if ((System.nanoTime() - startTime3) >= intervalo3) {
                startTime3 = System.nanoTime();
                lastPos=raquet.getX();
            }

            // Everything below runs only while not paused.
            if(paused==false) {
            //---------------------- mueve todo  ---------------------------------------------------------------
             vueloBolas();vueloDisparos(); vueloMisiles(); this.animaExplosiones();
             vueloLadrillos(); vueloBonus(); vueloCartelBonus(); controlPowerUps();
             // Collisions run after movement, so lastX and lastY hold each ball's position from
             // before this frame's move.
             controlColisiones();
             //----------------------------velocidad raqueta
             vRaq=(float)((raquet.getX() - lastPos)/panFx);
             //-----------------------pre-launch
             if (colocando) {
                 // Seeking continues until colocaRaqueta reaches the finger.
                 colocaRaqueta();
             }
             // While waiting to launch, ball 0 follows the paddle once seeking has finished and
             // the paddle is inside its limits.
             if (preLaunch && fingerX != 0) {
                 if (colocando == false) {
                 if (raquet.getX() > lirL && raquet.getX() < lirR) {
                  ball[0].setX(raquet.getX());
                   }
               }
             }

            //-------------control  bolas------------------------------------
            for (int i = 0; i < nBalls; i++) {
            // Each ball lost past limD also restarts the magnet, size and freeze timers.
            if (ball[i].isActive() && ball[i].getY()>limD) {
                ball[i].off(); ball[i].setEstado(0); numBolas = numBolas - 1; cicloMagnet=0; cicloSize=0; cicloFreeze=0;
                    }
                }
                // Losing the last ball costs a life. With lives left, effects are cleared and a
                // new ball is served; otherwise the game is over.
                if (numBolas == 0 && gOver == false) {
                    inGame = false; vidas = vidas - 1;
                    if (vidas > 0) {
                        this.limpiaEfectos();
                        iniciaBola();
                    }
                    if (vidas <= 0) {
                        gOver = true;
                    }
                }
            // During game over, primeraRonda drops, so music in later rounds starts at launch.
            if (gOver == true) {cicloFin=cicloFin+1; primeraRonda=false;
               if (backToMenu == true) {
                  cicloBack=cicloBack+1;
                    // After 5 frames, the score becomes the stored best only if it reached
                    // hiscore, and maxNivel can only rise.
                    if(cicloBack>5){
                    backToMenu=false;
                    if (score >= hiscore) {
                              marcador = score;
                     }
                     if (fase >= maxNivel) {
                         maxNivel = fase;
                     }
                    nivel=fase;
                    ViewActivity.salvaDatos(null);
                          if (music){zumbador(7); zumbador(77);  zumbador(1000);}
                    // termina(0) releases sounds and images and ends the process itself.
                    termina(0); System.exit(0);
                     }
                 }
            //------------- play again
            if(playAgain==true ){
                 // Play again saves first, so iniciaJuego restarts at the level where the game
                 // ended, with the saved best as the high score.
                 if(score>=hiscore){ marcador=score;}
                 if(fase>=maxNivel){ maxNivel=fase;}
                 nivel=fase;
                 ViewActivity.salvaDatos(null);
                        playAgain=false;
                        gOver=false;
                        iniciaJuego();
                        iniciaPartida();
                    }
                 } //if gover
                //------------nivel completo
                if (numLadrillos <= 0 && lComplete==false && alComplete==false) {
                    // With lastLevel at 999, clearing level 999 completes the whole set.
                    if (fase < lastLevel) { lComplete=true; }
                    if(fase >= lastLevel) { alComplete=true; }
                    inGame = false;
                    this.limpiaEfectos();
                        zumbador(7); zumbador(77); zumbador(1000);
                    }
                if (lComplete == true) {
                    // The rating prompt is offered at the listed levels only while aux02 is 0.
                    if(aux02==0){
                    if(fase==40 || fase==131 || fase==224 || fase==327 || fase==455 || fase==616 || fase==728 || fase==817
                    || fase==967 ){ fivestars=true;}
                    }
                    // VERSION 1 advances automatically after 130 frames; VERSION 2 waits for
                    // nextLevel from the button.
                    if (VERSION==1){
                       cicloFase=cicloFase+1;
                       zumbador(10);
                       if (cicloFase>130) {
                       cicloFase=0;
                       lComplete = false;
                       if (fase < lastLevel) {
                           fase = fase + 1;
                           if (fase >= maxNivel) { maxNivel = fase; }
                           nivel=fase;
                           ViewActivity.salvaDatos(null);
                           iniciaFase();
                           iniciaBola();
                       } else {
                            alComplete = true;
                          }
                             }
                        }
                    if (VERSION==2){
                    if(nextLevel){
                    nextLevel=false;
                    cicloFase=0;
                    lComplete = false;
                    // A "later" answer, stored as 2, is cleared on advancing, so the prompt can
                    // appear again at a later listed level.
                    if(aux02==2){aux02=0;}
                    // Advances only below lastLevel; otherwise the set is complete.
                    if (fase < lastLevel) {
                        fase = fase + 1;
                        if (fase >= maxNivel) { maxNivel = fase; }
                        nivel=fase;
                        ViewActivity.salvaDatos(null);
                        iniciaFase();
                        iniciaBola();
                        }else {alComplete = true;}
                        }
                    }

                }
                // After 200 frames the game wraps to level 0, with maxNivel set to lastLevel + 1,
                // which is 1000.
                if ( alComplete == true) {
                    cicloFaseU=cicloFaseU+1;
                    if( cicloFaseU>200){
                    cicloFaseU=0;
                    maxNivel = lastLevel + 1;
                     alComplete = false;
                     lComplete = false;
                     fase = 0;
                     iniciaFase();
                     iniciaBola();
                   }
                 }
             }//paused
            }

        /**
         * Advances each active power-up's frame counter and ends the power-up at its limit; at the
         * 18 ms frame period, 800 frames take at least 14.4 s. Alarm code 11 warns 100 frames
         * before the grown paddle, radio, magnet and gravity end. This method also drives
         * guardians, the background flash, the death exit and the blinking bricks.
         */
        public void controlPowerUps() throws Exception {
            if (size) {
                cicloSize++;
                // Only a grown paddle warns before returning to normal size.
                if (cicloSize == 700) if (tamRaq == 3) zumbador(11);
                if (cicloSize > 800) {
                    tamRaq = 2;
                    raquet.setTam2X((int) (40f * panFx));
                    lirL = p[5] + raquet.getTam2X();
                    lirR = p[6] - raquet.getTam2X();
                    cicloSize = 0;
                    size = false;
                }
            }
             if (ballSize) {
                 cicloBallSize++;
                 // ballSize lasts 1200 frames, after which each playable ball returns to bS1.
                 if (cicloBallSize > 1200) {
                     cicloBallSize = 0;
                     ballSize = false;
                     for (int i = 0; i < nBalls; i++) {
                         ball[i].setTam2X(bS1);
                         ball[i].setTam2Y(bS1);
                     }
                 }
             }
            if (radio) {
                cicloRadio++;
                // Radio steers every ball each frame, adding 0.05 rad to its angle when vRaq
                // exceeds 1.5 and subtracting 0.05 when it is below -1.5, keeping its speed.
                for (int i = 0; i < nBalls; i++) {
                    fasA = polFas2(ball[i].getVelX(), ball[i].getVelY());
                    velA = polMod(ball[i].getVelX(), ball[i].getVelY());
                    if (vRaq > 1.5f) fasA += 0.05f;
                    if (vRaq < -1.5f) fasA += -0.05f;
                    ball[i].setVelX(rectX(velA, fasA));
                    ball[i].setVelY(rectY(velA, fasA));
                }
                if (cicloRadio == 1100) zumbador(11);
                // When radio ends, every ball returns to vel2, keeping its direction.
                if (cicloRadio > 1200) {
                    for (int i = 0; i < nBalls; i++) {
                        fasA = polFas2(ball[i].getVelX(), ball[i].getVelY());
                        velA = vel2;
                        ball[i].setVelX(rectX(velA, fasA));
                        ball[i].setVelY(rectY(velA, fasA));
                    }
                    radio = false;
                }
            }
            if (barrier) {
                cicloBarrera++;
                // Code 14 plays mpFloo3 and code 16 pauses the barrier loop, 100 frames before the
                // barrier ends.
                if (cicloBarrera == limBar) { zumbador(14); zumbador(16); }
                if (cicloBarrera > 1200) {
                    cicloBarrera = 0;
                    barrier = false;
                }
            }
            if (fire) {
                cicloFuego++;
                animaEstela();
                // Fire lasts 3500 frames; when it ends, explosions and particles are cleared.
                if (cicloFuego > 3500) {
                    for (int i = 0; i < nBricks; i++) {
                        explo[i].off();
                        explo[i].setPaso(0);
                    }
                    limpiaEfectos();
                    cicloFuego = 0;
                    fire = false;
                }
            }
            if (speed) {
                cicloSpeed++;
                // Speed lasts 800 frames; then every ball returns to vel2 and velBalls to 2.
                if (cicloSpeed > 800) {
                    for (int i = 0; i < nBalls; i++) {
                        fasA = polFas2(ball[i].getVelX(), ball[i].getVelY());
                        velA = vel2;
                        ball[i].setVelX(rectX(velA, fasA));
                        ball[i].setVelY(rectY(velA, fasA));
                    }
                    cicloSpeed = 0;
                    velBalls = 2;
                    speed = false;
                }
            }
            if (laser) {
                cicloLaser++;
                // Fires a pair every 15 frames during the first 200 of the laser's 250 frames.
                if (cicloTotal % 15 == 0) {
                    if (cicloLaser < 200) dispara();
                }
                // After 250 frames, the lasers are switched off, shortened to 0 and moved back to
                // the paddle row.
                if (cicloLaser > 250) {
                    for (int i = 0; i < nLaser; i++) {
                        disparoL[i].off();
                        disparoL[i].setTam2Y(0);
                        disparoL[i].setY(raquet.getY());
                    }
                    limpiaEfectos();
                    cicloLaser = 0;
                    laser = false;
                }
            }
            if (magnet) {
                cicloMagnet++;
                if (cicloMagnet == 700) zumbador(11);
                if (cicloMagnet > 800) {
                    cicloMagnet = 0;
                    magnet = false;
                    for (int i = 0; i < nBalls; i++) {
                        // When the magnet ends, held balls are released with their stored
                        // velocity.
                        if (ball[i].getTipo() == 1) sueltaBola(i);
                    }
                }
            }
            if (gravity) {
                cicloGravity++;
                if (cicloGravity == 700) zumbador(11);
                if (cicloGravity > 800) {
                    for (int i = 0; i < nBalls; i++) {
                        fasA = polFas2(ball[i].getVelX(), ball[i].getVelY());
                        velA = vel2;
                        ball[i].setVelX(rectX(velA, fasA));
                        ball[i].setVelY(rectY(velA, fasA));
                    }
                    cicloGravity = 0;
                    gravity = false;
                }
            }
            if (invisibility) {
                cicloInvisibility++;
                // Invisibility lasts 1500 frames.
                if (cicloInvisibility > 1500) {
                    cicloInvisibility = 0;
                    invisibility = false;
                }
            }
            if (freeze) {
                cicloFreeze++;
                if (cicloFreeze > 150) {
                    cicloFreeze = 0;
                    freeze = false;
                }
            }
            if (missile) {
                cicloMissile++;
                animaEstelaMisiles();
                // Fires a pair every 40 frames. The effect ends after frame 500, so volleys fire
                // at frames 40 to 480.
                if (cicloMissile % 40 == 0) {
                    if (cicloMissile < 600) disparaMisiles();
                }
                // When it ends, any missile still flying is switched off.
                if (cicloMissile > 500) {
                    for (int i = 0; i < nMissiles; i++) disparoM[i].off();
                    cicloMissile = 0;
                    missile = false;
                }
                else { //giro de misiles segun la velocidad de la raqueta
                    // Once a missile has passed step 20, a fast-moving paddle turns it by 0.035
                    // rad per frame: its angle rises for vRaq above 1.5 and falls below -1.5.
                    for (int i = 0; i < nMissiles; i++) {
                        fasA = polFas2(disparoM[i].getVelX(), disparoM[i].getVelY());
                        velA = polMod(disparoM[i].getVelX(), disparoM[i].getVelY());
                        if (disparoM[i].getPaso() > 20) {
                            if (vRaq > 1.5f) fasA += 0.035f;
                            if (vRaq < -1.5f) fasA += -0.035f;
                        }
                        disparoM[i].setVelX(rectX(velA, fasA));
                        disparoM[i].setVelY(rectY(velA, fasA));
                    }
                }
            }
            //------JEFE
            if (fase > 699) {
                // Guardians act only from level 700 on.
                controlGuardianes();
            }
            // The flash advances one image every third frame, so four images last about 12 frames.
            if (cicloTotal % 3 == 0) {
                if (exploPozo) {
                    cicloExploPozo++;
                    if (cicloExploPozo > 4) {
                        cicloExploPozo = 1;
                        exploPozo = false;
                    }
                }
            }

            // 200 frames after the death bonus, the score and level are saved and the process
            // ends.
            if (death) {
                cicloMuerte++;
                if (cicloMuerte > 200) {
                    if (score >= hiscore) marcador = score;
                    if (fase >= maxNivel) maxNivel = fase;
                    nivel = fase;
                    salvaDatos(null);
                    System.exit(0);
                }
            }
            //ladrillos intermitentes: solo reaparecen si ninguna bola los ocupa
            if (cicloTotal % frecLadBlink == 0) {
                // A blinking brick that is on switches off. One that is off switches back on only
                // if no ball overlaps it; once any ball does, block stays false.
                for (int i = 0; i < nBricks; i++) {
                    if (brick[i].getTipo() == 26) {
                        if (brick[i].isActive()) brick[i].off();
                        else {
                            boolean block = true;
                            for (int j = 0; j < nBalls; j++) {
                                if (!block || brick[i].Collide(ball[j])) block = false;
                            }
                            if (block) brick[i].on();
                        }
                    }
                }
            }
        }
        /**
         * Acts on the pause-screen flags; it is called from run's pause loop. BR and BRB wait
         * until cicloBoton exceeds 400 passes. BRB puts each active ball at the paddle's x on row
         * 400, moving down at 3.7 * panFy. BJ spends a joker and clears the level by setting
         * numLadrillos to 0. While a joker waits for confirmation, the joker button blinks.
         */
        public void pauseControl() {
            if (BR || BE || BRB) {
                cicloBoton++;
                // Button actions wait for 400 passes of the pause loop.
                if (cicloBoton > 400) {
                    if (BRB) {
                        for (int i = 0; i < nBalls; i++) {
                            if (ball[i].isActive()) {
                                ball[i].setX(raquet.getX()); ball[i].setY(400 * panFy); ball[i].setVelY(3.7 * panFy);
                            }
                        }
                        paused = false;
                        BR=false;
                        BE=false;
                        BRB=false;
                        cicloBoton=0;
                    }
                    if (BR) {
                        paused = false;
                        BR = false;
                        BE = false;
                        cicloBoton = 0;
                        if(music) {
                            // Restarts the track matching the level's parity.
                            if (mpMUSIC1 != null && !mpMUSIC1.isPlaying() && music && fase % 2 == 0) {
                                mpMUSIC1.start(); mpMUSIC1.setLooping(true);
                            }
                            if (mpMUSIC2 != null && !mpMUSIC2.isPlaying() && music && fase % 2 != 0) {
                                mpMUSIC2.start(); mpMUSIC2.setLooping(true);
                            }
                        }
                    }
                    if (BE) {
                        if (score >= hiscore) marcador = score;
                        if (fase >= maxNivel) { maxNivel = fase; }
                        nivel = fase;
                        if (fase != 4 && fase != 55 && fase != 198 && fase != 261 && fase != 341) {
                        }
                        if (score >= hiscore) { marcador = score; }
                        if (fase >= maxNivel) { maxNivel = fase; }
                        salvaDatos(null);
                        pausa(5);
                        if (cicloBoton > 100) {
                            zumbador(7); zumbador(77); zumbador(1000);
                            fx=false;
                            continua.set(false);
                            continuar = false;
                            termina(0);
                            System.exit(0);
                        }
                    }
                }
            }
            // Setting numLadrillos to 0 lets gameDirector complete the level on its next frame.
            if(BJ){
                numLadrillos=0; //dispara nivel completado
                jokers--;
                BJ=false;
                preJoker=false;
                paused=false;
            }
            if(preJoker) {
                // Toggles when cicloTotal is a multiple of 3000. cicloTotal does not change during
                // the pause, so at such a value it toggles on every pass.
                if (cicloTotal % 3000 == 0) blink = !blink;
            }
        }

		/**
		 * Moves the special bricks each frame. Types 20 to 23 scroll sideways, 25 bounces between
		 * yu and yd, 27 follows a ball below it, 31 to 36 drift sideways, 37 rises, and 38 and 39
		 * sink. Types 31 and above drop an unbreakable brick into the nearest free slot every 858,
		 * 1546 or 2577 frames of cicloNivel.
		 */
		public void vueloLadrillos() throws Exception {
			// Nothing moves here below level 100 or during game over.
			if (fase > 99 && !gOver) {

				for (int i = 0; i < nBricks; i++) {
					if (brick[i].isActive() == true
							&& brick[i].getTipo() > 19) {
						if (brick[i].getTipo() == 20) {
							brick[i].setX(brick[i].getX() + vlad2);
							// A brick that leaves one side by more than 50 reference units
							// re-enters at the other side.
							if (brick[i].getX() < -50 * panFx
									&& vlad2 < 0) {
								brick[i].setX(ancho + 50 * panFx);
							}
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad2 > 0) {
								brick[i].setX(-50 * panFx);
							}
						}
						if (brick[i].getTipo() == 21) {
							brick[i].setX(brick[i].getX() - vlad2);
							if (brick[i].getX() < -50 * panFx
									&& vlad2 > 0) {
								brick[i].setX(ancho + 50 * panFx);
							}
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad2 < 0) {
								brick[i].setX(-50 * panFx);
							}
						}
						if (brick[i].getTipo() == 22) {
							brick[i].setX(brick[i].getX() + vlad1);
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad1 > 0) {
								brick[i].setX(-50 * panFx);
							}
							if (brick[i].getX() < -50 * panFx
									&& vlad1 < 0) {
								brick[i].setX(ancho + 50);
							}
						}
						if (brick[i].getTipo() == 23) {
							brick[i].setX(brick[i].getX() - vlad1);
							if (brick[i].getX() < -50 * panFx
									&& vlad1 > 0) {
								brick[i].setX(ancho + 50);
							}
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad1 < 0) {
								brick[i].setX(-50 * panFx);
							}
						}
						if (brick[i].getTipo() == 25) {
							// Type 25 moves by its own velY, which iniciaJuego set to panFx per
							// frame, and reverses at yu and yd. It is set one pixel inside the
							// limit so it is not caught there again.
							brick[i].setY(brick[i].getY() + brick[i].getVelY());
							if (brick[i].getY() <= yu) {
								brick[i].setY(yu + 1);
								brick[i].setVelY(-brick[i].getVelY());
							}
							if (brick[i].getY() >= yd) {
								brick[i].setY(yd - 1);
								brick[i].setVelY(-brick[i].getVelY());
							}
						}

						if (brick[i].getTipo() == 27
								&& hayBolasAbajo(brick[i].getY() + mitLad) == true) {
							// The brick shifts 2.5 * panFx toward the ball locate picks, once that
							// ball is more than mitLad off its centre.
							if (ball[locate(brick[i].getX(),
									brick[i].getY())].getX() > brick[i]
									.getX() + mitLad)
								brick[i].setX(brick[i].getX() + panFx * 2.5f);
							if (ball[locate(brick[i].getX(),
									brick[i].getY())].getX() < brick[i]
									.getX() - mitLad)
								brick[i].setX(brick[i].getX() - panFx * 2.5f);
						}
						// Drifts right until it reaches the tenth column's centre; types 32, 34
						// and 36 drift left back to the first column's centre.
						if (brick[i].getTipo() == 31
								&& brick[i].getX() < d10 * 9
								+ inX) {
							brick[i].setX(brick[i].getX() + panFx * .02f);
							// Every 1546 frames of cicloNivel. At 0.02 * panFx per frame, a 104 px
							// column at panFx 3.375 takes about 1540 frames to cross.
							if (cicloNivel % 1546 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 32
								&& brick[i].getX() > inX) {
							brick[i].setX(brick[i].getX() - panFx * .02f);
							if (cicloNivel % 1546 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 33
								&& brick[i].getX() < d10 * 9
								+ inX) {
							brick[i].setX(brick[i].getX() + panFx * .012f);
							if (cicloNivel % 2577 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 34
								&& brick[i].getX() > inX) {
							brick[i].setX(brick[i].getX() - panFx * .012f);
							if (cicloNivel % 2577 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 35
								&& brick[i].getX() < d10 * 9
								+ inX) {
							brick[i].setX(brick[i].getX() + panFx * .036f);
							if (cicloNivel % 858 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 36
								&& brick[i].getX() > inX) {
							brick[i].setX(brick[i].getX() - panFx * .036f);
							if (cicloNivel % 858 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 37) {
							if (brick[i].getY() > inY) {
								brick[i].setY(brick[i].getY() - panFx * .018f);
								if (cicloNivel % 858 == 0) {
									sueltaLadrillo(brick[i].getX(),
											brick[i].getY(), 12);
								}
							}
							else {
								// At the top, each type 37 brick subtracts one from cicloNivel,
								// cancelling that frame's increment; with one such brick, the drop
								// timers stop advancing.
								cicloNivel--;
							}
						}
						// Sinks until it is 13 rows below the first row.
						if ((brick[i].getTipo() == 38 || brick[i].getTipo() == 39)
								&& brick[i].getY() < d3 * 13
								+ inY) {
							brick[i].setY(brick[i].getY() + panFx * .018f);
							if (cicloNivel % 858 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
					}
				}
			}
		}

		/**
		 * Flips only the vertical speed, which vueloLadrillos applies to type 25.
		 */
		public void invierteDirLad(int i) {

			brick[i].setVelY(-brick[i].getVelY());

		}

		/**
		 * Picks the ball that a type 27 brick follows, considering only active balls more than
		 * mitLad below y. It prefers the rising ball nearest to (x, y), then the falling ball
		 * nearest the paddle, and otherwise returns ball 0. The value 1000 marks none found.
		 */
		int locate(double x, double y) throws Exception {
			int smallU = 1000, smallD = 1000;
			double disU = panFx * 1000, disD = panFx * 1000;

			for (int i = 0; i < nBalls; i++) {

				if (ball[i].isActive()) {
					if (ball[i].getY() > y + mitLad)
						if (distancia(ball[i].getX(), ball[i].getY(), x, y) < disU
								&& ball[i].getVelY() < 0) {
							smallU = i;
							disU = distancia(ball[i].getX(), ball[i].getY(), x, y);
						}
					if (ball[i].getY() > y + mitLad)
						if (distancia(ball[i].getX(), ball[i].getY(),
								raquet.getX(), raquet.getY()) < disD
								&& ball[i].getVelY() > 0) {
							smallD = i;
							disD = distancia(ball[i].getX(), ball[i].getY(), raquet.getX(), raquet.getY());
						}
				}
			}
			if (smallU < 1000)
				return smallU;// a rising ball below y first, then a falling one, else ball 0
			if (smallD < 1000)
				return smallD;
			else
				return 0;
		}

		/**
		 * Returns the first active ball's index, or nBalls when none of the first nBalls is
		 * active. The test reads ball[i] before checking the bound, and that read stays inside the
		 * doubled pool.
		 */
		int bolaActiva() throws Exception {
			int i = 0;
			while (ball[i].isActive() == false && i < nBalls)
				i++;
			return i;// first active ball
		}

		/**
		 * Skips balls that are inactive and whose y + mitLad lies below y, returning the first
		 * index where that stops.
		 */
		int bolaAbajo(double y) throws Exception {
			int i = 0;
			while (ball[i].isActive() == false && i < nBalls
					&& ball[i].getY() + mitLad > y)
				i++;
			return i;
		}

		/**
		 * True if any active ball's y + mitLad lies below y; once SN turns true, it stays true for
		 * the remaining balls.
		 */
		boolean hayBolasAbajo(double y) throws Exception {
			boolean SN = false;
			for (int i = 0; i < nBalls; i++) {
				if (SN == false
						&& (ball[i].isActive() == false || !(ball[i].getY()
								+ mitLad > y)))
					SN = false;
				else
					SN = true;
			}
			return SN;// true if any active ball lies under y
		}

		/**
		 * Moves each active ball one frame and bounces it off the walls, the top, the barrier and
		 * the paddle. lastX and lastY are saved first so controlColisiones can restore them. A
		 * magnet-held ball (tipo 1) rides at its stored offset from the paddle instead of moving.
		 * Gravity adds 0.045 * panFx * G to the vertical speed each frame.
		 */
		public void vueloBolas() throws Exception {
			if (inGame) {
				for (int i = 0; i < nBalls; i++) {
					if (ball[i].isActive() == true) {
						// Saved before the move, so a collision can put the ball back.
						lastX[i] = ball[i].getX();
						lastY[i] = ball[i].getY();

						if (ball[i].getTipo() == 0) {
							if (gravity == true)
								ball[i].setVelY(ball[i].getVelY() + panFx * 0.045f * G);
							ball[i].setX(ball[i].getX() + ball[i].getVelX());
							ball[i].setY(ball[i].getY() + ball[i].getVelY());
						} else {
							// A held ball keeps its offset from the paddle centre.
							ball[i].setX(raquet.getX() + ball[i].getDistan());
						}

						// The fire trail is written into a ring of lEstela segments indexed by TA
						// - 1.
						if (fire) {
							if (ball[i].getTA() > lEstela - 1)
								ball[i].setTA(1);
							else
								ball[i].setTA(ball[i].getTA() + 1);
							estela[i][ball[i].getTA() - 1].setX(ball[i].getX());
							estela[i][ball[i].getTA() - 1].setY(ball[i].getY());
							estela[i][ball[i].getTA() - 1].setPaso(1);
							estela[i][ball[i].getTA() - 1].on();
						}
						// rebotes contra paredes, barrera y raqueta

						if (ball[i].getX() <= limL) {
							// The wall sound plays only while the ball is on screen.
							if (ball[i].getY() < alto)
								zumbador(4);
							ball[i].setX(limL);
							ball[i].setVelX(ball[i].getVelX() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							// Each bounce rebuilds the velocity from its magnitude and an angle
							// moved into (0, 2π]; the direction stays the same.
							if (bFas <= 0)
								bFas += 6.28318530717;
							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));
						}

							if (ball[i].getX() >= limR) {
								if (ball[i].getY() < alto)
									zumbador(4);
								ball[i].setX(limR);
								bMod = polMod(ball[i].getVelX(),
										ball[i].getVelY());
								bFas = polFas2(ball[i].getVelX(),
										ball[i].getVelY());
								// At the right wall, a ball within 0.2 rad of horizontal is turned
								// a further 0.1 rad away from it before the reflection, so -0.1
								// becomes -0.2 and 0.1 becomes 0.2, which steepens near-flat
								// paths.
								if ((bFas > -.2 || bFas > 6.4)
										&& bFas <= 0) {
									bFas -= .1;
								}
								if (bFas > 0 && bFas < .2)
									bFas += .1;
								ball[i].setVelX(rectX(bMod, bFas));
								ball[i].setVelY(rectY(bMod, bFas));
								ball[i].setVelX(ball[i].getVelX() * -1);
								bMod = polMod(ball[i].getVelX(),
										ball[i].getVelY());
								bFas = polFas2(ball[i].getVelX(),
										ball[i].getVelY());
								if (bFas <= 0) {
									bFas += 6.28318530717;
								}
								ball[i].setVelX(rectX(bMod, bFas));
								ball[i].setVelY(rectY(bMod, bFas));
							}



						// The top bounce happens at limU.
						if (ball[i].getY() <= limU) {

							zumbador(4);
							ball[i].setY(limU);

							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							if (bFas <= 0)
								bFas += 6.28318530717;
							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));
						}

						// The barrier acts on a band 7 reference rows deep below limBarr.
						if (barrier && ball[i].getY() >= limBarr && ball[i].getY() < limBarr + panFy * 7f) {
							ball[i].setY(limBarr - 1);
							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							if (bFas <= 0)
								bFas += 6.28318530717;
							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));
						}

						// A paddle hit needs a falling ball within 7 reference rows of limRaq and
						// inside the paddle's width.
						if ((ball[i].getY() >= limRaq
								&& ball[i].getY() <= limRaq + panFy * 7f)
								&& (ball[i].getX() > raquet.getX()
								- raquet.getTam2X())
								&& (ball[i].getX() < raquet.getX()
								+ raquet.getTam2X())
								&& ball[i].getVelY() > 0) {
							if (magnet == false)
								zumbador(3);
							// Touching the paddle clears the anti-loop history.
							ball[i].resetHits();
							ball[i].resetLongHits();
							// The ball is snapped to limRaq before reversing, so it leaves from
							// just above the paddle.
							ball[i].setY(limRaq);
							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							if (bFas <= 0)
								bFas += 6.28318530717;

							// With control 1, the angle is shifted by vRaq / 100 and clamped to
							// 3.291 to 6.133 rad, which keeps it at least about 8.6° above
							// horizontal. Otherwise, the angle depends only on where the ball
							// meets the paddle.
							if (control == 1) {
								bFas += (vRaq / 100);
								if (bFas > 6.133) {
									bFas = 6.133;
								}
								if (bFas < 3.291) {
									bFas = 3.291;
								}
							} else {

								// The offset from the centre is scaled so that a paddle edge gives
								// 1.45 rad either side of straight up, which is 4.712 rad. The
								// right edge yields 6.162 rad, about 7° above horizontal heading
								// right; the centre sends the ball straight up.
								if (ball[i].getX() > raquet.getX()) {
									d2 = ball[i].getX()
											- raquet.getX();
									beta = d2 * 1.45
											/ raquet.getTam2X();
									alfa = beta + 4.712;
								} else {
									d2 = raquet.getX()
											- ball[i].getX();
									beta = d2 * 1.45
											/ raquet.getTam2X();
									alfa = 4.712 - beta;
								}
								bFas = alfa;
							}

							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));

							// With the magnet, the ball is held at its offset until sueltaBola or
							// sueltaBolas frees it.
							if (magnet == true) {
								ball[i].setTipo(1);
								ball[i].setDistan(ball[i].getX()
										- raquet.getX());
							}
						}

					}
				}
			}
		}

		/**
		 * Turns ball i by 0.08 rad, keeping its speed.
		 */
		public void desviaBola(int i) throws Exception {
			bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
			bFas = polFas2(ball[i].getVelX(), ball[i].getVelY());
			bFas += .08;
			ball[i].setVelX(rectX(bMod, bFas));
			ball[i].setVelY(rectY(bMod, bFas));
		}

		/**
		 * Turns ball i by 0.16 rad, keeping its speed.
		 */
		public void desviaBolaMax(int i) throws Exception {
			bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
			bFas = polFas2(ball[i].getVelX(), ball[i].getVelY());
			bFas += .16;
			ball[i].setVelX(rectX(bMod, bFas));
			ball[i].setVelY(rectY(bMod, bFas));
		}

		/**
		 * Busy-waits until intervalo2 has passed since the last frame started, so a frame lasts at
		 * least 18 ms. startTime2 is 0 at first, so the first call returns at once.
		 */
		public void delay() {
			// The loop keeps the game thread running for the rest of the period instead of
			// sleeping.
			while (System.nanoTime() - startTime2 <= intervalo2) {
				// busy wait until the interval has passed
			}
			startTime2 = System.nanoTime();
		}

		public void pause(int time){
			try {
				Thread.sleep(time);
			} catch (InterruptedException nolohago) { }
		}

		/**
		 * Random int from 0 to n - 1; n must not be 0, because the remainder would throw.
		 */
		int numAzar(int n) {
			return Math.abs(new Random().nextInt() % n);
		}

     /**
      * Plays or stops sounds by code, and only while continua is true. Effect codes need fx on;
      * they restart one-shot sounds from the start. Code 15 loops mpFloo2 until 16 pauses it, code
      * 10 starts mpWoosh and pauses other effects, and 1000 pauses seven effect players. Music
      * codes need music on: 6 and 7 start and pause mpMUSIC1, 66 and 77 do the same for mpMUSIC2,
      * and 88 stops both.
      */
     void zumbador( int tipo )
     {
      // Nothing sounds while continua is false, which also keeps players released by termina
      // untouched.
      if ( continua.get() )
      {
       if ( fx )
       {
        switch ( tipo )
        {
        case 1://IMPACTOS AUDIO PAREDES
         if( mp1 != null )
         {
          mp1.seekTo( 0 );
          mp1.start();
         }
         break;
        case 2://SONIDO BARRERA
         if( mp2 != null )
         {
          mp2.seekTo( 0 );
          mp2.start();
         }
         break;
        case 8://PARADA SONIDO EXPLOSION
         if( mpExplo != null && mpExplo.isPlaying() ) mpExplo.pause();
         break;
        case 10://PARADA SONIDOS SUELO
         if( mpWoosh != null ) mpWoosh.start();
         if( mpAlarm != null && mpAlarm.isPlaying() ) mpAlarm.pause();
         if( mpFloo1 != null && mpFloo1.isPlaying() ) mpFloo1.pause();
         if( mpFloo2 != null && mpFloo2.isPlaying() ) mpFloo2.pause();
         if( mpFloo3 != null && mpFloo3.isPlaying() ) mpFloo3.pause();
         if( mpBurn != null && mpBurn.isPlaying() ) mpBurn.pause();
         if( mpLaser != null && mpLaser.isPlaying() ) mpLaser.pause();
         break;
        case 18://SONIDO MISIL
         if( mpMisil != null )
         {
          mpMisil.seekTo( 0 );
          mpMisil.start();
         }
         break;
        case 12://SONIDO QUEMADOR
         if( mpBurn != null )
         {
          mpBurn.seekTo( 0 );
          mpBurn.start();
         }
         break;
        case 13://SONIDO FUENTE8
         if( mpFloo1 != null )
         {
          mpFloo1.seekTo( 0 );
          mpFloo1.start();
         }
         break;
        case 15://SONIDO FUENTE8
         if( mpFloo2 != null && !mpFloo2.isPlaying() )
         {
          mpFloo2.start();
          mpFloo2.setLooping( true );
         }
         break;
        case 16://PARADA SONIDO FUENTE8
         if( mpFloo2 != null && mpFloo2.isPlaying() ) mpFloo2.pause();
         break;
        case 14://SONIDO FUENTE9
         if( mpFloo3 != null )
         {
          mpFloo3.seekTo( 0 );
          mpFloo3.start();
         }
         break;
        case 11://SONIDO ALARM
         if( mpAlarm != null )
         {
          mpAlarm.seekTo( 0 );
          mpAlarm.start();
         }
         break;
        case 17://LASER DEL GUARDIAN
         if( mpLaser != null )
         {
          mpLaser.seekTo( 0 );
          mpLaser.start();
         }
         break;
        case 1000://PARADA SONIDOS SUELO
         if( mpLaser != null && mpLaser.isPlaying() ) mpLaser.pause();
         if( mpMisil != null && mpMisil.isPlaying() ) mpMisil.pause();
         if( mpFloo1 != null && mpFloo1.isPlaying() ) mpFloo1.pause();
         if( mpFloo2 != null && mpFloo2.isPlaying() ) mpFloo2.pause();
         if( mpFloo3 != null && mpFloo3.isPlaying() ) mpFloo3.pause();
         if( mpBurn != null && mpBurn.isPlaying() ) mpBurn.pause();
         if( mpAlarm != null && mpAlarm.isPlaying() ) mpAlarm.pause();
         break;
        case 3://SONIDO REBOTE RAQUETA
         if( mp3 != null )
         {
          mp3.seekTo( 0 );
          mp3.start();
         }
         break;
        case 4://SONIDO DISPARAR LASER Y DESTRUIR FILAS
         if( mp4 != null )
         {
          mp4.seekTo( 0 );
          mp4.start();
         }
         break;
        case 5://SONIDO EXPLOSION
         if( mpExplo != null )
         {
          mpExplo.seekTo( 0 );
          mpExplo.start();
         }
         break;
        default:
         break;
        }
       }
       // Music codes are handled independently of fx.
       if ( music )
       {
        switch ( tipo )
        {
        case 88://PARADA MUSICAS
         // stop leaves the players stopped rather than paused; a stopped MediaPlayer needs prepare
         // before start works again.
         if( mpMUSIC1 != null ) mpMUSIC1.stop();
         if( mpMUSIC2 != null ) mpMUSIC2.stop();
         break;
        case 77://PARADA MUSICA LEVELS
         if( mpMUSIC2 != null && mpMUSIC2.isPlaying() ) mpMUSIC2.pause();
         break;
        case 66://SONIDO MUSICA LEVELS
         if( mpMUSIC2 != null && !mpMUSIC2.isPlaying() && music )
         {
          mpMUSIC2.seekTo( 0 );
          mpMUSIC2.start();
          mpMUSIC2.setLooping( true );
         }
         break;
        case 6://SONIDO MUSICA AL ENTRAR
         if( mpMUSIC1 != null && !mpMUSIC1.isPlaying() && music )
         {
          mpMUSIC1.seekTo( 0 );
          mpMUSIC1.start();
          mpMUSIC1.setLooping( true );
         }
         break;
        case 7://PARADA MUSICA AL ENTRAR
         if( mpMUSIC1 != null && mpMUSIC1.isPlaying() ) mpMUSIC1.pause();
         break;
        default:
         break;
        }
       }
      }
     }




     /**
      * Pause-menu hit tests compare the touch point with the rects iniciaJuego laid out.
      */
     boolean   
	     boton_RESUME_FROM_PAUSE( float x, float y )
     {
      return ( spBR.contains( (int)x, (int)y ) );
     }
    
     boolean  
     boton_EXIT_FROM_PAUSE( float x, float y )
     {
      return ( spBE.contains( (int)x, (int)y ) );
     }
    
     boolean   
	     boton_JOKER_FROM_PAUSE( float x, float y )
     {
      return ( spBJ.contains( (int)x, (int)y ) );
     }
    
     boolean  
     boton_RELEASE_BALL_FROM_PAUSE( float x, float y )
     {
      return ( spBRB.contains( (int)x, (int)y ) );
     }

     /**
      * Game-over button covering 45 to 275 by 256 to 334 reference units, active only during game
      * over.
      */
     boolean boton_PLAY_AGAIN( float x, float y )
     {
      return ( y > panFy * 256 && y < panFy * 334 && x > panFx * 45 && x < panFx * 275 && gOver );
     }
     
     boolean boton_BACK_TO_MENU( float x, float y )
     {
      return ( y > panFy * 347 && y < panFy * 422 && x > panFx * 45 && x < panFx * 275 && gOver );
     }

     /**
      * Same area as play again, but active only when a level is complete under VERSION 2 and no
      * rating prompt is showing.
      */
     boolean boton_NEXT_LEVEL( float x, float y )
     {
      return ( y > panFy * 256 && y < panFy * 334 && x > panFx * 45 && x < panFx * 275 && lComplete && VERSION==2 && !fivestars );
     }

     boolean boton_BACK_TO_MENU_2( float x, float y )
     {
      return ( y > panFy * 347 && y < panFy * 422 && x > panFx * 45 && x < panFx * 275 && lComplete && VERSION==2 && !fivestars );
     }

     boolean boton_FIRE( float x, float y )
     {
      return ( y > panFy * 0 && y < panFy * 50 && x > panFx * 0 && x < panFx * 50 );
     }

     boolean boton_DOUBLE( float x, float y )
     {
      return ( y > panFy * 0 && y < panFy * 50 && x > panFx * 280 && x < panFx * 320 );
     }

     boolean boton_BARRIER(float x, float y )
     {
      return ( y > panFy * 0 && y < panFy * 50 && x > panFx * 130 && x < panFx * 190 );
     }
    
     boolean boton_LASER(float x, float y )
     {
      return ( y > panFy * 100 && y < panFy * 150 && x > panFx * 0 && x < panFx * 50 );
     }
    
     boolean boton_FF( float x, float y )
     {
      return ( y > panFy * 200 && y < panFy * 280 && x > panFx * 300 && x < panFx * 320 );
     }
    
     boolean boton_RR( float x, float y )
     {
      return ( y > panFy * 200 && y < panFy * 280 && x > panFx * 0 && x < panFx * 20 );
     }

     /**
      * Rating-prompt hit boxes, active only while fivestars is set.
      */
     boolean boton_FIVESTARS_YES( float x, float y )
     {
      return ( y > panFy * 326 && y < panFy * 359 && x > panFx * 62 && x < panFx * 260 && fivestars );
     }

     boolean boton_FIVESTARS_LATER( float x, float y )
     {
      return ( y > panFy * 373 && y < panFy * 405 && x > panFx * 62 && x < panFx * 153 && fivestars );
     }

     boolean boton_FIVESTARS_NEVER( float x, float y )
     {
      return ( y > panFy * 373 && y < panFy * 405 && x > panFx * 171 && x < panFx * 260 && fivestars );
     }

	 @Override
		protected void onSizeChanged( int w, int h, int ol, int ob ) 
	 {
	  // Stored in pixels, the same space as the touch coordinates; alto first, since
	  // iniciaJuego waits on ancho and then reads alto.
	  alto = h; //guarda alto pantalla
	  ancho = w; //guarda ancho pantalla
	 }

     /**
      * Stops sound first by clearing continua, so zumbador no longer touches players about to be
      * released; then releases each player and recycles each bitmap. type 0 ends the process, and
      * any other value finishes the activity.
      */
     public void termina( int type )
     {
      continua.set( false );
      mpMUSIC1.release();
      mpMUSIC2.release();
      mp1.release();
      mp2.release();
      mp3.release();
      mp4.release();
      mpExplo.release();
      mpWoosh.release();
      mpAlarm.release();
      mpBurn.release();
      mpFloo1.release();
      mpFloo2.release();
      mpFloo3.release();
      mpLaser.release();
      mpMisil.release();

      marcador1.recycle();
      pared.recycle();
      pozo.recycle();
      pozoBarr.recycle();
      pozoX1.recycle();
      pozoX2.recycle();
      pozoX3.recycle();
      pozoX4.recycle();

      bola.recycle();
      bolaOs.recycle();
      bolaf.recycle();

      raqueta.recycle();
      raqueta2.recycle();
      barrera.recycle();
      disparo.recycle();
      pon.recycle();

      lad1.recycle();
      lad2.recycle();
      lad3.recycle();
      lad4.recycle();
      lad5.recycle();
      lad6.recycle();
      lad7.recycle();
      lad8.recycle();
      lad9.recycle();
      lad10.recycle();
      lad11.recycle();
      lad12.recycle();
      lad13.recycle();

      lad20.recycle();
      lad22.recycle();
      lad25.recycle();
      lad27.recycle();
      lad26.recycle();
      lad24.recycle();
      lad31.recycle();
      lad37.recycle();

      pw01.recycle();
      pw02.recycle();
      pw03.recycle();
      pw04.recycle();
      pw05.recycle();
      pw06.recycle();
      pw07.recycle();
      pw08.recycle();
      pw09.recycle();
      pw10.recycle();
      pw11.recycle();
      pw12.recycle();
      pw13.recycle();
      pw14.recycle();
      pw15.recycle();
      pw16.recycle();
      pw17.recycle();

      x01.recycle();
      x02.recycle();
      x03.recycle();
      x04.recycle();
      x05.recycle();
      x06.recycle();
      x07.recycle();

      st1.recycle();
      st2.recycle();
      st3.recycle();
      st4.recycle();
      st5.recycle();
      st6.recycle();
      st7.recycle();
      st8.recycle();
      st9.recycle();

      stm1.recycle();
      stm2.recycle();
      stm3.recycle();
      stm4.recycle();
      stm5.recycle();
      stm6.recycle();
      stm7.recycle();
      stm8.recycle();
      stm9.recycle();
      stm10.recycle();
      stm11.recycle();
      stm12.recycle();
      stm13.recycle();
      stm14.recycle();
      stm15.recycle();
      stm16.recycle();
      stm17.recycle();
      stm18.recycle();

      guardian1.recycle();
      guardian2.recycle();
      guardian3.recycle();
      guardian1b.recycle();
      guardian2b.recycle();
      guardian3b.recycle();
      guardian1c.recycle();
      guardian2c.recycle();
      guardian3c.recycle();

      pausel.recycle();
      pause.recycle();
      levelc.recycle();
      alevelc.recycle();
      gameo.recycle();
      givemefive.recycle();

      // Drops the activity's reference to the view.
      dinamica = null;
      if( type==0 ) System.exit( 0 );
      else
      {
       hilo = null;
       finish();
      }
     }

        /**
         * Paints the whole frame from game state on the UI thread, back to front: background,
         * bricks, labels, trails, balls, spare balls, capsules, paddle, lasers, guardians,
         * barrier, score text, scoreboard and walls, explosions, then overlays. Any exception
         * skips the rest of the frame. While onpause is set, only the wait text is drawn.
         */
        @Override
        public void onDraw(Canvas canvas) {
            // Locks the view, as onTouchEvent does, so a touch handler and a frame draw do not
            // interleave.
            synchronized (this) {
                try {
                    if (canvas != null) {
                        if (!onpause) {
                            canvas.drawColor(Color.BLACK);
                            // The background shows the barrier variant while the barrier lasts, or
                            // the flash image chosen by cicloExploPozo.
                            if (exploPozo == false) {
                                if (barrier == false) {
                                    canvas.drawBitmap(pozo, null, spFondo, null);
                                } else {
                                    canvas.drawBitmap(pozoBarr, null, spFondo, null);
                                }
                            } else {
                                switch (cicloExploPozo) {
                                    case 1:
                                        canvas.drawBitmap(pozoX1, null, spFondo, null);
                                        break;
                                    case 2:
                                        canvas.drawBitmap(pozoX2, null, spFondo, null);
                                        break;
                                    case 3:
                                        canvas.drawBitmap(pozoX3, null, spFondo, null);
                                        break;
                                    case 4:
                                        canvas.drawBitmap(pozoX4, null, spFondo, null);
                                        break;
                                }
                            }
                            // Only the first nBricks are visited.
                            for (int i = 0; i < nBricks; i++) {
                                if (brick[i].isActive()) {
                                    // Rects are rebuilt from centre and half-sizes on every frame.
                                    spLadrillo[i].set((int) (brick[i].getX() - brick[i].getTam2X()), (int) brick[i].getY() - brick[i].getTam2Y(), (int) (brick[i].getX() + brick[i].getTam2X()), (int) brick[i].getY() + brick[i].getTam2Y());
                                    switch (brick[i].getTipo()) {
                                        case 1:
                                            // Invisibility hides types 1 to 10, while type 24 is
                                            // drawn only during it.
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad1, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 2:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad2, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 3:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad3, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 4:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad4, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 5:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad5, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 6:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad6, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 7:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad7, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 8:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad8, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 9:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad9, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 10:
                                            if (!invisibility) {
                                                canvas.drawBitmap(lad10, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 11:
                                            canvas.drawBitmap(lad11, null, spLadrillo[i], null);
                                            break;
                                        case 12:
                                            canvas.drawBitmap(lad12, null, spLadrillo[i], null);
                                            break;
                                        case 13:
                                            canvas.drawBitmap(lad13, null, spLadrillo[i], null);
                                            break;
                                        case 20:
                                            canvas.drawBitmap(lad20, null, spLadrillo[i], null);
                                            break;
                                        case 21:
                                            canvas.drawBitmap(lad20, null, spLadrillo[i], null);
                                            break;
                                        case 22:
                                            canvas.drawBitmap(lad22, null, spLadrillo[i], null);
                                            break;
                                        case 23:
                                            canvas.drawBitmap(lad22, null, spLadrillo[i], null);
                                            break;
                                        case 24:
                                            if (invisibility) {
                                                canvas.drawBitmap(lad24, null, spLadrillo[i], null);
                                            }
                                            break;
                                        case 25:
                                            canvas.drawBitmap(lad25, null, spLadrillo[i], null);
                                            break;
                                        case 26:
                                            canvas.drawBitmap(lad26, null, spLadrillo[i], null);
                                            break;
                                        case 27:
                                            canvas.drawBitmap(lad27, null, spLadrillo[i], null);
                                            break;
                                        case 31:
                                            canvas.drawBitmap(lad31, null, spLadrillo[i], null);
                                            break;
                                        case 32:
                                            canvas.drawBitmap(lad31, null, spLadrillo[i], null);
                                            break;
                                        case 33:
                                            canvas.drawBitmap(lad31, null, spLadrillo[i], null);
                                            break;
                                        case 34:
                                            canvas.drawBitmap(lad31, null, spLadrillo[i], null);
                                            break;
                                        case 35:
                                            canvas.drawBitmap(lad31, null, spLadrillo[i], null);
                                            break;
                                        case 36:
                                            canvas.drawBitmap(lad31, null, spLadrillo[i], null);
                                            break;
                                        case 37:
                                            canvas.drawBitmap(lad37, null, spLadrillo[i], null);
                                            break;
                                        case 38:
                                            canvas.drawBitmap(lad37, null, spLadrillo[i], null);
                                            break;
                                        case 39:
                                            canvas.drawBitmap(lad37, null, spLadrillo[i], null);
                                            break;
                                    }
                                }
                            }
                            // Draws the first ten labels in their colour at their current alpha.
                            for (int i = 0; i < nCarteles - 2; i++) {
                                if (cartel[i].isActive()) {
                                    paintC[i].setARGB(cartel[i].getAlpha(), cartel[i].getR(), cartel[i].getG(), cartel[i].getB());
                                    switch (cartel[i].getTipo()) {
                                        case 1:
                                            canvas.drawText("BONUS", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("+ 1.000", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 2:
                                            canvas.drawText("BONUS", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("+ 2.000", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 3:
                                            canvas.drawText("BONUS", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("+ 10.000", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 4:
                                            canvas.drawText("EXTRA", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("BALL", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 5:
                                            canvas.drawText("EXTRA", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("JOKER", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 6:
                                            canvas.drawText("DEATH", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            break;
                                    }
                                }
                            }
                            // Trails are drawn only while fire lasts, with each segment's image
                            // chosen by its age.
                            if (fire == true) {
                                for (int i = 0; i < nBalls; i++) {
                                    for (int j = 0; j < lEstela; j++) {
                                        if (estela[i][j].isActive()) {
                                            spEstela[i][j].set((int) (estela[i][j].getX() - estela[i][j].getTam2X()), (int) estela[i][j].getY() - estela[i][j].getTam2Y(), (int) (estela[i][j].getX() + estela[i][j].getTam2X()), (int) estela[i][j].getY() + estela[i][j].getTam2Y());
                                            switch (estela[i][j].getPaso()) {
                                                case 1:
                                                    canvas.drawBitmap(st1, null, spEstela[i][j], null);
                                                    break;
                                                case 2:
                                                    canvas.drawBitmap(st2, null, spEstela[i][j], null);
                                                    break;
                                                case 3:
                                                    canvas.drawBitmap(st3, null, spEstela[i][j], null);
                                                    break;
                                                case 4:
                                                    canvas.drawBitmap(st4, null, spEstela[i][j], null);
                                                    break;
                                                case 5:
                                                    canvas.drawBitmap(st5, null, spEstela[i][j], null);
                                                    break;
                                                case 6:
                                                    canvas.drawBitmap(st6, null, spEstela[i][j], null);
                                                    break;
                                                case 7:
                                                    canvas.drawBitmap(st7, null, spEstela[i][j], null);
                                                    break;
                                                case 8:
                                                    canvas.drawBitmap(st8, null, spEstela[i][j], null);
                                                    break;
                                                case 9:
                                                    canvas.drawBitmap(st9, null, spEstela[i][j], null);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Missile bodies are small dark squares drawn with paintM; their trail
                            // images follow age 1 to 18.
                            if (missile == true) {
                                for (int i = 0; i < nMissiles; i++) {
                                    if (disparoM[i].isActive()) {
                                        canvas.drawRect((int) (disparoM[i].getX() - panFx * 2), (int) (disparoM[i].getY() - panFx * 2), (int) (disparoM[i].getX() + panFx * 2), (int) (disparoM[i].getY() + panFx * 2), paintM);
                                    }
                                    for (int j = 0; j < lEstelaM; j++) {
                                        if (estelaM[i][j].isActive()) {

                                            spEstelaM[i][j].set((int) (estelaM[i][j].getX() - estelaM[i][j].getTam2X()), (int) estelaM[i][j].getY() - estelaM[i][j].getTam2Y(), (int) (estelaM[i][j].getX() + estelaM[i][j].getTam2X()), (int) estelaM[i][j].getY() + estelaM[i][j].getTam2Y());

                                            switch (estelaM[i][j].getPaso()) {
                                                case 1:
                                                    canvas.drawBitmap(stm1, null, spEstelaM[i][j], null);
                                                    break;
                                                case 2:
                                                    canvas.drawBitmap(stm2, null, spEstelaM[i][j], null);
                                                    break;
                                                case 3:
                                                    canvas.drawBitmap(stm3, null, spEstelaM[i][j], null);
                                                    break;
                                                case 4:
                                                    canvas.drawBitmap(stm4, null, spEstelaM[i][j], null);
                                                    break;
                                                case 5:
                                                    canvas.drawBitmap(stm5, null, spEstelaM[i][j], null);
                                                    break;
                                                case 6:
                                                    canvas.drawBitmap(stm6, null, spEstelaM[i][j], null);
                                                    break;
                                                case 7:
                                                    canvas.drawBitmap(stm7, null, spEstelaM[i][j], null);
                                                    break;
                                                case 8:
                                                    canvas.drawBitmap(stm8, null, spEstelaM[i][j], null);
                                                    break;
                                                case 9:
                                                    canvas.drawBitmap(stm9, null, spEstelaM[i][j], null);
                                                    break;
                                                case 10:
                                                    canvas.drawBitmap(stm10, null, spEstelaM[i][j], null);
                                                    break;
                                                case 11:
                                                    canvas.drawBitmap(stm11, null, spEstelaM[i][j], null);
                                                    break;
                                                case 12:
                                                    canvas.drawBitmap(stm12, null, spEstelaM[i][j], null);
                                                    break;
                                                case 13:
                                                    canvas.drawBitmap(stm13, null, spEstelaM[i][j], null);
                                                    break;
                                                case 14:
                                                    canvas.drawBitmap(stm14, null, spEstelaM[i][j], null);
                                                    break;
                                                case 15:
                                                    canvas.drawBitmap(stm15, null, spEstelaM[i][j], null);
                                                    break;
                                                case 16:
                                                    canvas.drawBitmap(stm16, null, spEstelaM[i][j], null);
                                                    break;
                                                case 17:
                                                    canvas.drawBitmap(stm17, null, spEstelaM[i][j], null);
                                                    break;
                                                case 18:
                                                    canvas.drawBitmap(stm18, null, spEstelaM[i][j], null);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                            // Balls are hidden while the level-complete panel shows.
                            if (lComplete == false) {
                                for (int i = 0; i < nBalls; i++) {
                                    if (ball[i].isActive()) {

                                        spBola[i].set((int) (ball[i].getX() - ball[i].getTam2X()), (int) ball[i].getY() - ball[i].getTam2Y(), (int) (ball[i].getX() + ball[i].getTam2X()), (int) ball[i].getY() + ball[i].getTam2Y());

                                        if (fire) {
                                            canvas.drawBitmap(bolaf, null, spBola[i], null);
                                        } else {
                                            canvas.drawBitmap(bola, null, spBola[i], null);
                                        }
                                    }
                                }
                            }

                            ballRemX = panFx * 15;

                            // One icon per spare life, so vidas 3 draws two.
                            for (int i = 0; i < vidas - 1; i++) {
                                spBallRem[i].set((int) ballRemX, (int) (alto - panFx * 25), (int) (ballRemX + panFx * 10), (int) (alto - panFx * 15));
                                canvas.drawBitmap(bolaOs, null, spBallRem[i], null);
                                ballRemX += panFx * 15;
                            }

                            for (int i = 0; i < nBonus; i++) {
                                if (bonus[i].isActive()) {
                                    spBonus[i].set((int) (bonus[i].getX() - bonus[i].getTam2X()), (int) bonus[i].getY() - bonus[i].getTam2Y(), (int) (bonus[i].getX() + bonus[i].getTam2X()), (int) bonus[i].getY() + bonus[i].getTam2Y());
                                    switch (bonus[i].getTipo()) {
                                        case 1:
                                            canvas.drawBitmap(pw01, null, spBonus[i], null);
                                            break;
                                        case 2:
                                            canvas.drawBitmap(pw02, null, spBonus[i], null);
                                            break;
                                        case 3:
                                            canvas.drawBitmap(pw03, null, spBonus[i], null);
                                            break;
                                        case 4:
                                            canvas.drawBitmap(pw04, null, spBonus[i], null);
                                            break;
                                        case 5:
                                            canvas.drawBitmap(pw05, null, spBonus[i], null);
                                            break;
                                        case 6:
                                            canvas.drawBitmap(pw06, null, spBonus[i], null);
                                            break;
                                        case 7:
                                            canvas.drawBitmap(pw07, null, spBonus[i], null);
                                            break;
                                        case 8:
                                            canvas.drawBitmap(pw08, null, spBonus[i], null);
                                            break;
                                        case 9:
                                            canvas.drawBitmap(pw09, null, spBonus[i], null);
                                            break;
                                        case 10:
                                            canvas.drawBitmap(pw10, null, spBonus[i], null);
                                            break;
                                        case 11:
                                            canvas.drawBitmap(pw11, null, spBonus[i], null);
                                            break;
                                        case 12:
                                            canvas.drawBitmap(pw12, null, spBonus[i], null);
                                            break;
                                        case 13:
                                            canvas.drawBitmap(pw13, null, spBonus[i], null);
                                            break;
                                        case 14:
                                            canvas.drawBitmap(pw14, null, spBonus[i], null);
                                            break;
                                        case 15:
                                            canvas.drawBitmap(pw15, null, spBonus[i], null);
                                            break;
                                        case 16:
                                            canvas.drawBitmap(pw16, null, spBonus[i], null);
                                            break;
                                        case 17:
                                            canvas.drawBitmap(pw17, null, spBonus[i], null);
                                            break;
                                    }
                                }
                            }

                            spRaqueta.set((int) (raquet.getX() - raquet.getTam2X()), (int) raquet.getY()
                                    - raquet.getTam2Y(), (int) (raquet.getX() + raquet.getTam2X()), (int) raquet.getY() + raquet.getTam2Y());
                            if (barrier == true) {
                                canvas.drawBitmap(raqueta2, null, spRaqueta, null);
                            } else {
                                canvas.drawBitmap(raqueta, null, spRaqueta, null);
                            }
                            if (laser == true) {
                                for (int i = 0; i < nLaser; i++) {
                                    if (disparoL[i].isActive()) {
                                        spDisparo[i].set((int) (disparoL[i].getX() - disparoL[i]
                                                .getTam2X()), (int) disparoL[i].getY() - disparoL[i].getTam2Y(),
                                                (int) (disparoL[i].getX() + disparoL[i].getTam2X()),
                                                (int) disparoL[i].getY() + disparoL[i].getTam2Y());
                                        canvas.drawBitmap(disparo, null, spDisparo[i], null);
                                    }
                                }
                            }

                            for (int i = 0; i < nGuardians; i++) {
                                if (guardian[i].isActive()) {
                                    spGuardian[i].set((int) (guardian[i].getX() - guardian[i].getTam2X()), (int) (guardian[i].getY() - guardian[i].getTam2Y()), (int) (guardian[i].getX() + guardian[i].getTam2X()), (int) (guardian[i].getY() + guardian[i].getTam2Y()));
                                    switch (guardian[i].getTipo()) {
                                        case -1:
                                            switch (guardian[i].getEstado()) {
                                                case 0:
                                                    canvas.drawBitmap(guardian1, null, spGuardian[i], null);
                                                    break;
                                                case 1:
                                                    canvas.drawBitmap(guardian1b, null, spGuardian[i], null);
                                                    break;
                                                case 2:
                                                    canvas.drawBitmap(guardian1c, null, spGuardian[i], null);
                                                    break;
                                            }
                                            break;

                                        case -2:
                                            switch (guardian[i].getEstado()) {
                                                case 0:
                                                    canvas.drawBitmap(guardian2, null, spGuardian[i], null);
                                                    break;
                                                case 1:
                                                    canvas.drawBitmap(guardian2b, null, spGuardian[i], null);
                                                    break;
                                                case 2:
                                                    canvas.drawBitmap(guardian2c, null, spGuardian[i], null);
                                                    break;
                                            }
                                            break;
                                        case -3:
                                            switch (guardian[i].getEstado()) {
                                                case 0:
                                                    canvas.drawBitmap(guardian3, null, spGuardian[i], null);
                                                    break;
                                                case 1:
                                                    canvas.drawBitmap(guardian3b, null, spGuardian[i], null);
                                                    break;
                                                case 2:
                                                    canvas.drawBitmap(guardian3c, null, spGuardian[i], null);
                                                    break;
                                            }
                                            break;

                                    }
                                }
                            }

                            // After limBar, the barrier blinks by being drawn only on every third
                            // frame.
                            if (barrier) {
                                if (cicloBarrera < limBar) {
                                    canvas.drawBitmap(barrera, null, spBarrera, null);
                                } else {
                                    if (cicloBarrera % 3 == 0) {
                                        canvas.drawBitmap(barrera, null, spBarrera, null);
                                    }
                                }
                            }

                            // The score is drawn as seven digits, padded with zeros: 4350 becomes
                            // 0004350. Values of 10,000,000 or more draw nothing.
                            if (score < 10000000 && score >= 1000000) {
                                canvas.drawText("" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }
                            if (score < 1000000 && score >= 100000) {
                                canvas.drawText("0" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }
                            if (score < 100000 && score >= 10000) {
                                canvas.drawText("00" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }
                            if (score < 10000 && score >= 1000) {
                                canvas.drawText("000" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }
                            if (score < 1000 && score >= 100) {
                                canvas.drawText("0000" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }
                            if (score < 100 && score >= 10) {
                                canvas.drawText("00000" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }
                            if (score < 10 && score >= 0) {
                                canvas.drawText("000000" + score, (int) (panFx * 18), (int) (panFx * 52), paint);
                            }

                            // The level is shown as three digits.
                            if (fase < 1000 && fase >= 100) {
                                canvas.drawText("" + fase, (int) (panFx * 140), (int) (panFx * 52), paint);
                            }
                            if (fase < 100 && fase >= 10) {
                                canvas.drawText("0" + fase, (int) (panFx * 140), (int) (panFx * 52), paint);
                            }
                            if (fase < 10) {
                                canvas.drawText("00" + fase, (int) (panFx * 140), (int) (panFx * 52), paint);
                            }

                            if (hiscore < 10000000 && hiscore >= 1000000) {
                                canvas.drawText("" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }
                            if (hiscore < 1000000 && hiscore >= 100000) {
                                canvas.drawText("0" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }
                            if (hiscore < 100000 && hiscore >= 10000) {
                                canvas.drawText("00" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }
                            if (hiscore < 10000 && hiscore >= 1000) {
                                canvas.drawText("000" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }
                            if (hiscore < 1000 && hiscore >= 100) {
                                canvas.drawText("0000" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }
                            if (hiscore < 100 && hiscore >= 10) {
                                canvas.drawText("00000" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }
                            if (hiscore < 10 && hiscore >= 0) {
                                canvas.drawText("000000" + hiscore, (int) (panFx * 208), (int) (panFx * 52), paint);
                            }

                            // Drawn after the bricks and balls, so the scoreboard and walls cover
                            // anything that strays over them.
                            canvas.drawBitmap(marcador1, null, spMarcador, null);
                            canvas.drawBitmap(pared, null, spParedL, null);
                            canvas.drawBitmap(pared, null, spParedR, null);

                            // Brick explosions and particles are drawn only while a weapon
                            // power-up is active.
                            if (laser || fire || missile) {
                                for (int i = 0; i < nBricks; i++) {
                                    if (explo[i].isActive()) {

                                        spExplosion[i].set((int) (explo[i].getX() - explo[i].getTam2X()),
                                                (int) explo[i].getY() - explo[i].getTam2Y(),
                                                (int) (explo[i].getX() + explo[i].getTam2X()),
                                                (int) explo[i].getY() + explo[i].getTam2Y());

                                        switch (explo[i].getPaso()) {
                                            case 1:
                                                canvas.drawBitmap(x01, null, spExplosion[i], null);
                                                break;
                                            case 2:
                                                canvas.drawBitmap(x02, null, spExplosion[i], null);
                                                break;
                                            case 3:
                                                canvas.drawBitmap(x03, null, spExplosion[i], null);
                                                break;
                                            case 4:
                                                canvas.drawBitmap(x04, null, spExplosion[i], null);
                                                break;
                                            case 5:
                                                canvas.drawBitmap(x05, null, spExplosion[i], null);
                                                break;
                                            case 6:
                                                canvas.drawBitmap(x06, null, spExplosion[i], null);
                                                break;
                                            case 7:
                                                canvas.drawBitmap(x07, null, spExplosion[i], null);
                                                break;
                                        }
                                    }
                                }
                                for (int i = 0; i < nBricks; i++) {
                                    for (int j = 0; j < 19; j++) {
                                        if (exploInd[i] > 0) {
                                            // Particle colour follows the brick index: multiples
                                            // of 5 use paint2, multiples of 4, 3 and 2 use paint3
                                            // to paint5, and the rest use paint6.
                                            if (i % 5 == 0) {
                                                canvas.drawRect((float) exploP[j][0][i], (float) exploP[j][1][i], (float) exploP[j][0][i] + panFx,
                                                        (float) exploP[j][1][i] + panFx, paint2);
                                            } else if (i % 4 == 0) {
                                                canvas.drawRect((float) exploP[j][0][i], (float) exploP[j][1][i], (float) exploP[j][0][i] + panFx,
                                                        (float) exploP[j][1][i] + panFx, paint3);
                                            } else if (i % 3 == 0) {
                                                canvas.drawRect((float) exploP[j][0][i], (float) exploP[j][1][i], (float) exploP[j][0][i] + panFx,
                                                        (float) exploP[j][1][i] + panFx, paint4);
                                            } else if (i % 2 == 0) {
                                                canvas.drawRect((float) exploP[j][0][i], (float) exploP[j][1][i], (float) exploP[j][0][i] + panFx,
                                                        (float) exploP[j][1][i] + panFx, paint5);
                                            } else {
                                                canvas.drawRect((float) exploP[j][0][i], (float) exploP[j][1][i], (float) exploP[j][0][i] + panFx,
                                                        (float) exploP[j][1][i] + panFx, paint6);
                                            }
                                        }
                                    }
                                }
                            }
                            if (missile == true) {
                                for (int i = 0; i < nMissiles; i++) {
                                    if (exploM[i].isActive()) {

                                        spExplosionM[i].set((int) (exploM[i].getX() - exploM[i].getTam2X()), (int) exploM[i].getY() - exploM[i].getTam2Y(), (int) (exploM[i].getX() + exploM[i].getTam2X()), (int) exploM[i].getY() + exploM[i].getTam2Y());

                                        switch (exploM[i].getPaso()) {
                                            case 1:
                                                canvas.drawBitmap(x01, null, spExplosionM[i], null);
                                                break;
                                            case 2:
                                                canvas.drawBitmap(x02, null, spExplosionM[i], null);
                                                break;
                                            case 3:
                                                canvas.drawBitmap(x03, null, spExplosionM[i], null);
                                                break;
                                            case 4:
                                                canvas.drawBitmap(x04, null, spExplosionM[i], null);
                                                break;
                                            case 5:
                                                canvas.drawBitmap(x05, null, spExplosionM[i], null);
                                                break;
                                            case 6:
                                                canvas.drawBitmap(x06, null, spExplosionM[i], null);
                                                break;
                                            case 7:
                                                canvas.drawBitmap(x07, null, spExplosionM[i], null);
                                                break;
                                        }
                                    }
                                }
                            }
                            if (nG > 0) {

                                for (int i = 0; i < nGuardians; i++) {
                                    if (exploG[i].isActive()) {

                                        spExplosionG[i].set((int) (exploG[i].getX() - exploG[i].getTam2X()), (int) exploG[i].getY() - exploG[i].getTam2Y(), (int) (exploG[i].getX() + exploG[i].getTam2X()), (int) exploG[i].getY() + exploG[i].getTam2Y());

                                        switch (exploG[i].getPaso()) {
                                            case 1:
                                                canvas.drawBitmap(x01, null, spExplosionG[i], null);
                                                break;
                                            case 2:
                                                canvas.drawBitmap(x02, null, spExplosionG[i], null);
                                                break;
                                            case 3:
                                                canvas.drawBitmap(x03, null, spExplosionG[i], null);
                                                break;
                                            case 4:
                                                canvas.drawBitmap(x04, null, spExplosionG[i], null);
                                                break;
                                            case 5:
                                                canvas.drawBitmap(x05, null, spExplosionG[i], null);
                                                break;
                                            case 6:
                                                canvas.drawBitmap(x06, null, spExplosionG[i], null);
                                                break;
                                            case 7:
                                                canvas.drawBitmap(x07, null, spExplosionG[i], null);
                                                break;
                                        }
                                    }
                                }
                            }

                            if (lComplete == true) {
                                canvas.drawBitmap(levelc, null, spPanel, null);
                            }
                            if (alComplete == true) {
                                canvas.drawBitmap(alevelc, null, spPanel, null);
                            }
                            if (gOver) {
                                canvas.drawBitmap(gameo, null, spPanel, null);
                            }
                            if (fivestars) {
                                canvas.drawBitmap(givemefive, null, spPanel, null);
                            }
                            // Pause panel, with the resume button marked while BR is pending, plus
                            // the joker confirmation text and the joker count.
                            if (paused && !gOver) {
                                canvas.drawBitmap(pause, null, spPanel, null);

                                if (BR) {
                                    canvas.drawBitmap(pon, null, spBR, null);
                                }
                                if (BE) {
                                    canvas.drawBitmap(pon, null, spBE, null);
                                }
                                if (!preJoker) {
                                    canvas.drawText("GAME PAUSED", panFx * 160, panFy * 145, paint7);
                                } else {
                                    canvas.drawText("PRESS AGAIN", panFx * 160, panFy * 130, paint7);
                                    canvas.drawText("TO CONFIRM", panFx * 160, panFy * 159, paint7);
                                    if (blink) {
                                        canvas.drawBitmap(pon, null, spBJ, null);
                                    }
                                }
                                canvas.drawText("" + jokers, panFx * 158, panFy * 194, paint8);
                                canvas.drawBitmap(pausel, null, spPanel, null);
                            }
                        }
                        if (onpause) {
                            canvas.drawText("PLEASE WAIT", panFx * 160, panFy * 235, paintA);
                        }
                        canvas.save();
                        canvas.restore();
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        /**
         * Turns touches into game actions. On finger-down when not paused, a touch below limFinger
         * starts paddle seeking, and the game-over, level-complete and rating buttons are checked;
         * when paused, the pause buttons set flags. Finger-up launches or releases balls and arms
         * play again. A move drags the paddle directly unless it is seeking or frozen.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (event == null) {
                return true;
            }

            // performClick keeps the view's accessibility click handling.
            performClick();

            synchronized(this) {
                try {

                    float x = event.getX();
                    float y = event.getY();
                    // Every event updates the seek target, wherever it lands.
                    fingerX = (int) x;


                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                            if (!paused) {
                                if (y > limFinger) colocando = true;

                                if (boton_NEXT_LEVEL(x, y) && VERSION == 2) {

                                    if (pulsaciones == maxPulsaciones) {

                                        zumbador(1000);
                                        if (fase != 40 && fase!=131 && fase!=224 && fase!=327 && fase!=455 && fase!= 616 && fase!=728 && fase!=817)
                                        {
                                        }
                                        pulsaciones   = 0;
                                    }

                                    pulsaciones ++;
                                    nextLevel = true;
                                }
                                // Advances to the next level first, saves, then finishes the
                                // activity, so the next start resumes at that level.
                                if (boton_BACK_TO_MENU_2(x,y) && VERSION ==2) {

                                    zumbador(1000);

                                    if (fase < lastLevel) {
                                        fase ++;
                                        if (fase>=maxNivel) maxNivel = fase;
                                        nivel   = fase;
                                        salvaDatos(null);
                                        iniciaFase();
                                        iniciaBola();
                                    } else {
                                        alComplete  = true;
                                    }
                                    if (score >= hiscore) marcador = score;
                                    if (fase>=maxNivel) maxNivel= fase;
                                    nivel   = fase;

                                    salvaDatos(null);
                                    if (music) {
                                        zumbador(7);
                                        zumbador(77);
                                    }
                                    salidaPub.set(true);
                                    termina(1);
                                }

                                // Saves the score and level, then closes the activity.
                                if (boton_BACK_TO_MENU(x,y))  {

                                    zumbador(1000);
                                    if (score >= hiscore) marcador = score;
                                    if (fase>=maxNivel) maxNivel= fase;
                                    nivel   = fase;

                                    salvaDatos(null);
                                    if (music) {
                                        zumbador(7);
                                        zumbador(77);
                                    }
                                    salidaPub.set(true);

                                    termina(1);
                                }

                                // "Yes" and "never" both store 1, so the prompt is not offered
                                // again, while "later" stores 2. "Yes" also opens the app's store
                                // page through ACTION_VIEW.
                                if (boton_FIVESTARS_YES(x,y)) {
                                    aux02       = 1;
                                    fivestars   = false;

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=com.bridedor.archanoide"));
                                    startActivity(intent);

                                }
                                if (boton_FIVESTARS_LATER(x,y)) {
                                    aux02       = 2;
                                    fivestars   = false;
                                }
                                if (boton_FIVESTARS_NEVER(x,y)) {
                                    aux02       = 1;
                                    fivestars   = false;
                                }
                            } else {
                                // todo en pausa
                                if (boton_RESUME_FROM_PAUSE(x,y) && !gOver) {
                                    BR  = true;
                                    preJoker        = false;

                                    // continua is set again so sounds can play once play resumes.
                                    continua.set(true);

                                    if (getSdkVersion() <= 23) numAzar(100) ;
                                    else numAzar(50);
                                }
                                // Leaves straight from the pause screen: saves, pauses the music,
                                // turns effects off and finishes through termina.
                                if (boton_EXIT_FROM_PAUSE(x,y) && !gOver) {
                                    preJoker    = false;
                                    paused      = false;
                                    zumbador(1000);
                                    if (score >= hiscore) marcador = score;
                                    if (fase>=maxNivel) maxNivel= fase;
                                    nivel   = fase;
                                    if (fase != 4 && fase!= 198 && fase!=261 && fase!=341 && fase!= 500 && fase!= 589) {
                                    }
                                    if (score >= hiscore) marcador = score;
                                    if (fase>=maxNivel) maxNivel= fase;
                                    nivel   = fase;
                                    salvaDatos(null);
                                    zumbador(7);
                                    zumbador(77);
                                    fx          = false;
                                    continua.set(false);
                                    continuar   = false;
                                    salidaPub.set(true);

                                    termina(1);
                                }

                                // Needs a joker: the first press asks for confirmation, and the
                                // second sets BJ.
                                if (boton_JOKER_FROM_PAUSE(x,y) && !gOver) {
                                    if (jokers>0) {
                                        if (!preJoker) {
                                            preJoker    = true;
                                        }  else {
                                            BJ      = true;
                                            preJoker        = false;
                                        }
                                    }
                                }
                                if (boton_RELEASE_BALL_FROM_PAUSE(x,y) && !gOver) {
                                    BRB      = true;
                                    preJoker        = false;
                                }
                            }
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Lifting the finger below limFinger launches the waiting ball.
                        if (preLaunch && y > limFinger) lanzaBola();
                        if (magnet) sueltaBolas();

                        // Checked on finger-up, so play again fires when the finger lifts over the
                        // button area.
                        if (boton_PLAY_AGAIN(x,y)) playAgain   = true;

                        vRaq   = 0;
                    }


                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Dragging jumps the paddle to the finger, clamped to lirL and lirR,
                        // unless seeking is under way or freeze is active.
                        if (!colocando && !freeze && y > limFinger) {
                            raquet.setX(x);
                            if (raquet.getX() > lirR) raquet.setX(lirR);
                            if (raquet.getX() < lirL) raquet.setX(lirL);
                        }

                    }
                } catch (Exception ignored) {}
            }
            return true;
        }

        double signo(double x)  {
            if (x<0)    return -1f;
            return 1f;
        }
    }
}
