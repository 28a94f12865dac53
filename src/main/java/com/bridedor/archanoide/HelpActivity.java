/*
 * Shows a paged help screen drawn on a custom View, where each of 15 pages puts up to 13 lines of
 * localized text and a few item pictures. onCreate picks English, Spanish or French from the
 * default locale, loads two beeps and starts a worker thread on DinamicaView.run. That thread
 * waits until onDraw has stored the canvas size and scales a 320x480 reference layout to it. Then,
 * every 20 ms, it applies pending button presses and requests a redraw. Touches on the UI thread
 * only set the rew, back and ff flags; control on the worker consumes them and changes pagina,
 * which onDraw reads every frame.
 */
package com.bridedor.archanoide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public class HelpActivity extends AppCompatActivity {

    //VALORES DE LA APP
    boolean continuar = true;
    /**
     * Button bounds in pixels, filled by iniciador: s[0]/s[1], s[2]/s[3] and s[4]/s[5] are the
     * left and right edges of the rewind, back and forward buttons, and s[6]/s[7] are the top and
     * bottom shared by all three. On a 640x960 canvas both scale factors are 2, giving s = 70,
     * 156, 216, 426, 482, 566, 794, 870. Until iniciador runs every entry is 0, so no touch can
     * hit a button.
     */
    int[] s = new int[8];
    /**
     * Written by onDraw on the UI thread and polled by the worker thread in iniciador; volatile
     * lets that wait loop see the new width.
     */
    volatile int ancho;
    int alto, cicloTotal = 0;
    /**
     * Counts worker passes while a button flag is pending; control acts when it passes 10, so the
     * press takes effect on the 11th pass, about 220 ms at 20 ms per pass.
     */
    int cicloBoton = 0;
    /**
     * Default locale as text, such as "es_ES"; only its first two characters are used below.
     */
    String lengCode;
    String lCode;
    /**
     * Selects the text table in cargaTexto: 0 English, 1 Spanish, 2 French. It is only ever set to
     * one of these three values.
     */
    int ilCode;
    /**
     * Current page, 0 to 14; only control changes it, and keeps it inside that range.
     */
    int pagina = 0;
    /**
     * Scale from the 320x480 reference layout to the real canvas: every position and size in the
     * view is written in reference units and multiplied by one of these. On a 720-wide canvas
     * panFx is 2.25.
     */
    float panFx, panFy;

    /**
     * Pending presses of the three on-screen buttons: set by onTouchEvent, cleared by control, and
     * read by onDraw to draw the pressed highlight.
     */
    boolean rew, ff, back;
    /**
     * Sound setting from the preferences; zumbador plays only when it equals 1, and a missing key
     * counts as 1.
     */
    public static int efectos;

    /**
     * The 13 text rows of the current page, refilled by cargaTexto on every frame and drawn from
     * reference y 80 down to 320, 20 units apart.
     */
    String[] linea = new String[13];

    /**
     * Created in onCreate, played by zumbador(1) and released in onDestroy.
     */
    static MediaPlayer mp1;
    /**
     * The beep that onTouchEvent plays through zumbador(2) on each button press.
     */
    static MediaPlayer mp2;
    static MediaPlayer mp3;
    static MediaPlayer mp4;
    static MediaPlayer mp5;

    /**
     * Holds the current language's help strings; cargaTexto copies indices 0 to 80, and the pages
     * use indices 0 to 75.
     */
    String[] texto = new String[82];


    /**
     * Worker thread that runs DinamicaView.run.
     */
    Thread hilo = null;
    SharedPreferences datos;

    /**
     * The view that is both the content view and the Runnable driven by hilo.
     */
    DinamicaView dinamica = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags hide the status and navigation bars; with SYSTEM_UI_FLAG_IMMERSIVE they stay
        // hidden until the user swipes in from an edge.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Private preferences file; only the "efectos" key is read here.
        datos = getSharedPreferences("datos", Context.MODE_PRIVATE);
        efectos = datos.getInt("efectos", 1);
        mp1 = MediaPlayer.create(this, R.raw.beep001);
        mp2 = MediaPlayer.create(this, R.raw.beep004);
        lengCode = Locale.getDefault().toString();
        lCode = lengCode.substring(0, 2);                  //lCode sólo dos char
        ilCode = 0;
        // "es_ES" gives lCode "es" and ilCode 1. Any other language, such as "de", keeps 0 and
        // falls back to the English table.
        if (lCode.equals("es")) ilCode = 1;
        if (lCode.equals("fr")) ilCode = 2;

        //RUN DINAMICA VIEW---
        dinamica = new DinamicaView(this);
        hilo = new Thread(dinamica);
        try {
            hilo.setContextClassLoader(getClass().getClassLoader());
        } catch (SecurityException se) {
        }

            // The view becomes the content view before its thread starts. iniciador waits for
            // onDraw to store a width, and onDraw only runs once the view is attached and drawn.
            setContentView(dinamica = new DinamicaView(this));
            // Inicializamos el Thread
            hilo = new Thread(dinamica);
            // From here the worker runs iniciador once and then loops until the activity is
            // destroyed.
            hilo.start();

    }

    /**
     * Events that are null or come from an unknown input source are consumed here and returned as
     * handled, so they never reach the view; all others take the normal dispatch path.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event == null || event.getSource() == InputDevice.SOURCE_UNKNOWN) {
            return true;

        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Called from onResume. It keeps the display on, keeps the window full-screen and turns on
     * hardware acceleration; each flag is added and then set with the same mask, so the window
     * ends with all three bits set.
     */
    private void unlockScreen() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);


    }


    /**
     * continuar is read only when run starts, so clearing it here matters only for a thread that
     * has not begun yet. Exceptions from super.onPause are swallowed.
     */
    @Override
    public void onPause() {


        continuar = false;
        try {
            super.onPause();
        } catch (Exception e) {
        }
    }

    /**
     * continuar is set back to true only if super.onResume returns normally, while unlockScreen
     * runs in the finally block either way.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            continuar = true;
        } catch (Exception e) {
        } finally {
            unlockScreen();
        }
    }

    /**
     * Releases the two beep players; once the activity is destroyed, isDestroyed() turns true and
     * the worker loop in run ends on its next check.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            mp1.release();
            mp2.release();
        } catch (Exception e) {
        }
    }

    /**
     * Left empty, so the system back action does nothing; the only way out through this screen is
     * the on-screen back button, which control handles with System.exit.
     */
    @Override
    public void onBackPressed() {
    }

//------------------MAIN--VIEW------------------------------------------------------------------------------------------------------------------------

    public class DinamicaView extends View implements Runnable {


        /**
         * Text paint: the constructor sets its font, and iniciador sets center alignment, black
         * color and a size scaled to the width.
         */
        Paint paint;


        /**
         * Whole-canvas rectangle the background is stretched into, reset on every frame.
         */
        Rect panel;
        /**
         * Sprite positions and half-sizes: the drawn rectangle is the center plus and minus
         * getTam2X/getTam2Y. The 50 of each are created in iniciador; pages use at most the first
         * nine bricks and five bonus sprites.
         */
        Sprite[] brick = new Sprite[50];
        Sprite[] bonus = new Sprite[50];
        /**
         * Centers and half-sizes for the single pictures on pages 3 and 2.
         */
        Sprite dibujo1 = new Sprite(1);
        Sprite dibujo2 = new Sprite(1);
        /**
         * Destination rectangles for bricks and bonus images, rebuilt from the sprites on every
         * frame of the page that uses them.
         */
        Rect[] spLadrillo = new Rect[50];
        Rect[] spBonus = new Rect[50];
        /**
         * Destination rectangles for the pictures on pages 3 and 2, computed once in iniciador
         * because those pictures never move.
         */
        Rect spDibujo1 = new Rect(0, 0, 0, 0);
        Rect spDibujo2 = new Rect(0, 0, 0, 0);

//BITMAP            ------------------------------------------------------------------------------------------------------------------------------------------

        Bitmap fondo = BitmapFactory.decodeResource(getResources(), R.drawable.help);
        /**
         * All bitmaps are decoded in field initializers, that is, when a DinamicaView is
         * constructed and before its constructor body. pon is drawn over a button while its flag
         * is set, as a pressed highlight.
         */
        Bitmap pon = BitmapFactory.decodeResource(getResources(), R.drawable.pon);
        /**
         * trans8 is drawn on page 3 and trans12 on page 2.
         */
        Bitmap trans8 = BitmapFactory.decodeResource(getResources(), R.drawable.helptrans8);
        Bitmap trans12 = BitmapFactory.decodeResource(getResources(), R.drawable.helptrans12);


//LADRILLOS----------------------------------------------------------------------------------------------------------------------------------------------
        Bitmap lad1 = BitmapFactory.decodeResource(getResources(), R.drawable.brick1);
        /**
         * Brick pictures: page 4 draws lad1 to lad9 in a column, page 5 draws lad13 and lad10,
         * page 6 draws lad12, lad26 and lad24, and page 7 draws lad20, lad22, lad25, lad27 and
         * lad31.
         */
        Bitmap lad2 = BitmapFactory.decodeResource(getResources(), R.drawable.brick2);
        Bitmap lad3 = BitmapFactory.decodeResource(getResources(), R.drawable.brick3);
        Bitmap lad4 = BitmapFactory.decodeResource(getResources(), R.drawable.brick4);
        Bitmap lad5 = BitmapFactory.decodeResource(getResources(), R.drawable.brick5);
        Bitmap lad6 = BitmapFactory.decodeResource(getResources(), R.drawable.brick6);
        Bitmap lad7 = BitmapFactory.decodeResource(getResources(), R.drawable.brick7);
        Bitmap lad8 = BitmapFactory.decodeResource(getResources(), R.drawable.brick8);
        Bitmap lad9 = BitmapFactory.decodeResource(getResources(), R.drawable.brick9);
        Bitmap lad10 = BitmapFactory.decodeResource(getResources(), R.drawable.brick0);
        Bitmap lad11 = BitmapFactory.decodeResource(getResources(), R.drawable.brick0r);
        Bitmap lad12 = BitmapFactory.decodeResource(getResources(), R.drawable.brickir);
        Bitmap lad13 = BitmapFactory.decodeResource(getResources(), R.drawable.diamante);
        Bitmap lad20 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov2);
        Bitmap lad22 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov3);
        Bitmap lad25 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov1);
        Bitmap lad27 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov4);
        Bitmap lad26 = BitmapFactory.decodeResource(getResources(), R.drawable.brickbilnk);
        Bitmap lad24 = BitmapFactory.decodeResource(getResources(), R.drawable.brickinv);
        Bitmap lad31 = BitmapFactory.decodeResource(getResources(), R.drawable.brickmov5);


//BONUS--------------------------------------------------------------------------------------------------------------------------------------------------
        Bitmap pw01 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmulti);
        /**
         * Power-up pictures: page 8 draws pw02, pw09 and pw08; page 9 pw03, pw07, pw04 and pw01;
         * page 10 pw06, pw05, pw11 and pw10; page 11 pw12, pw14, pw15 and pw13; page 12 pw17 and
         * pw16.
         */
        Bitmap pw02 = BitmapFactory.decodeResource(getResources(), R.drawable.pwsize);
        Bitmap pw03 = BitmapFactory.decodeResource(getResources(), R.drawable.pwbarr);
        Bitmap pw04 = BitmapFactory.decodeResource(getResources(), R.drawable.pwbonus);
        Bitmap pw05 = BitmapFactory.decodeResource(getResources(), R.drawable.pwfire);
        Bitmap pw06 = BitmapFactory.decodeResource(getResources(), R.drawable.pwlaser);
        Bitmap pw07 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmagnet);
        Bitmap pw08 = BitmapFactory.decodeResource(getResources(), R.drawable.pwlife);
        Bitmap pw09 = BitmapFactory.decodeResource(getResources(), R.drawable.pwspeed);
        Bitmap pw10 = BitmapFactory.decodeResource(getResources(), R.drawable.pwgravity);
        Bitmap pw11 = BitmapFactory.decodeResource(getResources(), R.drawable.pwinvisibility);
        Bitmap pw12 = BitmapFactory.decodeResource(getResources(), R.drawable.pwjoker);
        Bitmap pw13 = BitmapFactory.decodeResource(getResources(), R.drawable.pwdeath);
        Bitmap pw14 = BitmapFactory.decodeResource(getResources(), R.drawable.pwballsize);
        Bitmap pw15 = BitmapFactory.decodeResource(getResources(), R.drawable.pwradio);
        Bitmap pw16 = BitmapFactory.decodeResource(getResources(), R.drawable.pwfreeze);
        Bitmap pw17 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmissile);

//GUARDIANES------------------------------------------------------------------------------------------------------------------------------------

        Bitmap guardian1 = BitmapFactory.decodeResource(getResources(), R.drawable.guardian1);
        /**
         * The three pictures drawn on page 13, in the order guardian1, guardian3, guardian2 from
         * top to bottom.
         */
        Bitmap guardian2 = BitmapFactory.decodeResource(getResources(), R.drawable.guardian2);
        Bitmap guardian3 = BitmapFactory.decodeResource(getResources(), R.drawable.guardian3);



        /**
         * Screen rectangles of the rewind, back and forward buttons, set from s by iniciador and
         * again on every frame by onDraw.
         */
        Rect spboton1 = new Rect(0, 0, 0, 0);
        Rect spboton2 = new Rect(0, 0, 0, 0);
        Rect spboton3 = new Rect(0, 0, 0, 0);


        //CANVAS PRINCIPAL---------------------------------------------------------------------------------------------------------------------------------

        public DinamicaView(Context context) {
            super(context);
            // Keeps the display on while this view is shown.
            this.setKeepScreenOn(true);
            panel = new Rect(0, 0, 0, 0);
            paint = new Paint();
            // Text uses the bundled font; the other paint settings wait for iniciador, because
            // they depend on the scale.
            Typeface typeface = ResourcesCompat.getFont(context,R.font.wel);
            paint.setTypeface(typeface);

        }

        public void run() {
            // continuar is checked once, when the thread starts; if it is already false, the
            // thread ends without looping. Otherwise it loops until the activity is destroyed.
            if (continuar) {
                iniciador();
                while (!isDestroyed()) {

                    // Each pass first applies any pending button press, then asks for a redraw, so
                    // a page change shows on the next frame.
                    control();

                    // postInvalidate is used because this runs on the worker thread, while
                    // invalidate must be called on the UI thread.
                    postInvalidate();


                    try {
                        // The 20 ms sleep gives roughly 50 passes per second; an interrupt is
                        // ignored and the loop simply continues.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        /**
         * Runs once on the worker thread before the main loop. It waits for a measured canvas,
         * derives the scale, lays out the buttons and sprites, and sets up the text paint.
         */
        public void iniciador() {
            // espera a que onDraw haya medido el canvas
            while (ancho < 200) {
                // Keeps asking for a redraw so that onDraw runs and stores the width. A canvas
                // narrower than 200 px never ends this wait.
                postInvalidate();
            }
            // Example: a 640x960 canvas gives panFx = 640 / 320 = 2 and panFy = 960 / 480 = 2; a
            // 720x1280 canvas gives 2.25 and about 2.667.
            panFx = ancho / 320f;
            panFy = alto / 480f;
            // The three buttons sit side by side near the bottom: their x edges scale with the
            // width and their shared top and bottom with the height, so the row keeps its place on
            // any aspect ratio.
            s[0] = (int) (panFx * 35);
            s[1] = (int) (panFx * 78);
            s[2] = (int) (panFx * 108);
            s[3] = (int) (panFx * 213);
            s[4] = (int) (panFx * 241);
            s[5] = (int) (panFx * 283);
            s[6] = (int) (panFy * 397);
            s[7] = (int) (panFy * 435);

            // Starts with no button press pending.
            rew = ff=back=false;

            spboton1.set(s[0], s[6], s[1], s[7]);
            spboton2.set(s[2], s[6], s[3], s[7]);
            spboton3.set(s[4], s[6], s[5], s[7]);


            // Bricks get half-sizes of 24 by 8 reference units (48x16 drawn) and bonus images 30
            // by 10 (60x20). Both axes use panFx, so the shapes keep their proportions. At 640
            // wide a brick is drawn 96x32 px.
            for (int i = 0; i < 50; i++) {
                brick[i] = new Sprite(1);
                bonus[i] = new Sprite(1);
                spLadrillo[i] = new Rect(0, 0, 10, 10);
                spBonus[i] = new Rect(0, 0, 10, 10);


                brick[i].setTam2X((int) (panFx * 24));
                brick[i].setTam2Y((int) (panFx * 8));
                bonus[i].setTam2X((int) (panFx * 30));
                bonus[i].setTam2Y((int) (panFx * 10));
            }
                // dibujo1 is 200x90 reference units and dibujo2 a 120x120 square; both are
                // centered at reference x 160 (the horizontal middle) and y 250.
                dibujo1.setTam2X((int)(panFx*100));
                dibujo1.setTam2Y((int)(panFx*45));
                dibujo2.setTam2X((int)(panFx*60));
                dibujo2.setTam2Y((int)(panFx*60));
                dibujo1.setX((int)(panFx*160));
                dibujo1.setY((int)(panFy*250));
                dibujo2.setX((int)(panFx*160));
                dibujo2.setY((int)(panFy*250));

                // Rectangle = center minus and plus the half-size. At 640x960, dibujo2 is centered
                // at (320, 500) with half-size 120, giving 200, 380, 440, 620.
                spDibujo1.set((int)(dibujo1.getX()-dibujo1.getTam2X()),(int)dibujo1.getY()-dibujo1.getTam2Y(),(int)(dibujo1.getX()+dibujo1.getTam2X()),(int)dibujo1.getY()+dibujo1.getTam2Y());
                spDibujo2.set((int)(dibujo2.getX()-dibujo2.getTam2X()),(int)dibujo2.getY()-dibujo2.getTam2Y(),(int)(dibujo2.getX()+dibujo2.getTam2X()),(int)dibujo2.getY()+dibujo2.getTam2Y());


           // Center alignment makes every drawText x coordinate the middle of the line; the size
           // is 15 reference units scaled by width, 30 px at 640 wide.
           paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.rgb(0, 0, 0));
            paint.setTextSize((int) (panFx * 15));

        }

        /**
         * Strict comparisons, so a touch exactly on an edge misses. The area matches spboton1, the
         * left button.
         */
        boolean botonRew(float x, float y) {
            return y > s[6] && y < s[7] && x > s[0] && x < s[1];
        }

        /**
         * Middle button, the area of spboton2.
         */
        boolean botonBack(float x, float y) {
            return y > s[6] && y < s[7] && x > s[2] && x < s[3];
        }

        /**
         * Right button, the area of spboton3.
         */
        boolean botonFF(float x, float y) {
            return y > s[6] && y < s[7] && x > s[4] && x < s[5];
        }
        /**
         * A strip at reference x 105 to 220 and y 455 to 475, below the button row, which ends at
         * y 435. Before iniciador sets the scale it is 0 and this test is always false.
         */
        boolean botonPOLICY(float x, float y) {
            return x > panFx*105 && x < panFx*220 && y > panFy*455 && y < panFy*475;
        }

        /**
         * Called on every worker pass. Once any flag is set, cicloBoton counts passes and the
         * action fires on the 11th. Rewind moves back one page but not below 0, forward moves
         * ahead one but not past 14, and back ends the process. All flags are then cleared, so
         * presses that land during the wait merge into one step; rewind and forward together
         * cancel out on inner pages.
         */
        public void control() {


            if (rew || back || ff) {
                cicloBoton++;
                if (cicloBoton > 10) {
                    if (rew && pagina > 0) {
                        pagina--;
                    }
                    if (back) {
                        System.exit(0);
                    }
                    if (ff && pagina < 14) {
                        pagina++;
                    }
                    rew = ff = back = false;
                    cicloBoton = 0;
                }
            }
        }

        /**
         * Plays beep 1 or 2 only when efectos is 1; seekTo(0) restarts a sound that is still
         * playing, and any other number does nothing.
         */
        void zumbador(int son) {

            if (efectos == 1) {
                switch (son) {
                    case 1:
                        mp1.seekTo(0);
                        mp1.start();
                        break;
                    case 2:
                        mp2.seekTo(0);
                        mp2.start();
                        break;

                    default:

                        break;


                }
            }
        }

        /**
         * Called by onDraw on every frame. It copies entries 0 to 80 of the selected language
         * table into texto and then places that page's strings into the 13 rows. A table with
         * fewer than 81 entries throws, which onDraw's catch turns into a frame that ends early.
         */
        void cargaTexto() {

            switch (ilCode) {
                case 0:
                    for (int i = 0; i <= 80; i++) {
                        texto[i] = HelpText.ing[i];
                    }
                    break;

                case 1:
                    for (int i = 0; i <= 80; i++) {
                        texto[i] = HelpText.esp[i];
                    }

                    break;
                case 2:
                    for (int i = 0; i <= 80; i++) {
                        texto[i] = HelpText.fra[i];
                    }
                    break;
                default:
                    for (int i = 0; i <= 80; i++) {
                        texto[i] = HelpText.ing[i];
                    }
                    break;
            }

            // Each page takes consecutive texto entries (page 0 uses 0 to 6, page 14 uses 74 and
            // 75) and leaves rows empty where onDraw places pictures. A pagina outside 0 to 14
            // would keep the previous rows, but control never allows one.
            switch (pagina) {
                case 0:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = texto[0];
                    linea[3] = texto[1];
                    linea[4] = texto[2];
                    linea[5] = "";
                    linea[6] = texto[3];
                    linea[7] = texto[4];
                    linea[8] = "";
                    linea[9] = texto[5];
                    linea[10] = texto[6];
                    linea[11] = "";
                    linea[12] = "";
                    break;
                case 1:
                    linea[0] = texto[7];
                    linea[1] = texto[8];
                    linea[2] = texto[9];
                    linea[3] = texto[10];
                    linea[4] = "";
                    linea[5] = texto[11];
                    linea[6] = texto[12];
                    linea[7] = texto[13];
                    linea[8] = texto[14];
                    linea[9] = texto[15];
                    linea[10] = texto[16];
                    linea[11] = texto[17];
                    linea[12] = "";
                    break;
                case 2:
                    linea[0] = "";
                    linea[1] = texto[18];
                    linea[2] = texto[19];
                    linea[3] = texto[20];
                    linea[4] = texto[21];
                    linea[5] = "";
                    linea[6] = "";
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = "";
                    break;
                case 3:
                    linea[0] = "";
                    linea[1] = texto[22];
                    linea[2] = texto[23];
                    linea[3] = texto[24];
                    linea[4] = texto[25];
                    linea[5] = "";
                    linea[6] = "";
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = "";
                    break;
                // The text in rows 3 to 11 sits at reference y 140 to 300, 5 units below each of
                // the nine bricks at y 135 to 295, which onDraw draws at x 80 to the left of
                // center.
                case 4:
                    linea[0] = texto[26];
                    linea[1] = texto[27];
                    linea[2] = "";
                    linea[3] = texto[28];
                    linea[4] = texto[29];
                    linea[5] = texto[30];
                    linea[6] = texto[31];
                    linea[7] = texto[32];
                    linea[8] = texto[33];
                    linea[9] = texto[34];
                    linea[10] = texto[35];
                    linea[11] = texto[36];
                    linea[12] = "";
                    break;
                // Row pairs 1-2, 5-6 and 9-11 leave gaps for the two bricks drawn at reference y
                // 150 and 230.
                case 5:
                    linea[0] = "";
                    linea[1] = texto[37];
                    linea[2] = texto[38];
                    linea[3] = "";
                    linea[4] = "";
                    linea[5] = texto[39];
                    linea[6] = texto[40];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = texto[41];
                    linea[10] = texto[42];
                    linea[11] = texto[43];
                    linea[12] = "";
                    break;
                case 6:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = texto[44];
                    linea[4] = "";
                    linea[5] = "";
                    linea[6] = texto[45];
                    linea[7] = texto[46];
                    linea[8] = "";
                    linea[9] = "";
                    linea[10] = texto[47];
                    linea[11] = "";
                    linea[12] = "";
                    break;
                case 7:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = "";
                    linea[4] = "";
                    linea[5] = texto[48];
                    linea[6] = texto[49];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = "";
                    break;
                // Captions in rows 5, 8 and 11 (reference y 180, 240, 300) fall 30 units below the
                // three power-ups drawn at y 150, 210 and 270.
                case 8:
                    linea[0] = texto[50];
                    linea[1] = texto[51];
                    linea[2] = "";
                    linea[3] = "";
                    linea[4] = "";
                    linea[5] = texto[52];
                    linea[6] = "";
                    linea[7] = "";
                    linea[8] = texto[53];
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = texto[54];
                    linea[12] = "";
                    break;
                // Captions in rows 3, 6, 9 and 12 (reference y 140, 200, 260, 320) fall 30 units
                // below the four power-ups drawn at y 110, 170, 230 and 290; pages 10 to 12 use
                // the same grid.
                case 9:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = texto[55];
                    linea[4] = "";
                    linea[5] = "";
                    linea[6] = texto[56];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = texto[57];
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = texto[58];
                    break;
                case 10:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = texto[59];
                    linea[4] = "";
                    linea[5] = "";
                    linea[6] = texto[60];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = texto[61];
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = texto[62];
                    break;
                case 11:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = texto[63];
                    linea[4] = "";
                    linea[5] = "";
                    linea[6] = texto[64];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = texto[65];
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = texto[66];
                    break;
                case 12:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = texto[67];
                    linea[4] = "";
                    linea[5] = "";
                    linea[6] = texto[68];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = "";
                    break;
                // Same row layout as page 8, with the three pictures at reference y 150, 210 and
                // 270 above rows 5, 8 and 11.
                case 13:
                    linea[0] = texto[69];
                    linea[1] = texto[70];
                    linea[2] = "";
                    linea[3] = "";
                    linea[4] = "";
                    linea[5] = texto[71];
                    linea[6] = "";
                    linea[7] = "";
                    linea[8] = texto[72];
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = texto[73];
                    linea[12] = "";
                    break;
                case 14:
                    linea[0] = "";
                    linea[1] = "";
                    linea[2] = "";
                    linea[3] = "";
                    linea[4] = "";
                    linea[5] = texto[74];
                    linea[6] = texto[75];
                    linea[7] = "";
                    linea[8] = "";
                    linea[9] = "";
                    linea[10] = "";
                    linea[11] = "";
                    linea[12] = "";
                    break;




                default:
                break;
            }
        }



        //-------------ONDRAW CANVAS---------------------------------------------------------------------------------------------------------------------------------------------------------------

        public void onDraw(Canvas canvas) {
            if (canvas == null) {
                return;
            }
            // Any exception thrown while drawing ends this frame silently; the next postInvalidate
            // from the worker draws again.
            try {
                // Canvas size is stored on every frame, height first; iniciador reads ancho from
                // the worker thread to know when drawing has begun, and then reads alto.
                alto = canvas.getHeight();
                ancho = canvas.getWidth();
                panel.set(0, 0, ancho, alto);
                // Refreshed every frame from s; before iniciador has run s is all zeros, so these
                // rectangles are empty.
                spboton1.set(s[0], s[6], s[1], s[7]);
                spboton2.set(s[2], s[6], s[3], s[7]);
                spboton3.set(s[4], s[6], s[5], s[7]);

                // A null source rectangle means the whole bitmap, stretched over the full canvas.
                canvas.drawBitmap(fondo, null, panel, null);

                // A pressed button shows the highlight until control clears its flag, about 11
                // worker passes later.
                if (rew) canvas.drawBitmap(pon, null, spboton1, null);
                if (back) canvas.drawBitmap(pon, null, spboton2, null);
                if (ff) canvas.drawBitmap(pon, null, spboton3, null);

                 cargaTexto();
                    // Each row is centered at reference x 160, with baselines from y 80 down by 20
                    // per row; at 960 tall, row 0 is at 160 px and row 12 at 640 px. String
                    // concatenation would show a null entry as the text "null".
                    canvas.drawText(""+linea[0],panFx*160,panFy*80,paint);
                    canvas.drawText(""+linea[1],panFx*160,panFy*100,paint);
                    canvas.drawText(""+linea[2],panFx*160,panFy*120,paint);
                    canvas.drawText(""+linea[3],panFx*160,panFy*140,paint);
                    canvas.drawText(""+linea[4],panFx*160,panFy*160,paint);
                    canvas.drawText(""+linea[5],panFx*160,panFy*180,paint);
                    canvas.drawText(""+linea[6],panFx*160,panFy*200,paint);
                    canvas.drawText(""+linea[7],panFx*160,panFy*220,paint);
                    canvas.drawText(""+linea[8],panFx*160,panFy*240,paint);
                    canvas.drawText(""+linea[9],panFx*160,panFy*260,paint);
                    canvas.drawText(""+linea[10],panFx*160,panFy*280,paint);
                    canvas.drawText(""+linea[11],panFx*160,panFy*300,paint);
                    canvas.drawText(""+linea[12],panFx*160,panFy*320,paint);


               // Picture layer for the current page; pages 0, 1 and 14 have none. Brick and bonus
               // sprites are shared between pages, so each page sets their positions and rebuilds
               // their rectangles before drawing.
               switch (pagina){
                   case 2:
                       canvas.drawBitmap(trans12,null,spDibujo2,null);
                       break;
                   case 3:
                       canvas.drawBitmap(trans8,null,spDibujo1,null);
                       break;
                   case 4:
                       // Nine bricks at reference x 80, stepping down 20 units from y 135, each
                       // one level with a text row.
                       for(int i=0;i<=8;i++){
                           brick[i].setX(panFx*80);
                       }
                       brick[0].setY(panFy*135);
                       brick[1].setY(panFy*155);
                       brick[2].setY(panFy*175);
                       brick[3].setY(panFy*195);
                       brick[4].setY(panFy*215);
                       brick[5].setY(panFy*235);
                       brick[6].setY(panFy*255);
                       brick[7].setY(panFy*275);
                       brick[8].setY(panFy*295);
                       for(int i=0;i<=8;i++){
                           spLadrillo[i].set((int)(brick[i].getX()-brick[i].getTam2X()),(int)brick[i].getY()-brick[i].getTam2Y(),
                                   (int)(brick[i].getX()+brick[i].getTam2X()),(int)brick[i].getY()+brick[i].getTam2Y());
                       }
                       canvas.drawBitmap(lad1,null,spLadrillo[0],null);
                       canvas.drawBitmap(lad2,null,spLadrillo[1],null);
                       canvas.drawBitmap(lad3,null,spLadrillo[2],null);
                       canvas.drawBitmap(lad4,null,spLadrillo[3],null);
                       canvas.drawBitmap(lad5,null,spLadrillo[4],null);
                       canvas.drawBitmap(lad6,null,spLadrillo[5],null);
                       canvas.drawBitmap(lad7,null,spLadrillo[6],null);
                       canvas.drawBitmap(lad8,null,spLadrillo[7],null);
                       canvas.drawBitmap(lad9,null,spLadrillo[8],null);

                       break;
                   case 5:
                       for(int i=0;i<=1;i++){
                           brick[i].setX(panFx*160);
                       }
                       brick[0].setY(panFy*150);
                       brick[1].setY(panFy*230);
                       for(int i=0;i<=1;i++){
                           spLadrillo[i].set((int)(brick[i].getX()-brick[i].getTam2X()),(int)brick[i].getY()-brick[i].getTam2Y(),
                                   (int)(brick[i].getX()+brick[i].getTam2X()),(int)brick[i].getY()+brick[i].getTam2Y());
                       }
                       canvas.drawBitmap(lad13,null,spLadrillo[0],null);
                       canvas.drawBitmap(lad10,null,spLadrillo[1],null);
                       break;
                   case 6:
                       for(int i=0;i<=3;i++){
                           brick[i].setX(panFx*160);
                       }
                       brick[0].setY(panFy*115);
                       brick[1].setY(panFy*175);
                       brick[2].setY(panFy*255);

                       for(int i=0;i<=2;i++){
                           spLadrillo[i].set((int)(brick[i].getX()-brick[i].getTam2X()),(int)brick[i].getY()-brick[i].getTam2Y(),
                                   (int)(brick[i].getX()+brick[i].getTam2X()),(int)brick[i].getY()+brick[i].getTam2Y());
                       }
                       canvas.drawBitmap(lad12,null,spLadrillo[0],null);
                       canvas.drawBitmap(lad26,null,spLadrillo[1],null);
                       canvas.drawBitmap(lad24,null,spLadrillo[2],null);
                       break;
                   case 7:

                       brick[0].setX(panFx*100);
                       brick[0].setY(panFy*105);

                       brick[1].setX(panFx*220);
                       brick[1].setY(panFy*105);

                       brick[2].setX(panFx*100);
                       brick[2].setY(panFy*135);

                       brick[3].setX(panFx*220);
                       brick[3].setY(panFy*135);

                       brick[4].setX(panFx*160);
                       brick[4].setY(panFy*120);



                       for(int i=0;i<=4;i++){
                           spLadrillo[i].set((int)(brick[i].getX()-brick[i].getTam2X()),(int)brick[i].getY()-brick[i].getTam2Y(),
                                   (int)(brick[i].getX()+brick[i].getTam2X()),(int)brick[i].getY()+brick[i].getTam2Y());
                       }
                       canvas.drawBitmap(lad20,null,spLadrillo[0],null);
                       canvas.drawBitmap(lad22,null,spLadrillo[1],null);
                       canvas.drawBitmap(lad25,null,spLadrillo[2],null);
                       canvas.drawBitmap(lad27,null,spLadrillo[3],null);
                       canvas.drawBitmap(lad31,null,spLadrillo[4],null);
                       break;
                   case 8:
                       for(int i=0;i<=3;i++){
                           bonus[i].setX(panFx*160);
                       }
                       bonus[0].setY(panFy*150);
                       bonus[1].setY(panFy*210);
                       bonus[2].setY(panFy*270);

                       for(int i=0;i<=2;i++){
                           spBonus[i].set((int)(bonus[i].getX()-bonus[i].getTam2X()),(int)bonus[i].getY()-bonus[i].getTam2Y(),
                                   (int)(bonus[i].getX()+bonus[i].getTam2X()),(int)bonus[i].getY()+bonus[i].getTam2Y());
                       }
                       canvas.drawBitmap(pw02,null,spBonus[0],null);
                       canvas.drawBitmap(pw09,null,spBonus[1],null);
                       canvas.drawBitmap(pw08,null,spBonus[2],null);
                       break;
                   case 9:
                       for(int i=0;i<=4;i++){
                           bonus[i].setX(panFx*160);
                       }
                       bonus[0].setY(panFy*110);
                       bonus[1].setY(panFy*170);
                       bonus[2].setY(panFy*230);
                       bonus[3].setY(panFy*290);

                       for(int i=0;i<=3;i++){
                           spBonus[i].set((int)(bonus[i].getX()-bonus[i].getTam2X()),(int)bonus[i].getY()-bonus[i].getTam2Y(),
                                   (int)(bonus[i].getX()+bonus[i].getTam2X()),(int)bonus[i].getY()+bonus[i].getTam2Y());
                       }
                       canvas.drawBitmap(pw03,null,spBonus[0],null);
                       canvas.drawBitmap(pw07,null,spBonus[1],null);
                       canvas.drawBitmap(pw04,null,spBonus[2],null);
                       canvas.drawBitmap(pw01,null,spBonus[3],null);
                       break;
                   case 10:
                       for(int i=0;i<=4;i++){
                           bonus[i].setX(panFx*160);
                       }
                       bonus[0].setY(panFy*110);
                       bonus[1].setY(panFy*170);
                       bonus[2].setY(panFy*230);
                       bonus[3].setY(panFy*290);

                       for(int i=0;i<=3;i++){
                           spBonus[i].set((int)(bonus[i].getX()-bonus[i].getTam2X()),(int)bonus[i].getY()-bonus[i].getTam2Y(),
                                   (int)(bonus[i].getX()+bonus[i].getTam2X()),(int)bonus[i].getY()+bonus[i].getTam2Y());
                       }
                       canvas.drawBitmap(pw06,null,spBonus[0],null);
                       canvas.drawBitmap(pw05,null,spBonus[1],null);
                       canvas.drawBitmap(pw11,null,spBonus[2],null);
                       canvas.drawBitmap(pw10,null,spBonus[3],null);
                       break;
                   case 11:
                       for(int i=0;i<=4;i++){
                           bonus[i].setX(panFx*160);
                       }
                       bonus[0].setY(panFy*110);
                       bonus[1].setY(panFy*170);
                       bonus[2].setY(panFy*230);
                       bonus[3].setY(panFy*290);

                       for(int i=0;i<=3;i++){
                           spBonus[i].set((int)(bonus[i].getX()-bonus[i].getTam2X()),(int)bonus[i].getY()-bonus[i].getTam2Y(),
                                   (int)(bonus[i].getX()+bonus[i].getTam2X()),(int)bonus[i].getY()+bonus[i].getTam2Y());
                       }
                       canvas.drawBitmap(pw12,null,spBonus[0],null);
                       canvas.drawBitmap(pw14,null,spBonus[1],null);
                       canvas.drawBitmap(pw15,null,spBonus[2],null);
                       canvas.drawBitmap(pw13,null,spBonus[3],null);
                       break;
                   case 12:
                       for(int i=0;i<=4;i++){
                           bonus[i].setX(panFx*160);
                       }
                       bonus[0].setY(panFy*110);
                       bonus[1].setY(panFy*170);
                       bonus[2].setY(panFy*230);
                       bonus[3].setY(panFy*290);

                       for(int i=0;i<=3;i++){
                           spBonus[i].set((int)(bonus[i].getX()-bonus[i].getTam2X()),(int)bonus[i].getY()-bonus[i].getTam2Y(),
                                   (int)(bonus[i].getX()+bonus[i].getTam2X()),(int)bonus[i].getY()+bonus[i].getTam2Y());
                       }
                       canvas.drawBitmap(pw17,null,spBonus[0],null);
                       canvas.drawBitmap(pw16,null,spBonus[1],null);

                       break;
                   case 13:
                       for(int i=1;i<=4;i++){
                           bonus[i].setX(panFx*160);
                       }
                       bonus[0].setY(panFy*90);
                       bonus[1].setY(panFy*150);
                       bonus[2].setY(panFy*210);
                       bonus[3].setY(panFy*270);

                       for(int i=1;i<=4;i++){
                           // The guardians are drawn at 1.2 times the bonus half-size. At 640 wide
                           // that is 60x20 scaled to 72x24, a 144x48 px picture centered at x 320.
                           // Only bonus sprites 1 to 3 are drawn.
                           spBonus[i].set((int)(bonus[i].getX()-(int)(bonus[i].getTam2X()*1.2)),(int)bonus[i].getY()-(int)(bonus[i].getTam2Y()*1.2),
                                   (int)(bonus[i].getX()+(int)(bonus[i].getTam2X()*1.2)),(int)bonus[i].getY()+(int)(bonus[i].getTam2Y()*1.2));
                       }
                       canvas.drawBitmap(guardian1,null,spBonus[1],null);
                       canvas.drawBitmap(guardian3,null,spBonus[2],null);
                       canvas.drawBitmap(guardian2,null,spBonus[3],null);

                       break;
                   default:
                       break;
               }


            } catch (Exception e) {
                return;
            }
            canvas.save();
            canvas.restore();


        }

        /**
         * onTouchEvent calls this on every event, so any click listener and the accessibility
         * click event fire, as View expects when onTouchEvent is overridden.
         */
        @Override
        public boolean performClick() {
            return super.performClick();
        }

        /**
         * Runs on the UI thread. It only records presses and plays a beep; the page change itself
         * happens later in control on the worker thread. Returning true keeps the rest of each
         * gesture coming to this view.
         */
        public boolean onTouchEvent(MotionEvent event) {
            if (event == null) {
                return true;
            }
            performClick();
            synchronized (this) {
                try {
                    float x = event.getX();
                    float y = event.getY();
                    // getAction() is compared unmasked, so only a first finger going down matches;
                    // moves, lifts and extra pointers are ignored.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (botonRew(x, y)) {
                                rew = true;
                                zumbador(2);
                            }
                            if (botonBack(x, y)) {
                                back = true;
                                zumbador(2);
                            }
                            if (botonFF(x, y)) {
                                ff = true;
                                zumbador(2);
                            }
                            // Opens the address with whatever app handles ACTION_VIEW for it; if
                            // no app can, startActivity throws and the catch below drops the tap.
                            if (botonPOLICY(x, y)) {
                                Uri uri = Uri.parse("http://www.policy.example");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }


                            break;
                    }
                    // Redraws at once on the UI thread, so the pressed highlight appears without
                    // waiting for the worker's next pass.
                    invalidate();
                } catch (Exception e) {
                }
            }
            return true;
        }
    }


}
