package com.bridedor.archanoide;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewActivity extends AppCompatActivity {

    public static int nivel;
    public static int maxNivel;
    public static int marcador;
    public static int jokers;
    static boolean paused;
    int[] p = new int[10];
    float vRaq;
    double velA, vel2, fasA;
    float panFx, panFy;
    int score, hiscore;
    int tamRaq;
    float lirL, lirR;
    int cicloMagnet;
    boolean BR = false;
    boolean BE = false;
    boolean BJ = false;
    boolean BRB = false;
    int numLadrillos;
    boolean preJoker;
    boolean death;
    int frecLadBlink;
    boolean blink;
    boolean exploPozo;
    boolean music, fx;


    boolean size, ballSize, radio, magnet, barrier, speed, laser, gravity, invisibility, freeze, missile;
    int limBar;
    int bS1, velBalls;
    MediaPlayer mpMUSIC1,mpMUSIC2;

    boolean continuar = true;
    int cicloTotal = 0;
    AtomicBoolean continua = new AtomicBoolean(true);
    int cicloBarrera = 0, cicloFuego = 0, cicloSpeed = 0, cicloLaser = 0, cicloBoton = 0, cicloSize = 0, cicloBallSize = 0, cicloGravity = 0, cicloInvisibility = 0, cicloRadio = 0, cicloFreeze = 0, cicloMissile = 0;
    int cicloMuerte= 0, cicloExploPozo = 1;
    int nBricks = 150, nBalls = 32, nLaser = 12, nMissiles = 12;
    int fase;
    boolean fire;

    class DinamicaView extends View implements Runnable {

        Sprite raquet = new Sprite(1);
        Sprite brick[] = new Sprite[nBricks * 2];
        Sprite explo[] = new Sprite[nBricks * 2];
        Sprite ball[] = new Sprite[nBalls * 2];
        Sprite disparoL[] = new Sprite[nLaser];
        Sprite disparoM[] = new Sprite[nMissiles];

        /**
         * Runs once per game tick. Each active power-up counts its own ticks and, past its limit,
         * restores the normal state and resets its counter to 0.
         */
        public void controlPowerUps() throws Exception {
            if (size) {
                cicloSize++;
                // The warning sound plays at tick 700 only while tamRaq is 3. The effect ends at
                // tick 801, about 100 ticks after the warning.
                if (cicloSize == 700) if (tamRaq == 3) zumbador(11);
                if (cicloSize > 800) {
                    tamRaq = 2;
                    raquet.setTam2X((int) (40f * panFx));
                    // The movement limits must be recomputed from the restored half-width, or they
                    // keep the bounds of the larger paddle.
                    lirL = p[5] + raquet.getTam2X();
                    lirR = p[6] - raquet.getTam2X();
                    cicloSize = 0;
                    size = false;
                }
            }
             if (ballSize) {
                 cicloBallSize++;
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
                // While the paddle moves faster than 1.5 either way, every ball's direction turns
                // 0.05 per tick and its speed is kept. Over 60 ticks of steady movement that is a
                // turn of 3.0.
                for (int i = 0; i < nBalls; i++) {
                    fasA = polFas2(ball[i].getVelX(), ball[i].getVelY());
                    velA = polMod(ball[i].getVelX(), ball[i].getVelY());
                    if (vRaq > 1.5f) fasA += 0.05f;
                    if (vRaq < -1.5f) fasA += -0.05f;
                    ball[i].setVelX(rectX(velA, fasA));
                    ball[i].setVelY(rectY(velA, fasA));
                }
                if (cicloRadio == 1100) zumbador(11);
                if (cicloRadio > 1200) {
                    for (int i = 0; i < nBalls; i++) {
                        fasA = polFas2(ball[i].getVelX(), ball[i].getVelY());
                        // On expiry the direction is kept and the speed goes back to vel2. The
                        // same reset ends speed and gravity.
                        velA = vel2;
                        ball[i].setVelX(rectX(velA, fasA));
                        ball[i].setVelY(rectY(velA, fasA));
                    }
                    radio = false;
                }
            }
            if (barrier) {
                cicloBarrera++;
                if (cicloBarrera == limBar) { zumbador(14); zumbador(16); }
                if (cicloBarrera > 1200) {
                    cicloBarrera = 0;
                    barrier = false;
                }
            }
            if (fire) {
                cicloFuego++;
                animaEstela();
                if (cicloFuego > 3500) {
                    // Only the first nBricks explosion sprites are turned off, although the array
                    // holds nBricks * 2.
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
                // A shot fires on every 15th global tick while cicloLaser is below 200. Ticks 200
                // to 250 fire nothing before the shots are cleared.
                if (cicloTotal % 15 == 0) {
                    if (cicloLaser < 200) dispara();
                }
                if (cicloLaser > 250) {
                    for (int i = 0; i < nLaser; i++) {
                        disparoL[i].off();
                        disparoL[i].setTam2Y(0);
                        disparoL[i].setX(raquet.getY());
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
                        // Balls of tipo 1 are released when the magnet expires so none stay held
                        // on the paddle.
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
                // A missile fires every 40 ticks of the effect, so ticks 40 to 480 give 12
                // launches before the effect ends after tick 500.
                if (cicloMissile % 40 == 0) {
                    if (cicloMissile < 600) disparaMisiles();
                }
                if (cicloMissile > 500) {
                    for (int i = 0; i < nMissiles; i++) disparoM[i].off();
                    cicloMissile = 0;
                    missile = false;
                }
                else { //giro de misiles segun la velocidad de la raqueta
                    for (int i = 0; i < nMissiles; i++) {
                        fasA = polFas2(disparoM[i].getVelX(), disparoM[i].getVelY());
                        velA = polMod(disparoM[i].getVelX(), disparoM[i].getVelY());
                        // Missiles are steered only after 20 steps, so they leave the paddle
                        // straight first.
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
                controlGuardianes();
            }
            // The explosion frame advances every 3 ticks through values 1 to 4. The effect lasts
            // about 12 ticks and ends with the counter back at 1.
            if (cicloTotal % 3 == 0) {
                if (exploPozo) {
                    cicloExploPozo++;
                    if (cicloExploPozo > 4) {
                        cicloExploPozo = 1;
                        exploPozo = false;
                    }
                }
            }

            if (death) {
                cicloMuerte++;
                if (cicloMuerte > 200) {
                    // marcador is overwritten only when score reaches hiscore. The data is saved
                    // before the process exits, since nothing runs after System.exit.
                    if (score >= hiscore) marcador = score;
                    if (fase >= maxNivel) maxNivel = fase;
                    nivel = fase;
                    salvaDatos(null);
                    System.exit(0);
                }
            }
            //ladrillos intermitentes: solo reaparecen si ninguna bola los ocupa
            if (cicloTotal % frecLadBlink == 0) {
                for (int i = 0; i < nBricks; i++) {
                    if (brick[i].getTipo() == 26) {
                        if (brick[i].isActive()) brick[i].off();
                        else {
                            boolean block = true;
                            for (int j = 0; j < nBalls; j++) {
                                // Once any ball overlaps the brick, block stays false for the rest
                                // of the loop.
                                if (!block || brick[i].Collide(ball[j])) block = false;
                            }
                            if (block) brick[i].on();
                        }
                    }
                }
            }
        }
        public void pauseControl() {
            // A pause button takes effect only after 400 ticks of cicloBoton.
            if (BR || BE || BRB) {
                cicloBoton++;
                if (cicloBoton > 400) {
                    if (BRB) {
                        for (int i = 0; i < nBalls; i++) {
                            if (ball[i].isActive()) {
                                // Every active ball is moved to the paddle's x, at y 400 * panFy,
                                // with a fixed vertical speed of 3.7 * panFy.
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
                            // Even phases resume mpMUSIC1 and odd phases resume mpMUSIC2, so only
                            // one track plays.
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
                        if (fase >= maxNivel) { maxNivel = fase; maxNivel = fase; }
                        nivel = fase;
                        if (fase != 4 && fase != 55 && fase != 198 && fase != 261 && fase != 341) {
                            int fase = ViewActivity.this.fase;
                        }
                        if (score >= hiscore) { marcador = score; marcador = score; }
                        if (fase >= maxNivel) { maxNivel = fase; maxNivel = fase; }
                        // Progress is saved before both loop flags are cleared and the process
                        // exits.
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
            if(BJ){
                numLadrillos=0; //dispara nivel completado
                // One joker is used up per press.
                jokers--;
                BJ=false;
                preJoker=false;
                paused=false;
            }
            if(preJoker) {
                // While a joker is offered, blink toggles once every 3000 global ticks.
                if (cicloTotal % 3000 == 0) blink = !blink;
            }
        }

    }
}
