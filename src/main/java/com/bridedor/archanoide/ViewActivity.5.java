package com.bridedor.archanoide;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Random;

public class ViewActivity extends AppCompatActivity {
    int score;
    int hiscore;
    int vidas;
    int numBolas;
    int numBonus;
    int indiceBonus;
    boolean fire;
    boolean laser;
    boolean magnet;
    boolean invisibility;
    boolean barrier;
    boolean speed;
    boolean gravity;
    boolean ballSize;
    boolean size;
    boolean radio;
    boolean missile;
    boolean death;
    boolean freeze;
    int tamRaq;
    int velBalls;
    int cicloTotal =0;
    int cicloBarrera =0;
    int cicloFuego =0;
    int cicloLaser =0;
    int cicloMagnet;
    int cicloBallSize =0;
    int cicloGravity =0;
    int cicloInvisibility =0;
    int cicloRadio=0;
    int cicloMissile=0;
    /**
     * Static, so the joker count is shared by all instances of this activity.
     */
    public static int jokers;



    double fasA;
    double velA;
    float lirL;
    float lirR;
    float limD;
    int nG;


    float panFx;
    float vBon;
    double vel1;
    double vel2;
    double vel3;
    int G;
    int bS2;
    int[] p=new int[10];
    int nBricks=150;
    int nBalls=32;
    int nBonus=10;
    int nGuardians=4;

    class DinamicaView extends View implements Runnable {


        Sprite raquet = new Sprite(1);
        /**
         * Sprite arrays hold twice the counts used by the loops here.
         */
        Sprite brick[] = new Sprite[nBricks*2];
        Sprite ball[] = new Sprite[nBalls*2];
        Sprite bonus[]=new Sprite[nBonus*2];
        Cartel cartel[];
        Sprite guardian[]=new Sprite[nGuardians];



        /**
         * Moves every active bonus down by vBon and applies a bonus's effect when it touches the
         * racket. After any catch, ball speeds and racket width are recomputed from velBalls and
         * tamRaq.
         */
        public void vueloBonus() throws Exception {
            int i;

            if (numBonus > 0) {

                for (i = 0; i < nBonus; i++) {
                    if (bonus[i].isActive()) {
                        bonus[i].setY(bonus[i].getY() + vBon);

                        if (bonus[i].Collide(raquet)) {
                            bonus[i].off();
                            numBonus--;

                            switch (bonus[i].getTipo()) {
                                case 1:
                                    // Doubling must fit in the ball sprites used, e.g. 16 balls
                                    // may double to 32 with nBalls at 32, but 17 may not.
                                    if (numBolas * 2 <= nBalls) multiplicaBolas();
                                    break;

                                case 2:
                                    if (tamRaq != 1 && tamRaq != 3) {
                                        // nextInt() % 100 ranges over -99..99, so Math.abs gives
                                        // 0..99. Values 51..99 (49 of 100) shrink the racket to 1,
                                        // the rest give 3. A racket already at 1 or 3 returns to
                                        // 2.
                                        if (Math.abs(new Random().nextInt() % 100) > 50) tamRaq = 1;
                                        else tamRaq = 3;
                                        size = true;
                                    } else tamRaq = 2;

                                    break;
                                case 3:
                                    // Resetting the cycle counter restarts this effect's duration
                                    // on a repeat pickup.
                                    cicloBarrera = 0;
                                    barrier = true;
                                    zumbador(13);
                                    zumbador(15);
                                    break;
                                case 4:
                                    int random;
                                    // Draws 0..99: below 2 gives val 3 (10000 points, 2%), 2..19
                                    // gives val 2 (2000, 18%), otherwise val 1 (1000, 80%).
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
                                    if (score >= hiscore) hiscore = score;

                                    // Label x is the bonus x capped at panFx * 245.
                                    if (bonus[i].getX() < panFx * 245) {
                                        cartel[indiceBonus].setX(bonus[i].getX());

                                    } else cartel[indiceBonus].setX(panFx * 245);
                                    cartel[indiceBonus].setY(bonus[i].getY());

                                    cartel[indiceBonus].inicia(val);

                                    // The ten labels are reused in rotation, wrapping from 9 back
                                    // to 0 to match the nBonus slots walked in vueloCartelBonus.
                                    indiceBonus++;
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
                                    // Lives are capped at 9.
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
                                    if (velBalls != 1 && velBalls != 3) {
                                        if (Math.abs(new Random().nextInt() % 100) > 50) velBalls = 1;
                                        else velBalls = 3;
                                    } else velBalls = 2;

                                    break;
                                case 10:
                                    cicloGravity=0;
                                    // The parity of cicloTotal at pickup picks the gravity sign.
                                    if(cicloTotal%2==0) G=1;
                                    else G=-1;
                                    gravity=true;
                                    break;
                                case 11:
                                    cicloInvisibility=0;
                                    invisibility=true;
                                    break;
                                case 12:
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

                                    // This label is not followed by an increment of indiceBonus,
                                    // so the next label reuses this slot.
                                    cartel[indiceBonus].inicia(6);
                                    death=true;
                                    break;
                                case 14:
                                    cicloBallSize=0;
                                    ballSize=true;
                                    // Sets size on all nBalls sprites, including inactive ones.
                                    for(int a=0;a<nBalls;a++){
                                        ball[a].setTam2X(bS2);
                                        ball[a].setTam2Y(bS2);
                                    }
                                    break;
                                case 15:
                                    velBalls=1;//velocidad pelotas
                                    cicloRadio=0;
                                    radio=true;
                                    break;
                                case 16:
                                    freeze=true;
                                    break;
                                case 17:
                                    cicloMissile=0;
                                    missile=true;
                                    break;
                                default:
                                    break;
                            }
                            // Runs after every catch, not only speed bonuses. Each ball keeps its
                            // direction (fasA) and gets the magnitude for the current velBalls
                            // level, so case 15 setting velBalls to 1 takes effect here.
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
                                // Racket travel limits are the p[5] and p[6] bounds inset by the
                                // racket's tam2X, so they must be recomputed after every width
                                // change.
                                lirL = p[5] + raquet.getTam2X();
                                lirR = p[6] - raquet.getTam2X();
                        }
                        // Falling past limD removes the bonus and frees its count in numBonus.
                        if (bonus[i].getY() > limD) {
                            bonus[i].off();
                            numBonus--;
                        }
                    }
                }
            }

        }

        /**
         * Labels drift up by vBon. After step 22 they fade by 2 alpha per call and switch off at 2
         * or less, e.g. from alpha 100 after 49 more calls.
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
         * Clears only the first nBricks slots of the brick array and resets their type to 0.
         */
        public void limpiaLadrillos() throws Exception {
            for (int i = 0; i < nBricks; i++) {
                brick[i].off();
                brick[i].setTipo(0);
            }
        }

        public void limpiaGuardianes() throws Exception {
            for (int i = 0; i < nGuardians; i++) {
                guardian[i].off();
                guardian[i].setTipo(0);

            }
            // Count of guardians goes back to zero together with the sprites.
            nG=0;
        }

    }
}
