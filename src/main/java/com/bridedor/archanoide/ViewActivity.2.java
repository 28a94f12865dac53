package com.bridedor.archanoide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

/**
 * Hosts the game view as an inner class, so DinamicaView reads the sizes, paints and panFx of its
 * enclosing activity directly instead of receiving them.
 */
public class ViewActivity extends AppCompatActivity {
    /**
     * Static, so the score belongs to the class and outlives any single activity or view instance
     * within the same process.
     */
    public static int marcador; //puntuacion
    boolean laser;          //laser activo
    Paint paint, paint1, paint2, paint3, paint4, paint5, paint6, paint7,
            paint8, paint9, paintA, paintM, paintW;//pinceles estelas y lasers y textos
    Paint[] paintC;// pinceles carteles
    float panFx;              //factor multiplicador de tamaño
    /**
     * These counts size every pool below when a DinamicaView is built. Changing them later does
     * not resize a view that already exists.
     */
    int nBricks = 150, nBalls = 32, nBonus = 10,//numero max simultaneo de elementos
            nLaser = 12, nMissiles = 12, lEstela = 9, lEstelaM = 15,
            nCarteles = 12, nGuardians = 4;



    class DinamicaView extends View implements Runnable {
        /**
         * Bricks, explosions, balls and bonus letters get pools twice their simultaneous maximum;
         * lasers, missiles and guardians get exactly their maximum. Each pool lines up index for
         * index with its Rect array of the same length.
         */
        Sprite[] brick = new Sprite[nBricks*2],//array ladrillos
                explo = new Sprite[nBricks*2],//array explosiones ladrillos
                ball = new Sprite[nBalls*2],//array bolas
                bonus = new Sprite[nBonus*2],//array letras
                guardian = new Sprite[nGuardians],//guardian
                disparoL = new Sprite[nLaser],//disparos laser array
                disparoM = new Sprite[nMissiles],//misiles array
                exploM = new Sprite[nMissiles],//expl misiles array
                exploG = new Sprite[nGuardians];//expl guard array
        /**
         * Trails get one row per ball or missile, each lEstela or lEstelaM long. There are only
         * nBalls trail rows against nBalls*2 balls, so only ball indexes below nBalls have a
         * trail.
         */
        Sprite[][] estela = new Sprite[nBalls][lEstela],//array estrellas/estela
                estelaM = new Sprite[nMissiles][lEstelaM];//array estrell misiles/estela

        /**
         * Fifteen slots, but the constructor fills only the first nCarteles (12). Entries 12 to 14
         * stay null.
         */
        Cartel[] cartel = new Cartel[15];//array texto

        Bitmap marcador1, pared, pozo, pozoBarr,
                pozoX1, pozoX2, pozoX3, pozoX4, bola, bolaOs, bolaf, raqueta, raqueta2, barrera, disparo, pon,
                lad1, lad2, lad3, lad4, lad5, lad6, lad7, lad8, lad9, lad10,
                lad11, lad12, lad13, lad20, lad22, lad25,
                lad27, lad26, lad24, lad31, lad37, pw01, pw02, pw03, pw04, pw05,
                pw06, pw07, pw08, pw09, pw10, pw11, pw12, pw13, pw14, pw15,
                pw16, pw17, x01, x02, x03, x04, x05, x06, x07, st1, st2, st3, st4, st5, st6, st7, st8, st9,
                stm1, stm2, stm3, stm4, stm5, stm6, stm7, stm8, stm9, stm10, stm11, stm12, stm13, stm14,
                stm15, stm16, stm17, stm18, guardian1, guardian2, guardian3, guardian1b, guardian2b, guardian3b,
                guardian1c, guardian2c, guardian3c, levelc, alevelc, gameo, pause, pausel, givemefive;
        Rect spMarcador, spRaqueta, spParedL, spParedR, spPanel, spFondo, spBarrera, spBR, spBE, spBJ, spBRB;
        Rect[] spBola, spLadrillo, spExplosion, spExplosionM, spExplosionG, spBonus, spDisparo, spGuardian;
        Rect[][] spEstela, spEstelaM;
        public DinamicaView(Context context) {
            super(context);

            // Every bitmap is decoded once, here, so the frame loop never touches resources.
            // decodeResource returns null for a resource it cannot decode.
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

            // All placeholder rects start empty at (0,0,0,0) and are given real bounds later.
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

            // Keeps the display from sleeping while this view is shown, since play needs no touch
            // input to continue.
            this.setKeepScreenOn(true);

            paint= new Paint();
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

            // Every sprite and rect slot is filled in advance so the game loop never meets a null
            // entry or allocates during play. The 10x10 bounds are only a starting size.
            for (int i = 0; i < (nBalls*2); i++) {
                ball[i] = new Sprite(1);
                spBola[i] = new Rect(0, 0, 10, 10);
            }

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

            // Missile trails are filled row by row: nMissiles rows of lEstelaM, so 12 x 15 = 180
            // sprites.
            for (int i = 0; i < (nMissiles); i++) {
                for (int n = 0; n < (lEstelaM); n++) {
                    estelaM[i][n] = new Sprite(1);
                    spEstelaM[i][n] = new Rect(0, 0, 10, 10);
                }
            }
            // Ball trails: nBalls rows of lEstela, so 32 x 9 = 288 sprites.
            for (int i = 0; i < (nBalls); i++) {
                for (int n = 0; n < (lEstela); n++) {
                    estela[i][n] = new Sprite(1);
                    spEstela[i][n] = new Rect(0, 0, 10, 10);
                }
            }
            for (int i = 0; i < (nCarteles); i++) {
                    paintC[i] = new Paint();
                    cartel[i] = new Cartel(1);
            }
            // spBallRem holds exactly ten rects, matching its allocation above.
            for (int i = 0; i < (10); i++) {
                spBallRem[i] = new Rect(0, 0, 10, 10);
            }
            for (int i = 0; i < nGuardians; i++) {
                guardian[i] = new Sprite(1);
                exploG[i] = new Sprite(1);
                spGuardian[i] = new Rect(0, 0, 10, 10);
                spExplosionG[i] = new Rect(0, 0, 10, 10);
            }

            // getFont loads each font resource synchronously during construction.
            paint.setTypeface(ResourcesCompat.getFont(context, R.font.crysta));
            paint7.setTypeface(ResourcesCompat.getFont(context, R.font.crysta));
            paint8.setTypeface(ResourcesCompat.getFont(context, R.font.crysta));
            paint9.setTypeface(ResourcesCompat.getFont(context, R.font.bnmachine));
            paintA.setTypeface(ResourcesCompat.getFont(context, R.font.bnmachine));

            // Only indexes 0 to nCarteles-2 are styled. The last paint keeps its default size and
            // typeface.
            for (int i = 0; i < (nCarteles - 1); i++) {
                // Size scales with panFx and the cast truncates. For example, panFx 1.5 gives 21 *
                // 1.5 = 31.5, so 31.
                paintC[i].setTextSize((int) (21 * panFx));
                paintC[i].setTypeface(ResourcesCompat.getFont(context, R.font.bnmachine));

            }


        }

        @Override
        public void run(){

            // The loop starts only if continua is true at the moment the thread begins. Otherwise
            // run returns at once.
            if (continua.get()) {
                try {

                    // Setup exceptions are swallowed, and the frame loop starts even if game or
                    // match setup failed part way.
                    iniciaJuego();
                    iniciaPartida();

                }catch (Exception e){            }

                // Never exits. The thread keeps running frames until the process ends.
                while(true){

                    try {
                        // Exceptions and AssertionErrors from one frame are dropped, so a single
                        // bad frame does not kill the thread.
                        gameDirector();
                    } catch (Exception | AssertionError e) {
                    } finally {
                        // In finally, so every frame is redrawn and paced even when gameDirector
                        // throws. postInvalidate is the form of invalidate that may be called from
                        // this non-UI thread.
                        postInvalidate();
                        delay();
                    }

                    // While paused, the game logic does not advance. Only sounds, pauseControl and
                    // redraws run.
                    while (paused) {

                        // Sound code 16 plays only while barrier is set.
                        if (barrier) {
                            zumbador(16);
                        }

                        // When music is on, three sound codes are issued in this fixed order: 8,
                        // 7, 77.
                        if(music) {
                            zumbador(8);
                            zumbador(7);
                            zumbador(77);
                        }

                        // paused can be cleared from outside during this iteration. If that
                        // happens with barrier set, code 15 is played before the loop condition is
                        // checked again.
                        if (!paused && barrier) {
                            zumbador(15);
                        }

                        try {
                            // Unlike frame errors, failures here are printed, and the pause loop
                            // keeps going.
                            pauseControl();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Redraws on every pass so the pause screen keeps updating while game
                        // logic is stopped.
                        postInvalidate();

                    }
                }
            }
        }




    }







}
