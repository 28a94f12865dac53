package com.bridedor.archanoide;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Game screen activity; touch input is handled by the inner view, which updates these fields for
 * the game loop to act on.
 */
public class ViewActivity extends AppCompatActivity {

    /**
     * The next-level and advance-and-exit buttons only respond while this is 2.
     */
    static int VERSION = 2;


    int fase;
    int fingerX;
    public static int jokers;
    int hiscore;
    public static int marcador;
    public static int maxNivel;
    public static int aux02;
    public static int nivel;
    /**
     * Press counter for the next-level button: starting at 1 and reset to 0 before the increment,
     * the block at 88 runs on the 6th, 12th, 18th press, and so on.
     */
    int pulsaciones     = 1;
    int maxPulsaciones = 6;
    int score;
    boolean magnet;
    boolean freeze;
    boolean preLaunch;
    static boolean paused;
    boolean colocando;

    boolean fx;
    boolean continuar   = true;
    AtomicBoolean continua = new AtomicBoolean(true);
    AtomicBoolean salidaPub = new AtomicBoolean(false);
    boolean gOver;
    boolean playAgain;
    boolean alComplete;
    int lastLevel       = 999;
    boolean fivestars;
    boolean BR = false;
    boolean preJoker;
    boolean BJ  = false;
    boolean BRB  = false;
    boolean nextLevel = false;
    boolean music;

    float vRaq;
    float lirR;
    float lirL;
    float limFinger;

    /**
     * Custom view that turns touches on buttons and the paddle area into game state changes.
     */
    class DinamicaView extends View implements Runnable {

        Sprite raquet =  new Sprite(1);

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // A null event is treated as handled so nothing else processes it.
            if (event == null) {
                return true;
            }

            // Reported as a click so accessibility services see the view as clickable.
            performClick();

            // Holds the view's monitor so touch updates don't interleave with other code that
            // synchronizes on this view.
            synchronized(this) {
                try {

                    float x = event.getX();
                    float y = event.getY();
                    fingerX = (int) x;


                    // ACTION_DOWN
                    if (event.getAction() == 0) {

                            if (!paused) {
                                // Touches below limFinger start paddle placement; while colocando
                                // is set, ACTION_MOVE leaves the paddle where it is.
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
                                if (boton_BACK_TO_MENU_2(x,y) && VERSION ==2) {

                                    zumbador(1000);

                                    // Advances only below lastLevel (999); past that, the run is
                                    // marked complete instead.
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
                                    // The displayed score is replaced only when the current score
                                    // ties or beats the high score.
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

                                if (boton_FIVESTARS_YES(x,y)) {
                                    // Yes and Never both store 1 and Later stores 2, so only Later
                                    // differs.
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
                                    // Every pause button except Joker clears preJoker, so an armed
                                    // joker is cancelled by any other choice.
                                    preJoker        = false;

                                    continua.set(false);

                                    if (getSdkVersion() <= 23) numAzar(100) ;
                                    else numAzar(50);
                                }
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

                                if (boton_JOKER_FROM_PAUSE(x,y) && !gOver) {
                                    // A joker needs two taps: the first arms preJoker and the
                                    // second sets BJ; nothing happens with no jokers left.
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

                    // ACTION_UP
                    if (event.getAction() == 1) {
                        // The ball launches only if the finger lifts below limFinger.
                        if (preLaunch && y > limFinger) lanzaBola();
                        if (magnet) sueltaBolas();

                        if (boton_PLAY_AGAIN(x,y)) playAgain   = true;

                        // Lifting the finger always stops the paddle's speed.
                        vRaq   = 0;
                    }


                    // ACTION_MOVE
                    if (event.getAction() == 2) {
                        // The paddle follows the finger only when not placing, not frozen and
                        // below limFinger.
                        if (!colocando && !freeze && y > limFinger) {
                            raquet.setX(x);
                            // Clamped to [lirL, lirR]; with 50 and 400, a finger at x = 450 puts
                            // the paddle at 400.
                            if (raquet.getX() > lirR) raquet.setX(lirR);
                            if (raquet.getX() < lirL) raquet.setX(lirL);
                        }

                    }
                } catch (Exception ignored) {}
            }
            return true;
        }

        /**
         * Zero counts as positive: signo(0) is 1, signo(-0.3) is -1.
         */
        double signo(double x)  {
            if (x<0)    return -1f;
            return 1f;
        }
    }
}
