/*
 * Runs the options screen of the brick game. onCreate loads settings and progress from the "datos"
 * shared preferences into static fields, then installs a custom view and starts a thread that runs
 * the view's loop. That thread waits for the first draw to learn the canvas size, scales
 * everything from a 320×480 design layout, builds a preview of the selected level, and then calls
 * control() and requests a redraw about every 20 ms. Touches on the UI thread change the selected
 * level and the music, effects and ball-control toggles. When the back button sets its flag,
 * control() writes the settings back a few ticks later and ends the process; onPause also stores
 * most settings.
 */
package com.bridedor.archanoide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

/**
 * Settings live in public static fields, so other code reads the values last loaded in onCreate or
 * changed here.
 */
public class OptionsActivity extends AppCompatActivity{

    /**
     * Assigned only in onCreate, so salvaDatos needs an OptionsActivity to have been created first
     * or datos is still null.
     */
    static SharedPreferences datos;
    /**
     * mp1 to mp3 are created in onCreate, played by zumbador and released in onDestroy.
     */
    static MediaPlayer  mp1, mp2, mp3, mp4, mp5;

    /**
     * musica, efectos, fondo and control hold 0 or 1; iniciador mirrors them into booleans, and
     * onPause and control() turn the booleans back into 0 or 1 before saving.
     */
    public static int nivel, musica, efectos, fondo, aux01;
    public static int jokers, marcador, velocidad, maxNivel, control;
    public static int aux02, aux03, aux04;

    /**
     * Set false in onPause and true in onResume; the view thread reads it only when it starts.
     */
    boolean continuar=true;
    /**
     * cicloBoton counts loop ticks since the back button set back.
     */
    int cicloTotal=0, cicloBoton=0, cicloConfirm=0, cicloConfirm2=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive flags hide the status and navigation bars and let the view draw under them.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Missing keys fall back to defaults: music, effects and background on (1), three jokers,
        // and 0 for everything else.
        datos= getSharedPreferences("datos", Context.MODE_PRIVATE);
        marcador=datos.getInt("marcador",0);
        nivel=datos.getInt("nivel",0);
        musica=datos.getInt("musica",1);
        efectos=datos.getInt("efectos",1);
        fondo=datos.getInt("fondo",1);
        velocidad=datos.getInt("velocidad",0);
        maxNivel=datos.getInt("maxnivel",0);
        control=datos.getInt("control",0);
        jokers=datos.getInt("jokers",3);
        aux01=datos.getInt("aux01",0);
        aux02=datos.getInt("aux02",0);
        aux03=datos.getInt("aux03",0);
        aux04=datos.getInt("aux04",0);

        mp1= MediaPlayer.create(this, R.raw.beep001);
        mp2= MediaPlayer.create(this, R.raw.woop);
        mp3= MediaPlayer.create(this, R.raw.beep002);

        dinamica= new DinamicaView(this);
        hilo= new Thread(dinamica);
        try{
            hilo.setContextClassLoader(this.getClass().getClassLoader());
        }
        catch (SecurityException e){
        }
        // This view replaces the layout set above and is the one the loop thread below runs, so
        // drawing, touch handling and the tick loop share its fields.
        setContentView(dinamica= new DinamicaView(this));

        hilo= new Thread(dinamica);
        // Started after the view is the content view, because iniciador spins until that view has
        // been drawn and has reported a width of at least 200.
        hilo.start();
    }

    /**
     * Written on the UI thread in onDraw and polled by the loop thread in iniciador; volatile
     * makes each write visible to that busy wait.
     */
    volatile int ancho;
    /**
     * nBricks is the 15 rows × 10 columns of a level layout; nGuardians is how many guardian
     * sprites a layout can place.
     */
    int alto, nBricks=150, nGuardians=4;
    float inX, inY, d10, d3;
    /**
     * While a ten-step button is held, pulSel is true and control() counts conSel up once per
     * tick; a move event repeats the step once conSel reaches limConSel (20).
     */
    int limConSel=20, conSel=0; boolean pulSel=false, reset, back, confirm, confirm2, confirm3, fx, background, music, key=false;
    int lastLevel=999, hiscore, levelSelected;
    boolean bControl=false;
    /**
     * Scale factors from the 320×480 design layout to the real canvas, set once in iniciador; they
     * are 0 until then.
     */
    float panFx, panFy;
    Thread hilo= null;
    DinamicaView dinamica =null;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events that are null or carry an unknown source are consumed here and never reach the
        // view.
        if(event==null || event.getSource()== InputDevice.SOURCE_UNKNOWN){ return true; }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Keeps the screen on, keeps the window fullscreen and asks for hardware acceleration;
     * onResume calls it every time the activity comes back.
     */
    private void unlockScreen() {
        final Window window= getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }


    @Override
    public void onPause(){
        // Only the value for a thread started later changes; the running loop does not read
        // continuar again.
        continuar= false;
        //*** GUARDAMOS PREFERENCIAS DEL USUARIO
        if(music==true){       musica=1; }   else musica=0;
        if(fx==true){          efectos=1; }  else efectos=0;
        if(background==true){  fondo=1; }    else fondo=0;
        if(bControl==true){    control=1; }  else control= 0;
        // Nine keys are written here; the four aux values go to storage only through salvaDatos.
        // commit writes synchronously before the pause goes on.
        SharedPreferences.Editor editor = datos.edit();
        editor.putInt("marcador",marcador);
        editor.putInt("nivel", nivel);
        editor.putInt("musica", musica);
        editor.putInt("efectos", efectos);
        editor.putInt("fondo", fondo);
        editor.putInt("velocidad", velocidad);
        editor.putInt("maxnivel", maxNivel);
        editor.putInt("control", control);
        editor.putInt("jokers", jokers);
        editor.commit();
        try {
            super.onPause();
        } catch (Exception e) {}
    }

    @Override
    protected void onResume() {
        // continuar is set only after super.onResume returns normally; unlockScreen runs in
        // finally, so the window flags are applied even if the superclass throws.
        try {
            super.onResume();
            continuar= true;
        } catch (Exception e) {

        }finally {
            unlockScreen();
        }
    }


    @Override
    public void onDestroy(){
        try {
            // An exception from any release call is swallowed, and the players after it in this
            // order are left unreleased.
            super.onDestroy();
            mp1.release();
            mp2.release();
            mp3.release();
        } catch (Exception e) {
        }finally {}
    }

    /**
     * Saves all thirteen values as they stand in the static fields. It does not read the view's
     * booleans, so callers set musica, efectos, fondo and control first, as control() does.
     */
    public static void salvaDatos(Context contexto){
        SharedPreferences.Editor editor = datos.edit();
        editor.putInt("marcador",marcador);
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
     * The system back key does nothing, so the screen can be left only through its own back
     * button.
     */
    @Override
    public void onBackPressed() {}


    /*CLASS DISPLAY--------------------------------------------------------------------------------------------------------*/


    public class DinamicaView extends View implements Runnable {
        /**
         * paint to paint4 get the custom font in the constructor and their colour and size in
         * iniciador, once the scale is known.
         */
        Paint paint;
        Paint paint2;
        Paint paint3;
        Paint paint4;
        Paint paint5;
        /**
         * Only the first nBricks entries are laid out by colocaLadrillos and drawn by onDraw.
         */
        Sprite brick[]= new Sprite[nBricks * 2];
        Sprite guardian[]= new Sprite[nGuardians];
        /**
         * Every image is decoded when the view is built; onDraw picks a brick image by the brick's
         * type number.
         */
        Bitmap fondo1= BitmapFactory.decodeResource(this.getResources(), R.drawable.optionsmenu);
        Bitmap lad1= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick1);
        Bitmap lad2= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick2);
        Bitmap lad3= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick3);
        Bitmap lad4= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick4);
        Bitmap lad5= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick5);
        Bitmap lad6= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick6);
        Bitmap lad7= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick7);
        Bitmap lad8= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick8);
        Bitmap lad9= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick9);
        Bitmap lad10= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick0);
        Bitmap lad11= BitmapFactory.decodeResource(this.getResources(), R.drawable.brick0r);
        Bitmap lad12= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickir);
        Bitmap lad13= BitmapFactory.decodeResource(this.getResources(), R.drawable.diamante);
        Bitmap lad20= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickmov2);
        Bitmap lad22= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickmov3);
        Bitmap lad25= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickmov1);
        Bitmap lad27= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickmov4);
        Bitmap lad26= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickbilnk);
        Bitmap lad24= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickinv);
        Bitmap lad31= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickmov5);
        Bitmap lad37= BitmapFactory.decodeResource(this.getResources(), R.drawable.brickmov6);
        Bitmap guardian1= BitmapFactory.decodeResource(this.getResources(), R.drawable.guardian1);
        Bitmap guardian2= BitmapFactory.decodeResource(this.getResources(), R.drawable.guardian2);
        Bitmap guardian3= BitmapFactory.decodeResource(this.getResources(), R.drawable.guardian3);
        /**
         * panel and the rect arrays are reused by onDraw, which sets their bounds each frame
         * instead of allocating.
         */
        Rect panel= new Rect(0,0,0,0);
        Rect spLadrillo[]= new Rect[nBricks * 2];
        Rect spGuardian[]= new Rect[nGuardians];


        /**
         * Creates every sprite and its destination rect up front; sizes and positions stay unset
         * until iniciador has the screen scale.
         */
        public DinamicaView(Context context){
            super(context);
            this.setKeepScreenOn(true);
            for (int i=0; i < nBricks*2; i++){
                brick[i]= new Sprite(1);
                spLadrillo[i]= new Rect(0,0,0,0);
            }
            for (int i=0; i < nGuardians; i++){
                guardian[i]= new Sprite(1);
                spGuardian[i]= new Rect(0,0,10,10);
            }
            paint=  new Paint();
            paint2= new Paint();
            paint3= new Paint();
            paint4= new Paint();
            paint.setTypeface(ResourcesCompat.getFont(context, R.font.wel));
            paint2.setTypeface(ResourcesCompat.getFont(context, R.font.wel));
            paint3.setTypeface(ResourcesCompat.getFont(context, R.font.wel));
            paint4.setTypeface(ResourcesCompat.getFont(context, R.font.wel));
        }


        @Override
        public void run(){
            // continuar is read only once, at thread start. After that the loop never checks it
            // and runs until System.exit in control() or until the activity is destroyed.
            if(continuar) {
                iniciador();
            }else{
                return;
            }
            // isDestroyed is the enclosing activity's, so the loop ends once the activity is
            // destroyed; each pass sleeps at least 20 ms.
            while(!isDestroyed()){
                control();
                postInvalidate();
                delay(20);
            }
        }


        public void iniciador(){
            // wait until onDraw has measured the canvas
            while(ancho<200){ postInvalidate(); }

            // For example a 1080×1920 canvas gives panFx 3.375 and panFy 4.0; every design
            // coordinate below is multiplied by these.
            panFx= ancho/320f;
            panFy= alto/480f;

            paint.setColor(Color.rgb(233,17,17));
            // Text size follows the width only: 12 × 3.375 = 40.5, truncated to 40.
            paint.setTextSize((int)(12*panFx));//12
            paint2.setColor(Color.rgb(233,17,17));
            paint2.setTextSize((int)(12*panFx));//12
            paint2.setTextAlign(Paint.Align.RIGHT);
            paint3.setColor(Color.rgb(233,17,17));
            paint3.setTextSize((int)(40*panFx));//40
            paint4.setColor(Color.rgb(233,17,17));
            paint4.setTextSize((int)(10*panFx));

            confirm2=false; confirm=false; reset=false; back=false;
            // The preview spans design x 190 to 260, 70 units over ten columns, so d10 = 7·panFx,
            // for example 23.625. inX and inY are the centre of the top-left brick.
            d10= ( 260f*panFx - 190f*panFx )/10f;
            inX= 190f*panFx + (d10/2);
            inY= 45f*panFy + (d10/4);

            for(int i=0; i < nBricks; i++){
                // Half-width d10/2 and half-height d10/4 make each brick twice as wide as it is
                // high; with d10 23.625 they truncate to 11 and 5.
                brick[i].setTam2X((int)(d10/2));
                brick[i].setTam2Y((int)(d10/4));
                brick[i].off();
            }
            // d3 is one full brick height (5 × 2 = 10 in the example), used as the row step.
            d3= brick[0].getTam2Y()*2;

            for(int i=0; i < nGuardians; i++){
                // Guardians are 1.5 times the brick size, for example 11 × 1.5 = 16.5, truncated
                // to 16.
                guardian[i].setTam2X((int)(brick[i].getTam2X()*1.5f));
                guardian[i].setTam2Y((int)(brick[i].getTam2Y()*1.5f));
                guardian[i].off();
            }
            // The saved 0/1 values become the booleans that touches toggle and onDraw shows.
            if(fondo==1) background=true; else background= false;
            if(musica==1) music=true; else music= false;
            if(efectos==1) fx=true; else fx= false;
            if(control==1) bControl=true; else bControl= false;
            hiscore= marcador;
            // The selector starts at the saved level; aux01 is set to 1 here and reaches storage
            // only through salvaDatos.
            levelSelected= nivel; aux01=1;

            // Guardians are cleared first because colocaLadrillos only switches guardians on and
            // never off.
            limpiaGuardianes();
            colocaLadrillos(levelSelected);
        }


        /**
         * Switching off and zeroing the type keeps guardians of the previous preview from being
         * drawn.
         */
        public void limpiaGuardianes(){
            for(int i=0; i < nGuardians; i++){
                guardian[i].off();
                guardian[i].setTipo(0);
            }
        }

        /**
         * Fills the 15×10 preview for one level from the tables of the block that holds it and
         * sets each brick's centre, type and, for positive cells, its on state.
         */
        public void colocaLadrillos(int cualNivel) {
            double pixelx= inX;
            double pixely= inY;
            int i=0, ii=0;
            // Row-major: i runs 0 to 149, x steps by d10 per column and y by d3 per row.
            for (int y=0; y < 15; y++) {
                for (int x=0; x < 10; x++) {
                    brick[i].setX(pixelx);
                    brick[i].setY(pixely);
                    // Each block of 50 levels has its own table, indexed by the level minus the
                    // block start; level 123, for example, reads Fases2.cuadro[23]. Bricks are
                    // never switched off here, and onDraw picks images by type alone, so a type of
                    // 0 is what leaves a cell empty. A level of 1000 or more matches no range and
                    // leaves each brick's earlier type.
                    if ( cualNivel < 50 ) {
                        brick[i].setTipo(Fases.cuadro[0 + cualNivel][y][x]);
                        if (Fases.cuadro[0 + cualNivel][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 50 && cualNivel < 100 ) {
                        brick[i].setTipo(Fases1B.cuadro[cualNivel - 50][y][x]);
                        if (Fases1B.cuadro[cualNivel - 50][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 100 && cualNivel < 150 ) {
                        brick[i].setTipo(Fases2.cuadro[cualNivel - 100][y][x]);
                        if (Fases2.cuadro[cualNivel - 100][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 150 && cualNivel < 200 ) {
                        brick[i].setTipo(Fases2B.cuadro[cualNivel - 150][y][x]);
                        if (Fases2B.cuadro[cualNivel - 150][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 200 && cualNivel < 250 ) {
                        brick[i].setTipo(Fases3.cuadro[cualNivel - 200][y][x]);
                        if (Fases3.cuadro[cualNivel - 200][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 250 && cualNivel < 300 ) {
                        brick[i].setTipo(Fases3B.cuadro[cualNivel - 250][y][x]);
                        if (Fases3B.cuadro[cualNivel - 250][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 300 && cualNivel < 350 ) {
                        brick[i].setTipo(Fases4.cuadro[cualNivel - 300][y][x]);
                        if (Fases4.cuadro[cualNivel - 300][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 350 && cualNivel < 400 ) {
                        brick[i].setTipo(Fases4B.cuadro[cualNivel - 350][y][x]);
                        if (Fases4B.cuadro[cualNivel - 350][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 400 && cualNivel < 450 ) {
                        brick[i].setTipo(Fases5.cuadro[cualNivel - 400][y][x]);
                        if (Fases5.cuadro[cualNivel - 400][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 450 && cualNivel < 500 ) {
                        brick[i].setTipo(Fases5B.cuadro[cualNivel - 450][y][x]);
                        if (Fases5B.cuadro[cualNivel - 450][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 500 && cualNivel < 550 ) {
                        brick[i].setTipo(Fases6.cuadro[cualNivel - 500][y][x]);
                        if (Fases6.cuadro[cualNivel - 500][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 550 && cualNivel < 600 ) {
                        brick[i].setTipo(Fases6B.cuadro[cualNivel - 550][y][x]);
                        if (Fases6B.cuadro[cualNivel - 550][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 600 && cualNivel < 650 ) {
                        brick[i].setTipo(Fases7.cuadro[cualNivel - 600][y][x]);
                        if (Fases7.cuadro[cualNivel - 600][y][x] > 0) brick[i].on();
                    }
                    if ( cualNivel >= 650 && cualNivel < 700 ) {
                        brick[i].setTipo(Fases7B.cuadro[cualNivel - 650][y][x]);
                        if (Fases7B.cuadro[cualNivel - 650][y][x] > 0) brick[i].on();
                    }
                    // From level 700 on, a negative cell places the next guardian half a brick
                    // above the cell centre with that negative type. guardian has nGuardians (4)
                    // slots, so a layout with a fifth negative cell throws at guardian[ii].
                    if ( cualNivel >= 700 && cualNivel < 750 ) {
                        brick[i].setTipo(Fases8.cuadro[cualNivel - 700][y][x]);
                        if ( Fases8.cuadro[cualNivel - 700][y][x] > 0 ) brick[i].on();
                        if ( Fases8.cuadro[cualNivel - 700][y][x] < 0 ) {
                            guardian[ii].on();
                            guardian[ii].setX( pixelx );
                            guardian[ii].setY( pixely - d3/2 );
                            guardian[ii].setTipo( Fases8.cuadro[cualNivel - 700][y][x] );
                            ii=ii+1;
                        }
                    }
                    if ( cualNivel >= 750 && cualNivel < 800 ) {
                        brick[i].setTipo(Fases8B.cuadro[cualNivel - 750][y][x]);
                        if ( Fases8B.cuadro[cualNivel - 750][y][x] > 0 ) brick[i].on();
                        if ( Fases8B.cuadro[cualNivel - 750][y][x] < 0 ) {
                            guardian[ii].on();
                            guardian[ii].setX( pixelx );
                            guardian[ii].setY( pixely - d3/2 );
                            guardian[ii].setTipo( Fases8B.cuadro[cualNivel - 750][y][x] );
                            ii=ii+1;
                        }
                    }
                    if ( cualNivel >= 800 && cualNivel < 850 ) {
                        brick[i].setTipo(Fases9.cuadro[cualNivel - 800][y][x]);
                        if ( Fases9.cuadro[cualNivel - 800][y][x] > 0 ) brick[i].on();
                        if ( Fases9.cuadro[cualNivel - 800][y][x] < 0 ) {
                            guardian[ii].on();
                            guardian[ii].setX( pixelx );
                            guardian[ii].setY( pixely - d3/2 );
                            guardian[ii].setTipo( Fases9.cuadro[cualNivel - 800][y][x] );
                            ii=ii+1;
                        }
                    }
                    if ( cualNivel >= 850 && cualNivel < 900 ) {
                        brick[i].setTipo(Fases9B.cuadro[cualNivel - 850][y][x]);
                        if ( Fases9B.cuadro[cualNivel - 850][y][x] > 0 ) brick[i].on();
                        if ( Fases9B.cuadro[cualNivel - 850][y][x] < 0 ) {
                            guardian[ii].on();
                            guardian[ii].setX( pixelx );
                            guardian[ii].setY( pixely - d3/2 );
                            guardian[ii].setTipo( Fases9B.cuadro[cualNivel - 850][y][x] );
                            ii=ii+1;
                        }
                    }
                    if ( cualNivel >= 900 && cualNivel < 950 ) {
                        brick[i].setTipo(FasesU.cuadro[cualNivel - 900][y][x]);
                        if ( FasesU.cuadro[cualNivel - 900][y][x] > 0 ) brick[i].on();
                        if ( FasesU.cuadro[cualNivel - 900][y][x] < 0 ) {
                            guardian[ii].on();
                            guardian[ii].setX( pixelx );
                            guardian[ii].setY( pixely - d3/2 );
                            guardian[ii].setTipo( FasesU.cuadro[cualNivel - 900][y][x] );
                            ii=ii+1;
                        }
                    }
                    if ( cualNivel >= 950 && cualNivel < 1000 ) {
                        brick[i].setTipo(FasesUB.cuadro[cualNivel - 950][y][x]);
                        if ( FasesUB.cuadro[cualNivel - 950][y][x] > 0 ) brick[i].on();
                        if ( FasesUB.cuadro[cualNivel - 950][y][x] < 0 ) {
                            guardian[ii].on();
                            guardian[ii].setX( pixelx );
                            guardian[ii].setY( pixely - d3/2 );
                            guardian[ii].setTipo( FasesUB.cuadro[cualNivel - 950][y][x] );
                            ii=ii+1;
                        }
                    }
                    // Types 31 to 39 are moved after placement: 31 to 36 up one row, 37 left one
                    // column, 38 right one column and up 13 rows, 39 right one column and up 5
                    // rows.
                    if (brick[i].getTipo()>30 && brick[i].getTipo()<=36) {
                        brick[i].setY( brick[i].getY() - d3 );
                    }
                    if (brick[i].getTipo()==37) {
                        brick[i].setX( brick[i].getX() - d10 );
                    }
                    if (brick[i].getTipo()==38) {
                        brick[i].setX( brick[i].getX() + d10 );
                        brick[i].setY( brick[i].getY() - d3 *13f );
                    }
                    if (brick[i].getTipo()==39) {
                        brick[i].setX( brick[i].getX() + d10 );
                        brick[i].setY( brick[i].getY() - d3 *5f );
                    }
                    i=i+1;
                    pixelx= pixelx + d10;
                }
                // Each row starts again at the first column's x.
                pixelx= inX;
                pixely= pixely + d3;
            }
        }

        /**
         * Returns early if the thread is interrupted; the exception is swallowed.
         */
        void delay(int tiempo){
            try {
                Thread.sleep(tiempo);
            }
            catch (InterruptedException e){
            }
        }


        /**
         * Each button test checks the touch against a rectangle in 320×480 design units scaled by
         * panFx and panFy. Bounds are strict, so a touch exactly on an edge misses; before
         * iniciador has run both factors are 0, and no test can succeed.
         */
        boolean botonMUSICA( float touchX, float touchY){
            if(touchX > 47*panFx && touchX < 151*panFx && touchY > 291*panFy && touchY < 328*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonFX( float touchX, float touchY){
            if(touchX > 47*panFx && touchX < 151*panFx && touchY > 340*panFy && touchY < 375*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonBALLCONTROL( float touchX, float touchY){
            if(touchX > 47*panFx && touchX < 151*panFx && touchY > 391*panFy && touchY < 426*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonBACK( float touchX, float touchY){
            if(touchX > 212*panFx && touchX < 273*panFx && touchY > 417*panFy && touchY < 453*panFy){
                return true;
            }else{
                return false;
            }
        }

        /**
         * This rectangle covers the height of both the music and the effects rows, beside them.
         */
        boolean botonREFILLJOKER( float touchX, float touchY){
            if(touchX > 168*panFx && touchX < 272*panFx && touchY > 291*panFy && touchY < 375*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonRW10( float touchX, float touchY){
            if(touchX > 47*panFx && touchX < 90*panFx && touchY > 233*panFy && touchY < 270*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonRW1( float touchX, float touchY){
            if(touchX > 107*panFx && touchX < 151*panFx && touchY > 233*panFy && touchY < 270*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonFW1( float touchX, float touchY){
            if(touchX > 168*panFx && touchX < 211*panFx && touchY > 233*panFy && touchY < 270*panFy){
                return true;
            }else{
                return false;
            }
        }

        boolean botonFW10( float touchX, float touchY){
            if(touchX > 229*panFx && touchX < 272*panFx && touchY > 233*panFy && touchY < 270*panFy){
                return true;
            }else{
                return false;
            }
        }

        /**
         * A 40×40 design-unit square in the top-left corner.
         */
        boolean botonDESBLOQUEA(float touchX, float touchY){
            if(touchX > 0 && touchX < 40*panFx && touchY > 0 && touchY < 40*panFy){
                return true;
            }else{
                return false;
            }
        }

        /**
         * Runs on the loop thread once per tick, apart from the touch handlers on the UI thread.
         */
        public void control(){// CONTROL DE CICLOS PARA BOTONES Y OTROS VALORES
            if(pulSel) conSel++;
            if(back){
                cicloBoton++;
                // The save and exit happen on the 11th tick after the back press, at least about
                // 220 ms later.
                if(cicloBoton > 10){
                    if(music==true){       musica=1; }   else musica=0;
                    if(fx==true){          efectos=1; }  else efectos=0;
                    if(background==true){  fondo=1; }    else fondo=0;
                    if(bControl==true){    control=1; }  else control= 0;
                    // nivel is updated only when the selected level is not above maxNivel.
                    if(levelSelected <= maxNivel) nivel= levelSelected;
                    OptionsActivity.salvaDatos(null);
                    fondo1= null;
                    // System.exit ends the whole process, so the settings are saved just before
                    // it.
                    System.exit(0);
                }
            }
        }

        /**
         * Does nothing while effects are off; code 1 replays mp1 from the start, 2 loops mp2, 3
         * pauses mp2 and 4 replays mp3.
         */
        void zumbador(int qu){
            if(fx == false) return;
            switch (qu){
                case 1:
                    mp1.seekTo(0);
                    mp1.start();
                    break;
                case 2:
                    mp2.seekTo(0);
                    mp2.start();
                    // The loop flag keeps mp2 repeating until code 3 pauses it.
                    mp2.setLooping(true);
                    break;
                case 3:
                    mp2.pause();
                    break;
                case 4:
                    mp3.seekTo(0);
                    mp3.start();
                    break;
            }
        }


        @Override
        public void onDraw(Canvas canvas) {
            if (canvas == null) {
                return;
            }
            try {
                // The canvas size is recorded on every frame, height first: iniciador waits on
                // ancho, so the first draws happen before panFx and the paints are set up, and
                // once it sees ancho it reads alto already set.
                alto = canvas.getHeight();
                ancho = canvas.getWidth();
                panel.set(0, 0, ancho, alto);
                canvas.drawBitmap(fondo1, null, panel, null);
                canvas.drawText("CURRENT LEVEL: ", (int) (55f * panFx), (int) (50f * panFy), paint4);

                canvas.drawText("JOKERS LEFT: " + jokers, (int) (50f*panFx), (int) (120f * panFy), paint);
                if (music) canvas.drawText("MUSIC: ON", (int) (50f*panFx), (int) (140f * panFy), paint);
                else canvas.drawText("MUSIC: OFF", (int) (50f*panFx), (int) (140f * panFy), paint);
                if (fx) canvas.drawText("FX: ON", (int) (215f*panFx), (int) (140f * panFy), paint);
                else canvas.drawText("FX: OFF", (int) (215f*panFx), (int) (140f * panFy), paint);
                canvas.drawText("BALL CONTROL:", (int) (50f*panFx), (int) (160f * panFy), paint);
                if (bControl) canvas.drawText("DEMOLITION", (int) (270f*panFx), (int) (160f * panFy), paint2);
                else canvas.drawText("CLASSIC", (int) (270f*panFx), (int) (160f * panFy), paint2);

                // The level is shown as three digits: 7 becomes "007", 42 becomes "042" and 123
                // stays "123"; values outside 0 to 999 draw no number.
                if (levelSelected < 1000 && levelSelected >= 100) {
                    canvas.drawText("" + levelSelected, (int) (55f * panFx), (int) (90f * panFy), paint3);
                }
                if (levelSelected < 100 && levelSelected >= 10) {
                    canvas.drawText("0" + levelSelected, (int) (55f * panFx), (int) (90f * panFy), paint3);
                }
                if (levelSelected < 10 && levelSelected >= 0) {
                    canvas.drawText("00" + levelSelected, (int) (55f * panFx), (int) (90f * panFy), paint3);
                }

                for (int i = 0; i < nBricks; i++) {
                    // Each brick's rect is its centre plus or minus its half-sizes.
                    spLadrillo[i].set( (int) (brick[i].getX() - brick[i].getTam2X()), (int) brick[i].getY() - brick[i].getTam2Y(), (int) (brick[i].getX() + brick[i].getTam2X()), (int) brick[i].getY() + brick[i].getTam2Y());
                    // Types with no case draw nothing. Types 20 and 21 share one image, 22 and 23
                    // another, 31 to 36 one more, and 37 to 39 the last.
                    switch (brick[i].getTipo()) {
                        case 1: {
                            canvas.drawBitmap(lad1,null,spLadrillo[i],null);
                            break;
                        }
                        case 2: {
                            canvas.drawBitmap(lad2,null,spLadrillo[i],null);
                            break;
                        }
                        case 3: {
                            canvas.drawBitmap(lad3,null,spLadrillo[i],null);
                            break;
                        }
                        case 4: {
                            canvas.drawBitmap(lad4,null,spLadrillo[i],null);
                            break;
                        }
                        case 5: {
                            canvas.drawBitmap(lad5,null,spLadrillo[i],null);
                            break;
                        }
                        case 6: {
                            canvas.drawBitmap(lad6,null,spLadrillo[i],null);
                            break;
                        }
                        case 7: {
                            canvas.drawBitmap(lad7,null,spLadrillo[i],null);
                            break;
                        }
                        case 8: {
                            canvas.drawBitmap(lad8,null,spLadrillo[i],null);
                            break;
                        }
                        case 9: {
                            canvas.drawBitmap(lad9,null,spLadrillo[i],null);
                            break;
                        }
                        case 10: {
                            canvas.drawBitmap(lad10,null,spLadrillo[i],null);
                            break;
                        }
                        case 11: {
                            canvas.drawBitmap(lad11,null,spLadrillo[i],null);
                            break;
                        }
                        case 12: {
                            canvas.drawBitmap(lad12,null,spLadrillo[i],null);
                            break;
                        }
                        case 13: { //special
                            canvas.drawBitmap(lad13,null,spLadrillo[i],null);
                            break;
                        }
                        case 20: {
                            canvas.drawBitmap(lad20,null,spLadrillo[i],null);
                            break;
                        }
                        case 21: {
                            canvas.drawBitmap(lad20,null,spLadrillo[i],null);
                            break;
                        }
                        case 22: {
                            canvas.drawBitmap(lad22,null,spLadrillo[i],null);
                            break;
                        }
                        case 23: {
                            canvas.drawBitmap(lad22,null,spLadrillo[i],null);
                            break;
                        }
                        case 25: {
                            canvas.drawBitmap(lad25,null,spLadrillo[i],null);
                            break;
                        }
                        case 26: {
                            canvas.drawBitmap(lad26,null,spLadrillo[i],null);
                            break;
                        }
                        case 27: {
                            canvas.drawBitmap(lad27,null,spLadrillo[i],null);
                            break;
                        }
                        case 31: {
                            canvas.drawBitmap(lad31,null,spLadrillo[i],null);
                            break;
                        }
                        case 32: {
                            canvas.drawBitmap(lad31,null,spLadrillo[i],null);
                            break;
                        }
                        case 33: {
                            canvas.drawBitmap(lad31,null,spLadrillo[i],null);
                            break;
                        }
                        case 34: {
                            canvas.drawBitmap(lad31,null,spLadrillo[i],null);
                            break;
                        }
                        case 35: {
                            canvas.drawBitmap(lad31,null,spLadrillo[i],null);
                            break;
                        }
                        case 36: {
                            canvas.drawBitmap(lad31,null,spLadrillo[i],null);
                            break;
                        }
                        case 37: {
                            canvas.drawBitmap(lad37,null,spLadrillo[i],null);
                            break;
                        }
                        case 38: {
                            canvas.drawBitmap(lad37,null,spLadrillo[i],null);
                            break;
                        }
                        case 39: {
                            canvas.drawBitmap(lad37,null,spLadrillo[i],null);
                            break;
                        }
                    }//fin switch
                }//fin for
                // Only active guardians are drawn, and only types -1, -2 and -3 have images.
                for (int i=0; i < nGuardians; i++){
                    if(guardian[i].isActive()){
                        spGuardian[i].set( (int)(guardian[i].getX() - guardian[i].getTam2X()), (int)(guardian[i].getY() - guardian[i].getTam2Y() ), (int)(guardian[i].getX() + guardian[i].getTam2X() ), (int)(guardian[i].getY() + guardian[i].getTam2Y() ) );
                        switch (guardian[i].getTipo()){
                            case -1: {
                                canvas.drawBitmap(guardian1, null, spGuardian[i], null);
                                break;
                            }
                            case -2: {
                                canvas.drawBitmap(guardian2, null, spGuardian[i], null);
                                break;
                            }
                            case -3: {
                                canvas.drawBitmap(guardian3, null, spGuardian[i], null);
                                break;
                            }
                        }//fin switch de guardians
                    }//fin if activo
                }//fin for de guardians
            } catch (Exception e) {
                return;
            }
            canvas.save();
            canvas.restore();
        }//fin onDraw

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A null event is reported as handled without touching any state.
            if( event==null ) return true;
            performClick();
            synchronized(this) {
                try  {
                    float touchX= event.getX();
                    float touchY= event.getY();

                    // All button checks run on the press; the button rectangles do not overlap, so
                    // one press acts on at most one of them.
                    if(event.getAction()== MotionEvent.ACTION_DOWN ){
                        key=false;
                        // Steps back ten when above 9, otherwise one while above 0: 15 gives 5,
                        // and 5 gives 4.
                        if( botonRW10( touchX, touchY) ){
                            if(levelSelected >9){ levelSelected= levelSelected - 10; }
                            else if(levelSelected>0){ levelSelected--; }
                            // The preview is rebuilt for the new level; clearing the guardians
                            // first drops those of the old one.
                            limpiaGuardianes();
                            colocaLadrillos(levelSelected);
                            // Starts the hold timer that ACTION_MOVE uses to repeat the step.
                            conSel=0;
                            pulSel= true;
                        }
                        if( botonRW1(touchX, touchY) ){
                            // Single steps stop at 0 going back and at maxNivel going forward.
                            if(levelSelected >0){ levelSelected--; }
                            limpiaGuardianes();
                            colocaLadrillos(levelSelected);
                        }
                        if( botonFW1(touchX, touchY) ){
                            if(levelSelected < maxNivel){ levelSelected++; }
                            limpiaGuardianes();
                            colocaLadrillos(levelSelected);
                        }
                        if( botonFW10(touchX, touchY) ){
                            // Steps ten only while that stays below maxNivel, otherwise one: with
                            // maxNivel 25, level 14 gives 24, and level 15 gives 16.
                            if(levelSelected <(maxNivel-10)){ levelSelected= levelSelected + 10; }
                            else if(levelSelected < maxNivel){ levelSelected++; }
                            limpiaGuardianes();
                            colocaLadrillos(levelSelected);
                            conSel=0;
                            pulSel= true;
                        }
                        // Each toggle flips its boolean, then asks for a click; zumbador reads fx
                        // after the flip, so switching effects on clicks and switching them off
                        // stays silent.
                        if( botonMUSICA(touchX, touchY) ){  music= music == false;  zumbador(1);  }
                        if( botonFX(touchX, touchY) ){  fx= fx == false; zumbador(1); }
                        if( botonBALLCONTROL(touchX, touchY) ){ bControl= bControl == false; zumbador(1); }
                        // The flag alone is set here; control() saves and exits a few ticks later
                        // on the loop thread.
                        if( botonBACK(touchX, touchY) ){  back= true;  zumbador(1);  }
                        if( botonREFILLJOKER(touchX, touchY) ){  }
                        if( botonDESBLOQUEA( touchX, touchY) ){  }
                    }

                    // Releasing ends the hold; conSel keeps its value until the next press on a
                    // ten-step button resets it.
                    if(event.getAction()== MotionEvent.ACTION_UP){ pulSel= false; }

                    // While held, a move event repeats the ten-step once 20 ticks have passed,
                    // then sets conSel to 17 so later repeats need only 3 more ticks. Steps happen
                    // only when move events arrive.
                    if(event.getAction() == MotionEvent.ACTION_MOVE ){
                        if( botonRW10(touchX, touchY) ){
                            if( pulSel && conSel >= limConSel ) {
                                if(levelSelected >9){ levelSelected= levelSelected - 10; }
                                else if(levelSelected >0){ levelSelected--; }
                                limpiaGuardianes();
                                colocaLadrillos(levelSelected);
                                conSel= 17;
                                postInvalidate();
                            }
                        }
                        if( botonFW10(touchX, touchY) ){
                            if( pulSel && conSel >= limConSel ) {
                                if(levelSelected < (maxNivel-10) ){ levelSelected= levelSelected + 10; }
                                else if(levelSelected < maxNivel){ levelSelected++; }
                                limpiaGuardianes();
                                colocaLadrillos(levelSelected);
                                conSel= 17;
                                postInvalidate();
                            }
                        }
                        if( !botonFW10(touchX, touchY) ){ botonRW10(touchX, touchY); }
                    }

                } catch (Exception e) {  }
            }
            // Returning true keeps the view receiving the rest of each gesture, including move and
            // up events.
            return true;
        }
    } //CIERRE DE CLASE VIEW DENTRO DE ACTIVITY
}
