package com.bridedor.archanoide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the game state as activity fields: counters, power-up flags, pool sizes, particle data and
 * paints. The inner view reads this state directly to draw each frame.
 */
public class ViewActivity extends AppCompatActivity {

    /**
     * cicloExploPozo starts at 1, which is the first frame of the background explosion sequence
     * drawn in onDraw.
     */
    int limBar, vidas, cicloBarrera = 0, score, fase, hiscore, nG, cicloExploPozo = 1;
    public static int jokers;
    /**
     * Screen positions and sizes in onDraw are multiples of panFx and panFy. alto is the reference
     * for the bottom row of remaining-ball icons.
     */
    float panFx, panFy, alto;
    /**
     * BR and BE only matter while paused, where each one draws pon over its own rectangle.
     */
    boolean BR = false, BE = false, invisibility, fire, laser, missile, barrier, gOver, alComplete, lComplete, preJoker, fivestars, blink, onpause, exploPozo;
    /**
     * These counts set both the pool sizes and the drawing loop bounds. The pools for bricks,
     * explosions, balls and bonuses are allocated at twice these counts, but onDraw only visits
     * the first count entries.
     */
    int nBricks = 150, nBalls = 32, nBonus = 10, nLaser = 12, nMissiles = 12, lEstela = 9, lEstelaM = 15, nCarteles = 12, nGuardians = 4;
    float ballRemX;
    /**
     * Indexed as [particle][axis][brick], where axis 0 is x and axis 1 is y. onDraw reads
     * particles 0 to 18.
     */
    double[][][] exploP;
    /**
     * Holds one value per brick. A value above zero turns on that brick's particles in onDraw.
     */
    int[] exploInd;
    Paint paint, paint2, paint3, paint4, paint5, paint6, paint7, paint8, paintM, paintA;
    Paint[] paintC;

    static boolean paused;

    /**
     * Draws the whole scene from the activity's state. Each Sprite array is a fixed pool, and only
     * entries reporting isActive are drawn.
     */
    class DinamicaView extends View implements Runnable {

        Bitmap marcador1, bola, raqueta, raqueta2, barrera, disparo, pon, pared, levelc, alevelc, gameo, pause, pausel, bolaOs, givemefive;
        Bitmap lad1, lad2, lad3, lad4, lad5, lad6, lad7, lad8, lad9, lad10, lad11, lad12, lad13, lad20, lad22, lad24, lad25, lad26, lad27, lad31, lad37;
        Bitmap pw01, pw02, pw03, pw04, pw05, pw06, pw07, pw08, pw09, pw10, pw11, pw12, pw13, pw14, pw15, pw16, pw17;
        Bitmap x01, x02, x03, x04, x05, x06, x07;
        Bitmap st1, st2, st3, st4, st5, st6, st7, st8, st9;
        Bitmap stm1, stm2, stm3, stm4, stm5, stm6, stm7, stm8, stm9, stm10, stm11, stm12, stm13, stm14, stm15, stm16, stm17, stm18;
        Bitmap guardian1, guardian2, guardian3, guardian1b, guardian2b, guardian3b, guardian1c, guardian2c, guardian3c;
        Bitmap pozo, pozoBarr, pozoX1, pozoX2, pozoX3, pozoX4, bolaf;

        Sprite raquet = new Sprite(1);
        Sprite brick[] = new Sprite[nBricks * 2];
        Sprite explo[] = new Sprite[nBricks * 2];
        Sprite ball[] = new Sprite[nBalls * 2];
        Sprite bonus[] = new Sprite[nBonus * 2];
        Sprite guardian[] = new Sprite[nGuardians];
        Sprite disparoL[] = new Sprite[nLaser];
        Sprite disparoM[] = new Sprite[nMissiles];
        Sprite exploM[] = new Sprite[nMissiles];
        Sprite exploG[] = new Sprite[nGuardians];
        /**
         * Indexed as [ball][segment] in onDraw.
         */
        Sprite estela[][];
        /**
         * Indexed as [missile][segment] in onDraw.
         */
        Sprite estelaM[][];
        Cartel cartel[];

        @Override
        public void onDraw(Canvas canvas) {
            // The whole frame is drawn while holding this view's monitor, so any other code that
            // locks the same DinamicaView instance waits until the frame is finished, and a frame
            // never starts while that code holds the lock.
            synchronized (this) {
                // Any exception thrown while drawing is caught and dropped by the empty handler
                // below. The rest of that frame is skipped with no trace, and the next onDraw
                // starts again from the top.
                try {
                    // A null canvas skips drawing entirely, but the lock is still taken and
                    // released.
                    if (canvas != null) {
                        if (!onpause) {
                            // The canvas is cleared to black first so that nothing from the
                            // previous frame remains. Everything after this is painted in order,
                            // with later draws on top.
                            canvas.drawColor(Color.BLACK);
                            // The barrier flag also switches the background image, not only the
                            // paddle.
                            if (exploPozo == false) {
                                if (barrier == false) {
                                    canvas.drawBitmap(pozo, null, spFondo, null);
                                } else {
                                    canvas.drawBitmap(pozoBarr, null, spFondo, null);
                                }
                            } else {
                                // While exploPozo is set, cicloExploPozo from 1 to 4 picks the
                                // background frame. Any other value leaves the background plain
                                // black for that frame.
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
                            // Only the first nBricks entries are visited, although brick and explo
                            // are allocated with nBricks * 2 slots.
                            for (int i = 0; i < nBricks; i++) {
                                if (brick[i].isActive()) {
                                    // The target rectangle is centred on (getX, getY) and reaches
                                    // getTam2X to each side and getTam2Y up and down. It is
                                    // refreshed for every active brick, even when the switch below
                                    // ends up drawing nothing.
                                    spLadrillo[i].set((int) (brick[i].getX() - brick[i].getTam2X()), (int) brick[i].getY() - brick[i].getTam2Y(), (int) (brick[i].getX() + brick[i].getTam2X()), (int) brick[i].getY() + brick[i].getTam2Y());
                                    // Which bricks show depends on the invisibility flag. Types 1
                                    // to 10 are hidden while it is set, type 24 is shown only
                                    // while it is set, and the other listed types always show.
                                    // Some types share a bitmap: 20 and 21, 22 and 23, 31 to 36,
                                    // and 37 to 39. An active brick whose type has no case, such
                                    // as 14 to 19 or 28 to 30, is not drawn.
                                    switch (brick[i].getTipo()) {
                                        case 1:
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
                            // Only the first nCarteles - 2 entries are drawn here, which with
                            // nCarteles = 12 means indices 0 to 9. The last two entries are never
                            // drawn by this loop. paintC needs at least that many Paints.
                            for (int i = 0; i < nCarteles - 2; i++) {
                                if (cartel[i].isActive()) {
                                    // Each cartel gets its own Paint, and that Paint's colour and
                                    // alpha are reset from the cartel every frame before drawing.
                                    // This lets a cartel fade or change colour without affecting
                                    // the others.
                                    paintC[i].setARGB(cartel[i].getAlpha(), cartel[i].getR(), cartel[i].getG(), cartel[i].getB());
                                    // Types 1 to 5 draw two lines, with the second line panFy * 15
                                    // below the first. Type 6 draws one line. Any other type draws
                                    // nothing even while the cartel is active.
                                    switch (cartel[i].getTipo()) {
                                        case 1:
                                            canvas.drawText("" + "BONUS", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("" + "+ 1.000", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 2:
                                            canvas.drawText("" + "BONUS", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("" + "+ 2.000", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 3:
                                            canvas.drawText("" + "BONUS", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("" + "+ 10.000", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 4:
                                            canvas.drawText("" + "EXTRA", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("" + "BALL", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 5:
                                            canvas.drawText("" + "EXTRA", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            canvas.drawText("" + "JOKER", (float) cartel[i].getX(), (float) cartel[i].getY() + panFy * 15, paintC[i]);
                                            break;
                                        case 6:
                                            canvas.drawText("" + "DEATH", (float) cartel[i].getX(), (float) cartel[i].getY(), paintC[i]);
                                            break;
                                    }
                                }
                            }
                            // Ball trails are drawn only while fire is on. estela needs nBalls
                            // rows of lEstela segments.
                            if (fire == true) {
                                for (int i = 0; i < nBalls; i++) {
                                    for (int j = 0; j < lEstela; j++) {
                                        if (estela[i][j].isActive()) {
                                            spEstela[i][j].set((int) (estela[i][j].getX() - estela[i][j].getTam2X()), (int) estela[i][j].getY() - estela[i][j].getTam2Y(), (int) (estela[i][j].getX() + estela[i][j].getTam2X()), (int) estela[i][j].getY() + estela[i][j].getTam2Y());
                                            // Steps 1 to 9 select the trail frame. Any other step
                                            // draws nothing for that segment.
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
                            if (missile == true) {
                                for (int i = 0; i < nMissiles; i++) {
                                    if (disparoM[i].isActive()) {
                                        // The missile head is a square 4·panFx wide centred on the
                                        // missile. Both axes use panFx.
                                        canvas.drawRect((int) (disparoM[i].getX() - panFx * 2), (int) (disparoM[i].getY() - panFx * 2), (int) (disparoM[i].getX() + panFx * 2), (int) (disparoM[i].getY() + panFx * 2), paintM);
                                    }
                                    // The missile trail is drawn whether or not its missile is
                                    // still active, so a trail remains after its head is gone.
                                    // estelaM needs nMissiles rows of lEstelaM segments.
                                    for (int j = 0; j < lEstelaM; j++) {
                                        if (estelaM[i][j].isActive()) {

                                            spEstelaM[i][j].set((int) (estelaM[i][j].getX() - estelaM[i][j].getTam2X()), (int) estelaM[i][j].getY() - estelaM[i][j].getTam2Y(), (int) (estelaM[i][j].getX() + estelaM[i][j].getTam2X()), (int) estelaM[i][j].getY() + estelaM[i][j].getTam2Y());

                                            // Steps 1 to 18 select the trail frame. Any other step
                                            // draws nothing for that segment.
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

                            // Balls are hidden once the level is complete, even if they are still
                            // active.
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

                            // The position is reset every frame so the remaining-ball icons always
                            // start at the same x.
                            ballRemX = panFx * 15;

                            // One icon is drawn for each life except the one in play. For example,
                            // with vidas = 3 two icons are drawn, at x = 15·panFx and 30·panFx,
                            // each 10·panFx wide and spanning from alto − 25·panFx to alto −
                            // 15·panFx. When vidas is 1 or less, no icons are drawn. spBallRem
                            // needs at least vidas − 1 entries.
                            for (int i = 0; i < vidas - 1; i++) {
                                spBallRem[i].set((int) ballRemX, (int) (alto - panFx * 25), (int) (ballRemX + panFx * 10), (int) (alto - panFx * 15));
                                canvas.drawBitmap(bolaOs, null, spBallRem[i], null);
                                ballRemX += panFx * 15;
                            }

                            // Bonus types 1 to 17 map to pw01 to pw17. Any other type is not
                            // drawn.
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
                            // While barrier is on, the paddle uses its alternate image.
                            if (barrier == true) {
                                canvas.drawBitmap(raqueta2, null, spRaqueta, null);
                            } else {
                                canvas.drawBitmap(raqueta, null, spRaqueta, null);
                            }
                            // Laser shots are drawn only while laser is on. An active shot is
                            // hidden once it turns off.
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

                            // Guardians are drawn after the paddle and shots, so they appear over
                            // them.
                            for (int i = 0; i < nGuardians; i++) {
                                if (guardian[i].isActive()) {
                                    spGuardian[i].set((int) (guardian[i].getX() - guardian[i].getTam2X()), (int) (guardian[i].getY() - guardian[i].getTam2Y()), (int) (guardian[i].getX() + guardian[i].getTam2X()), (int) (guardian[i].getY() + guardian[i].getTam2Y()));
                                    // The guardian type is negative, from -1 to -3, and selects
                                    // the guardian's image set. The state, from 0 to 2, selects
                                    // the variant within that set. Any other type or state draws
                                    // nothing.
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

                            // While the barrier is on, it is drawn solidly until cicloBarrera
                            // reaches limBar. From then on it is drawn only when cicloBarrera is a
                            // multiple of 3, such as 30, 33 or 36, which makes it flicker.
                            if (barrier) {
                                if (cicloBarrera < limBar) {
                                    canvas.drawBitmap(barrera, null, spBarrera, null);
                                } else {
                                    if (cicloBarrera % 3 == 0) {
                                        canvas.drawBitmap(barrera, null, spBarrera, null);
                                    }
                                }
                            }

                            // The score is shown as seven digits padded with leading zeros. For
                            // example, 4521 is drawn as "0004521". A score of 10,000,000 or more,
                            // or a negative score, matches none of these ranges and draws nothing.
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

                            // The stage is shown as three digits. For example, 7 is drawn as "007"
                            // and 42 as "042". A stage of 1000 or more draws nothing. A negative
                            // stage still passes the last test and is drawn after "00".
                            if (fase < 1000 && fase >= 100) {
                                canvas.drawText("" + fase, (int) (panFx * 140), (int) (panFx * 52), paint);
                            }
                            if (fase < 100 && fase >= 10) {
                                canvas.drawText("0" + fase, (int) (panFx * 140), (int) (panFx * 52), paint);
                            }
                            if (fase < 10) {
                                canvas.drawText("00" + fase, (int) (panFx * 140), (int) (panFx * 52), paint);
                            }

                            // The hi-score follows the same seven-digit padding rule as the score,
                            // at x = panFx * 208.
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

                            // The scoreboard image is drawn after the score, stage and hi-score
                            // digits, so it lies on top of them. The digits only show where
                            // marcador1 is transparent.
                            canvas.drawBitmap(marcador1, null, spMarcador, null);
                            // The walls are drawn after the bricks, balls, paddle, shots and
                            // guardians, so they cover anything that overlaps the side rectangles.
                            canvas.drawBitmap(pared, null, spParedL, null);
                            canvas.drawBitmap(pared, null, spParedR, null);

                            // Brick explosions and their particles are drawn only while laser,
                            // fire or missile is on. An explo entry that is still active is not
                            // shown once all three are off.
                            if (laser || fire || missile) {
                                for (int i = 0; i < nBricks; i++) {
                                    if (explo[i].isActive()) {

                                        spExplosion[i].set((int) (explo[i].getX() - explo[i].getTam2X()),
                                                (int) explo[i].getY() - explo[i].getTam2Y(),
                                                (int) (explo[i].getX() + explo[i].getTam2X()),
                                                (int) explo[i].getY() + explo[i].getTam2Y());

                                        // Steps 1 to 7 select the explosion frame. Any other step
                                        // draws nothing.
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
                                // Brick particles. For every brick i with exploInd[i] above zero,
                                // this draws 19 squares of side panFx. Square j of brick i sits at
                                // x = exploP[j][0][i] and y = exploP[j][1][i], so exploP needs at
                                // least 19 rows, 2 axes and nBricks columns.
                                for (int i = 0; i < nBricks; i++) {
                                    for (int j = 0; j < 19; j++) {
                                        if (exploInd[i] > 0) {
                                            // The colour is picked from the brick index by testing
                                            // the divisors 5, 4, 3 and 2 in that order, and the
                                            // first match wins. For example, i=20 or i=0 gives
                                            // paint2, i=8 gives paint3, i=9 gives paint4, i=14
                                            // gives paint5 and i=7 gives paint6. Reordering these
                                            // tests changes which bricks get which colour.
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
                            // Missile explosions reuse frames x01 to x07. They are only shown
                            // while missile is on.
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
                            // Guardian explosions are drawn only while nG is above zero. They
                            // reuse the same seven frames x01 to x07 as the brick and missile
                            // explosions.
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

                            // The level-complete, all-levels-complete, game-over and five-star
                            // panels all use the same rectangle. If several flags are set at once,
                            // they are stacked in this order, with the last one on top.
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
                            // The pause overlay is not shown once the game is over. paused is
                            // static, so it is shared by every instance of this activity.
                            if (paused && !gOver) {
                                canvas.drawBitmap(pause, null, spPanel, null);

                                if (BR) {
                                    canvas.drawBitmap(pon, null, spBR, null);
                                }
                                if (BE) {
                                    canvas.drawBitmap(pon, null, spBE, null);
                                }
                                // When preJoker is set, the pause panel shows a confirmation
                                // prompt instead of the paused title. The pon marker at spBJ
                                // appears only on frames where blink is set.
                                if (!preJoker) {
                                    canvas.drawText("GAME PAUSED", panFx * 160, panFy * 145, paint7);
                                } else {
                                    canvas.drawText("PRESS AGAIN", panFx * 160, panFy * 130, paint7);
                                    canvas.drawText("TO CONFIRM", panFx * 160, panFy * 159, paint7);
                                    if (blink) {
                                        canvas.drawBitmap(pon, null, spBJ, null);
                                    }
                                }
                                // The joker count is shown on every paused frame, whether or not a
                                // confirmation is pending. jokers is static and shared by all
                                // instances.
                                canvas.drawText("" + jokers, panFx * 158, panFy * 194, paint8);
                                // pausel is drawn last, on top of the pause texts, the markers and
                                // the joker count.
                                canvas.drawBitmap(pausel, null, spPanel, null);
                            }
                        }
                        // When onpause is set, the whole scene above is skipped and only this text
                        // is drawn. In that case the canvas is not cleared to black by this
                        // method.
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

    }
}
