package com.bridedor.archanoide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewActivity extends AppCompatActivity {

    static boolean paused;
    static int VERSION = 2;
    int adClicks = 0;
    int maxAdClicks = 3;
    int pulsaciones = 1;
    int maxPulsaciones = 6;
    boolean empezamos = true;

    boolean continuar = true;
    boolean colocando;
    boolean colV, colH, fire;
    boolean preLaunch;
    boolean fx;
    boolean lComplete, faseTerminada;
    boolean playAgain;
    boolean alComplete;
    boolean inGame;
    boolean gOver;
    boolean fivestars;
    boolean todasLasFasesTerminadas;
    boolean backToMenu;
    boolean ballInRaquet;
    boolean blink;
    boolean music;
    int hiscore;
    int score;
    int vidas;
    int time = 60;
    int[] p = new int[10];
    float alto, ancho;
    static SharedPreferences datos;
    public static int marcador, nivel, musica, efectos, fondo, velocidad, maxNivel, control, jokers, aux01, aux02, aux03, aux04;
    int lastLevel = 999;
    int abonus = 18;
    //contadores
    int numPartida = 0, cicloTotal = 0, cicloFase = 0, cicloFaseU = 0, cicloFin = 0, cicloBarrera = 0, cicloFuego = 0, cicloNivel = 0;
    int cicloSpeed = 0, cicloLaser = 0, cicloBoton = 0, cicloSize = 0, cicloBallSize = 0, cicloBack = 0, cicloGravity = 0;
    int cicloInvisibility = 0, cicloRadio = 0, cicloExit = 0, cicloFreeze = 0, cicloMissile = 0, cicloMuerte = 0, cicloExploPozo = 1;
    int cicloMagnet;
    boolean BR = false;
    boolean barrier, BE = false,
            BJ = false, BRB = false;
    boolean nextLevel=false;
    boolean radio, missile, magnet, speed, size, laser, gravity, invisibility;
    boolean death, freeze,exploPozo, ballSize;
    boolean backGround;
    int ctFoto;
    int ctIntervalo;
    // constantes
    int nBricks = 150;
    int nBalls = 32;
    int nBonus = 10;
    int nLaser = 12;
    int nMissiles = 12;
    int lEstela = 9;
    int lEstelaM = 15;
    int nCarteles = 12;
    int nGuardians = 4;
    int distShoot = 110;
    int frecShoot = 2000;
    int indiceBonus;
    int numLadrillos;
    int numBolas;
    int numBonus;
    int fotoCT;
    int G, nG;
    int bS1, bS2;
    int mitLad;

    double vel1, vel2, vel3, velA;
    long startTimeAd;
    double lastPos;
    long intervalo_1s, startTime2, startTime3=0;
    long intervalo2, intervalo3;

    float aceDisp;
    float vCol, vRaq;
    float vBon;
    float velLad;
    float velDisp;
    float tamDisp;
    int tamBalls;
    int velBalls;
    int tamRaq;
    double[] lastX = new double[nBalls*2];
    double[] lastY = new double[nBalls*2];

    float ballRemX;

    double alfa, beta;

    double vlad1, vlad2;

    double[][][] exploP = new double[20][4][nBricks];
    int[] exploInd = new int[nBricks];
    double bF, bFas, bM, bMod;
    double bbF1, bbF2, bbM1, bbM2;
    double fasA;
    double d2, r2;
    float d3, d10;
    float panFx, panFy;
    float yd, yu;

    float limL, limR, limD, limBarr;
    float lirL, lirR;
    int fase;
    int controlDisparo = 0;
    Paint[] paintC = new Paint[nCarteles];
    int limBar = 1100;
    int frecLadBlink = 600;
    boolean preJoker=false;
    boolean onpause=false;
    MediaPlayer mp1, mp2, mp3, mp4, mpExplo, mpWoosh, mpMUSIC1, mpMUSIC2, mpAlarm, mpBurn;
    MediaPlayer mpMisil, mpLaser, mpFloo1, mpFloo2, mpFloo3;
    Paint paint, paintW, paint1, paint2, paint3, paint4, paint5, paint6, paint7, paint8, paint9, paintM, paintA;

    float inX, inY;
    int fingerX;
    float limRaq;
    boolean onExit=false;
    float limU, limGU, limGL, limGR, limGD;
    float limFinger;
    Thread hilo = null;
    boolean musicGo=false;
    boolean primeraRonda=true;
    AtomicBoolean continua = new AtomicBoolean(true);
    AtomicBoolean salidaPub = new AtomicBoolean(false);

    int sdkVersion = Build.VERSION.SDK_INT;
    private boolean resume=false;
    DinamicaView dinamica = null;


    public ViewActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before any layout is set, so the view is first laid out in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        // Immersive mode hides the status and navigation bars; FLAG_FULLSCREEN below also keeps
        // the status bar hidden.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_main);

        // MediaPlayer.create returns null if a resource can't be prepared, so the music players
        // are null-checked before use in onPause.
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
        jokers = datos.getInt("jokers", 3);
        aux01 = datos.getInt("aux01", 0);
        aux02 = datos.getInt("aux02", 0);
        aux03 = datos.getInt("aux03", 0);
        aux04 = datos.getInt("aux04", 0);

        dinamica = new DinamicaView(this);
        hilo = new Thread(dinamica);
        try {
            hilo.setContextClassLoader(this.getClass().getClassLoader());
        } catch (SecurityException se) {
        }
        // The view that ends up on screen is this instance, and the thread started below runs this
        // same instance.
        dinamica = new DinamicaView(this);
        setContentView(dinamica);
        hilo = new Thread(dinamica);
        hilo.start();

    }

    /**
     * This clears both run flags and pauses whichever music track is playing. Any exception is
     * swallowed, so pausing never crashes the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            continua.set(false);
            continuar = false;
            onpause = true;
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
     * Only the resume flag is set here. The game and music restart in onWindowFocusChanged, once
     * the window has focus again. The flag is set in finally, so it is set even if super.onResume
     * throws.
     */
    @Override
    protected void onResume() {
        try {
           super.onResume();
        }catch(Exception e){
        }
        finally{
            resume=true;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs only once per onResume, because the flag is cleared right away.
        if (resume) {
            resume = false;
            try {
                super.onResume();
                continua.set(true);
                continuar = true;
                onpause = false;
                if (music) {
                    // The track depends on the parity of fase: even phases use mpMUSIC1 and odd
                    // phases use mpMUSIC2. For example, fase 3 plays mpMUSIC2.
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

    @Override
    public void onDestroy() {

        // The finally block clears continua even if super.onDestroy throws.
        try {
            super.onDestroy();
            continuar = false;
        } catch (Exception e) {
        } finally {
            if (dinamica != null) {
                continua.set(false);
                dinamica = null;
            }
        }

    }

    /**
     * super is not called, so Back never finishes the activity. Outside game over it only sets
     * paused; during game over it does nothing.
     */
    @Override
    public void onBackPressed() {
        if(!gOver) {
            paused = true;
            preJoker = false;
        }
    }


    /**
     * This writes the same static fields that onCreate loaded. datos is assigned in onCreate, so
     * calling this before any onCreate throws NullPointerException. commit writes synchronously,
     * and its result is ignored.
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
     * Sleeps the calling thread for x milliseconds. If interrupted, it returns early without any
     * error.
     */
    public void pausa(int x) {
        try {
            Thread.sleep(x);
        } catch (InterruptedException e) {
        }
    }

    /**
     * This is the game view and also the Runnable that runs on hilo. Its array sizes come from the
     * outer constants, which field initialisers set before the activity exists.
     */
    class DinamicaView extends View implements Runnable {

        Sprite raquet = new Sprite(1);
        /**
         * Twice nBricks, giving 300 slots; explo below has the same size, one explosion slot per
         * brick slot.
         */
        Sprite[] brick = new Sprite[nBricks * 2];
        Sprite[] explo = new Sprite[nBricks * 2];
        /**
         * Twice nBalls, giving 64 slots, the same length as lastX and lastY.
         */
        Sprite[] ball = new Sprite[nBalls * 2];
        Sprite[] bonus = new Sprite[nBonus * 2];
        Sprite[] guardian = new Sprite[ViewActivity.this.nGuardians];
        Sprite[] disparoL = new Sprite[nLaser];
        Sprite[] disparoM = new Sprite[nMissiles];
        Sprite[] exploM = new Sprite[nMissiles];
        Sprite[] exploG = new Sprite[nGuardians];
        Sprite[][] estela;
        Sprite[][] estelaM;
        Cartel[] cartel;
        Bitmap marcador1, pared, pozo, pozoBarr, pozoX1, pozoX2, pozoX3, pozoX4, bola, bolaOs, bolaf, raqueta, raqueta2, barrera, disparo;
        Bitmap pon, lad1, lad2, lad3, lad4, lad5, lad6, lad7, lad8, lad9, lad10, lad11, lad12, lad13, lad20, lad22, lad25, lad27, lad26, lad24, lad31, lad37;
        Bitmap pw01, pw02, pw03, pw04, pw05, pw06, pw07, pw08, pw09, pw10, pw11, pw12, pw13, pw14, pw15, pw16, pw17;
        Bitmap x01, x02, x03, x04, x05, x06, x07;
        Bitmap st1, st2, st3, st4, st5, st6, st7, st8, st9;
        Bitmap stm1, stm2, stm3, stm4, stm5, stm6, stm7, stm8, stm9, stm10, stm11, stm12, stm13, stm14, stm15, stm16, stm17, stm18;
        Bitmap guardian1, guardian2, guardian3;
        Bitmap guardian1b, guardian2b, guardian3b, guardian1c, guardian2c, guardian3c;
        Bitmap levelc, alevelc, gameo, pause, pausel, givemefive;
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
    }
}
