package com.bridedor.archanoide;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Random;

public class ViewActivity extends AppCompatActivity {
    public static int maxNivel;
    public static int nivel;
    double bF;
    double bM;
    int bS1;
    boolean ballInRaquet;
    boolean ballSize;
    boolean barrier;
    double bbF1;
    double bbF2;
    int cicloMagnet;
    boolean colocando;
    int fase;
    boolean faseTerminada;
    int fingerX;
    boolean fire;
    boolean freeze;
    boolean gravity;
    boolean inGame;
    boolean invisibility;
    boolean laser;
    float lirL;
    float lirR;
    boolean magnet;
    boolean missile;
    MediaPlayer mpMUSIC1;
    MediaPlayer mpMUSIC2;
    boolean music;
    int numBolas;
    int numBonus;
    float panFx;
    float panFy;
    boolean preLaunch;
    boolean radio;
    boolean size;
    boolean speed;
    long startTime3;
    int tamRaq;
    double vel1;
    double vel2;
    double vel3;
    int velBalls;
    float velDisp;
    int[] p = new int[10];
    int numPartida = 0;
    int cicloFase = 0;
    int cicloBarrera = 0;
    int cicloFuego = 0;
    int cicloNivel = 0;
    int cicloSpeed = 0;
    int cicloLaser = 0;
    int cicloBallSize = 0;
    int cicloGravity = 0;
    int cicloInvisibility = 0;
    int cicloRadio = 0;
    int cicloFreeze = 0;
    int cicloMissile = 0;
    int nBricks = 150;
    int nBalls = 32;
    int nBonus = 10;
    int nGuardians = 4;
    boolean primeraRonda;

    class DinamicaView extends View implements Runnable{

        Sprite raquet = new Sprite(1);
        /**
         * The arrays hold twice nBricks, nBalls and nBonus, while the loops here walk only the
         * first n entries.
         */
        Sprite[] brick = new Sprite[nBricks * 2], ball = new Sprite[nBalls * 2],
                bonus = new Sprite[nBonus * 2], guardian = new Sprite[nGuardians];

        public void iniciaPartida() throws Exception {
            zumbador(1000);
            colocaLadrillos(fase);
            faseTerminada = false;
            preLaunch = true;
            inGame = false;
            cicloFase = 0;
            numBonus = 0;
            startTime3 = System.nanoTime();
            numPartida++;
            barrier = false; invisibility = false; size = false;
            ballSize = false; laser = false; radio = false;
            fire = false; speed = false; magnet = false;
            gravity = false; freeze=false; missile=false;
            // The racquet target starts at 160 scaled by panFx.
            fingerX = (int) (160 * panFx);
            // Music starts only on the first round here, and only if that phase's player is not
            // already playing.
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

        public void iniciaBola() throws Exception {
            for (int ba = 0; ba < nBalls; ba++) {
                ball[ba].setX(raquet.getX());
                // The ball is placed above the racquet, offset by both getTam2Y values.
                ball[ba].setY(raquet.getY() - (raquet.getTam2Y() + ball[ba].getTam2Y()));
                ball[ba].setVelY(velDisp);
                ball[ba].off();
                ball[ba].setTam2X(bS1);
                ball[ba].setTam2Y(bS1);
                ball[ba].setEstado(0);
                ball[ba].setTipo(0);
                ball[ba].setPaso(1);
                ball[ba].setTA(1);
            }
            // Every ball is reset and switched off above. Only ball 0 comes back on, with estado 1
            // so multiplicaBolas treats it as taken.
            ball[0].on();
            ball[0].setEstado(1);
            numBolas=1;
            raquet.setTam2X((int)(40*panFx));
            // Tam2X must be set before these lines, since lirL and lirR are p[5] and p[6] moved
            // inward by it.
            lirL = p[5] + raquet.getTam2X();
            lirR = p[6] - raquet.getTam2X();
            tamRaq=2;
            velBalls=2;
            cicloFase = 0;
            colocando=false;
            ballInRaquet = true;
            preLaunch = true;
            zumbador(16);
            fire=false; magnet=false; radio=false; laser=false; gravity=false;
            ballSize=false; invisibility=false; freeze=false; missile=false;
            cicloFuego=0; cicloLaser=0; cicloBarrera=0; cicloMagnet=0; cicloSpeed=0;
            cicloGravity=0; cicloInvisibility=0; cicloBallSize=0; cicloRadio=0;
            cicloFreeze =0; cicloMissile=0;
        }

        public void lanzaBola() throws Exception {
            ball[0].setVelX(1.8 * panFy);
            ball[0].setVelY(-3.3 * panFy);
            ballInRaquet = false;
            preLaunch = false;
            inGame = true;
            // vel2 is the modulus of the launch velocity just set, so it must be read after
            // setVelX and setVelY.
            vel2 = polMod(ball[0].getVelX(), ball[0].getVelY());
            vel1 = 2.3 * panFy;
            vel3 = 5.3 * panFy;
            // On the first round music already started in iniciaPartida, so it only starts here on
            // later rounds. An even fase uses mpMUSIC1 and an odd one mpMUSIC2.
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

        public void sueltaBola(int b) throws Exception {
            ballInRaquet = false;
            preLaunch = false;
            inGame = true;
            ball[b].setTipo(0);
        }

        public void sueltaBolas() throws Exception {
            for (int b = 0; b < nBalls; b++) {
                if (ball[b].getTipo() == 1) {
                    ball[b].setTipo(0);
                    // Released balls get the same launch velocity as lanzaBola and move up by 2
                    // before moving on.
                    ball[b].setVelX(1.8 * panFy);
                    ball[b].setVelY(-3.3 * panFy);
                    ball[b].setY(ball[b].getY() - 2);
                }
            }
        }

        public void multiplicaBolas() throws Exception {
            for (int a = 0; a < nBalls; a++) {
                if (ball[a].isActive()) {
                    // find a free slot for the split ball
                    int b = 0;
                    // The search starts at index 1, so slot 0 is never picked. It relies on a slot
                    // that is neither active nor at estado 1 existing within the array.
                    do {
                        b++;
                    } while (ball[b].isActive() || ball[b].getEstado() == 1);
                    bF = polFas2(ball[a].getVelX(), ball[a].getVelY());
                    bM = polMod(ball[a].getVelX(), ball[a].getVelY());
                    // The two balls leave 0.3 either side of the original direction, in the units
                    // polFas2 returns, and both keep the original modulus bM.
                    bbF1 = bF - 0.3;
                    bbF2 = bF + 0.3;
                    ball[a].setVelX(rectX(bM, bbF1));
                    ball[a].setVelY(rectY(bM, bbF1));
                    ball[b].setVelX(rectX(bM, bbF2));
                    ball[b].setVelY(rectY(bM, bbF2));
                    ball[b].setX(ball[a].getX());
                    ball[b].setY(ball[a].getY());
                    // The new ball b is only marked with estado 1 here, not switched on, so the
                    // outer loop does not split it again in this pass. The slot search skips it
                    // through its estado.
                    ball[a].setEstado(1);
                    ball[b].setEstado(1);
                }
            }
            // numBolas is recounted from estado rather than incremented, so balls that were
            // already active are counted once.
            numBolas = 0;
            for (int x = 0; x < nBalls; x++) {
                if (ball[x].getEstado() == 1) {
                    ball[x].on();
                    numBolas++;
                }
            }
        }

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

        public void iniciaGuardianes() throws Exception {
            for (int gu = 0; gu < nGuardians; gu++) {
                // Only tipos -1, -2 and -3 get hits, TA and speed. Any other tipo only has its
                // estado reset.
                switch (guardian[gu].getTipo()) {
                    case -1:
                        guardian[gu].setHits(25);
                        guardian[gu].setTA(16);
                        // Guardian speeds scale with panFx, while ball launch speeds scale with
                        // panFy.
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

        int asignaBonus(int probability) throws Exception {
            int bonusType = 0;
            Random aleatorio = new Random();
            // totalProbabilidad is in 0..99 and the test is <=, so a probability of p passes for p
            // + 1 of the 100 values: 10 gives an 11% chance and 0 still gives 1%. Math.abs is
            // applied after the remainder, whose magnitude is below 100, so it cannot hit the
            // Integer.MIN_VALUE case.
            int totalProbabilidad = Math.abs(aleatorio.nextInt() % 100);
            // bono is in 0..299 and is used directly as the index into whichever tBonus table the
            // phase selects.
            int bono = Math.abs(aleatorio.nextInt() % 300);
            if (totalProbabilidad <= probability) {
                // The phase ranges are half-open and do not overlap; a fase below 0 or from 1000
                // up leaves bonusType at 0.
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

        public void añadeBonus(int cantidad, int estado) throws Exception {
            boolean ok = true;
            for (int a = 0; a < cantidad; a++) {
                // pick random active bricks until one of a suitable type is found
                while (ok) {
                    Random aleatorio = new Random();
                    // Only the first nBricks entries are drawn from, though the array holds twice
                    // that.
                    int totalProbabilidad = Math.abs(aleatorio.nextInt() % nBricks);
                    if (brick[totalProbabilidad].isActive() && ((brick[totalProbabilidad].getTipo() > 0
                            && brick[totalProbabilidad].getTipo() < 12) || brick[totalProbabilidad].getTipo() == 13)) {
                        brick[totalProbabilidad].setEstado(estado);
                        ok = false;
                    }
                }
                ok = true;
            }
        }

        public void añadeBonusExtra() throws Exception {
            // Extra bonus bricks are only added when nivel equals maxNivel, and only for the fase
            // values listed.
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

        public void lanzaBonus(int tipo, int x, int y) throws Exception {
            // find a free bonus slot
            int b = 0;
            // The search starts at index 1 and stops at nBonus - 1. If that last slot is also
            // active, the check below fails and nothing is launched or counted.
            do {
                b++;
            } while (bonus[b].isActive() && b < nBonus - 1);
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

    }

}
