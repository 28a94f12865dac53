package com.bridedor.archanoide;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ViewActivity extends AppCompatActivity {

    int nBricks = 150;       //Nº de ladrillos totales (Mayor de 0)

    int controlDisparo;       //Índice del siguiente par de disparos

    /*Dinámica del juego*/
    float velDisp;         //Velocidad del disparo
    float aceDisp;         //Aceleración del disparo
    float tamDisp;         //Tamaño del disparo
    int nG = 0;
    boolean exploPozo = false;

    boolean fire=false;
    boolean missile=false;
    boolean laser=false;

    int score;                    //Marcador
    int hiscore;                  //HI-Score

    /**
     * Pixel constants are multiplied by this, e.g. 10 * panFy for the shot offset.
     */
    float panFy;                     //Factor de adaptación al tamaño de la pantalla del dispositivo

    float limU, limL, limR;  //Variables y Constantes para los limites de los sprites

    int nBalls = 32;
    int nLaser = 12;
    int nMissiles = 12;
    int lEstelaM = 15;
    int nGuardians = 4;
    int numLadrillos;
    int cicloTotal = 0;

    /**
     * Indexed by ball number; these methods read only the first nBalls entries.
     */
    double[] lastX = new double[nBalls * 2];    //Matrices para el almacenamiento de las coordenadas
    double[] lastY = new double[nBalls * 2];    //Matrices para el almacenamiento de las coordenadas

    /*La clase que realiza todo la representación en pantalla*/
    class DinamicaView extends View implements Runnable {
        //Los Sprites del juego

        Sprite raquet = new Sprite(1);               //La raqueta
        Sprite[] brick = new Sprite[nBricks * 2];    //Los ladrillos
        /**
         * explo[j] is the explosion of brick[j]; exploM[i] pairs with disparoM[i], and exploG[j]
         * with guardian[j].
         */
        Sprite[] explo = new Sprite[nBricks * 2];    //Las explosiones
        Sprite[] ball = new Sprite[nBalls * 2];      //Las bolas
        Sprite[] guardian = new Sprite[nGuardians];
        Sprite[] disparoL = new Sprite[nLaser];
        Sprite[] disparoM = new Sprite[nMissiles];
        Sprite[] exploM = new Sprite[nMissiles];
        /*Este array denota las coordenadads de la estela de los misiles*/
        Sprite[][] estelaM;
        Sprite[] exploG = new Sprite[nGuardians];

        public void vueloMisiles() throws Exception {
            if (missile) {
                for (int i = 0; i < nMissiles; i++)   //Misiles
                {
                    if (disparoM[i].isActive()) {
                        disparoM[i].move();
                        //El TA recorre cíclicamente las posiciones de la estela
                        if (disparoM[i].getTA() > (lEstelaM - 1)) {
                            // TA cycles from 1 to lEstelaM and is read as index TA - 1. With
                            // lEstelaM = 15, 14 goes to 15 and 15 goes to 1, so slots 0 to 14 are
                            // reused as a ring. Each estelaM row needs at least lEstelaM entries,
                            // and a TA of 0 becomes 1.
                            disparoM[i].setTA(1);
                        } else {
                            disparoM[i].setTA(disparoM[i].getTA() + 1);
                        }
                        // The trail slot stores the position before the speed step below, so the
                        // trail lags the missile by one step.
                        estelaM[i][disparoM[i].getTA() - 1].setX(disparoM[i].getX());
                        estelaM[i][disparoM[i].getTA() - 1].setY(disparoM[i].getY());
                        estelaM[i][disparoM[i].getTA() - 1].setPaso(1);
                        estelaM[i][disparoM[i].getTA() - 1].on();

                        //Avance del misil
                        disparoM[i].setX(disparoM[i].getX() + disparoM[i].getVelX());
                        disparoM[i].setY(disparoM[i].getY() + disparoM[i].getVelY());

                        //Explota al llegar a los límites
                        if (disparoM[i].getY() <= limU || disparoM[i].getX() <= limL || disparoM[i].getX() >= limR) {
                            // Only the top, left and right limits are tested; no lower limit stops
                            // a missile here.
                            exploM[i].setX(disparoM[i].getX());
                            exploM[i].setY(disparoM[i].getY());
                            disparoM[i].off();
                            disparoM[i].setPaso(0);
                            exploM[i].on();
                        }

                        //Ladrillos afectados por los misiles, hay que tener cuenta el estado
                        for (int j = 0; j < nBricks; j++) {
                            // isActive() is checked again for each brick. Once a limit or an
                            // earlier brick switches the missile off, later bricks are left alone,
                            // so one missile takes at most one brick.
                            if (disparoM[i].Collide(brick[j]) && disparoM[i].isActive() && brick[j].isActive()) {

                                // Points are added before the breakability test, so an unbreakable
                                // brick also scores while it stops the missile.
                                score += brick[j].getPuntos();
                                if (score >= hiscore) {
                                    hiscore = score;
                                }
                                if (!irrompible(j)) {
                                    lanzaBonus(brick[j].getEstado(), (int) brick[j].getX(), (int) brick[j].getY());
                                    zumbador(5);
                                    // exploPozo is set only on even cicloTotal, and explotaP runs
                                    // only when cicloTotal is a multiple of 5. At 10 both happen;
                                    // at 4 only the first does.
                                    if (cicloTotal % 2 == 0) {
                                        exploPozo = true;
                                    }

                                    disparoM[i].off();
                                    brick[j].off();
                                    explo[j].on();
                                    if (cicloTotal % 5 == 0) {
                                        explotaP(j);
                                    }
                                    numLadrillos--;

                                    // A missile or laser destroys a tipo 10 brick at once and adds
                                    // 200 on top of its points, unlike a ball hit.
                                    if (brick[j].getTipo() == 10) {
                                        score += 200;
                                    }
                                } else {
                                    // An unbreakable brick detonates the missile at the missile's
                                    // own position.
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
                                // Any guardian contact detonates the missile, whether or not the
                                // guardian dies.
                                if (disparoM[i].Collide(guardian[j]) && disparoM[i].isActive() && guardian[j].isActive()) {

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

                                        // Bonus by guardian tipo: -3 gives 20000, -2 gives 50000,
                                        // -1 gives 30000; any other tipo adds nothing.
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

        public void dispara() throws Exception {
            zumbador(17);
            // The pair leaves from both ends of the racket at X ∓ Tam2X, 10 * panFy above it; with
            // panFy = 1.5 that is 15.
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

            // The pair index moves by 2. With nLaser = 12, start indices run 0, 2, 4, 6, 8, and 10
            // resets to 0. controlDisparo must stay even and at most nLaser - 2 so that
            // controlDisparo + 1 stays in range.
            controlDisparo += 2;
            if (controlDisparo == nLaser - 2) {
                controlDisparo = 0;
            }
        }

        public void vueloDisparos() throws Exception {
            if (laser) {
                for (int i = 0; i < nLaser; i++)//Disparos normales en vez de los láseres
                {
                    if (disparoL[i].isActive()) {
                        // Each frame the shot speeds up by aceDisp, grows by tamDisp and rises by
                        // its speed. With velDisp 10 and aceDisp 2 it rises 12, then 14, then 16.
                        disparoL[i].setVelY(disparoL[i].getVelY() + aceDisp);
                        disparoL[i].setTam2Y((int) (disparoL[i].getTam2Y() + tamDisp));
                        disparoL[i].setY(disparoL[i].getY() - disparoL[i].getVelY());
                        // A shot switched off at the top still passes through the loops below, but
                        // their isActive() checks skip it.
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
                                    // An unbreakable brick absorbs the shot with no explosion.
                                    disparoL[i].off();
                                }
                            }
                        }

                        //Guardianes afectados por los disparos
                        if (nG > 0) {
                            for (int j = 0; j < nGuardians; j++) {
                                if (disparoL[i].Collide(guardian[j]) && disparoL[i].isActive() && guardian[j].isActive()) {
                                    // A laser hit on a guardian gives no sound or explosion until
                                    // the guardian is destroyed, and never sets exploPozo.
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

        boolean irrompible(int j) {
            // Unbreakable bricks are tipo 12 and tipo 20 to 39.
            if (brick[j].getTipo() == 12 || (brick[j].getTipo() >= 20 && brick[j].getTipo() < 40)) {
                return true;
            } else {
                return false;
            }
        }

        boolean movible(int j) {
            // Movable bricks are tipo 20 to 39 except 24 and 26, so every movable brick is also
            // unbreakable.
            if ((brick[j].getTipo() >= 20 && brick[j].getTipo() < 40) && brick[j].getTipo() != 26 && brick[j].getTipo() != 24) {
                return true;
            } else {
                return false;
            }
        }

        //Conversión de rectangular a polar y viceversa
        public double rectX(double r, double fase) {
            // fase is in radians, as Math.cos and Math.sin expect.
            return r * (java.lang.Math.cos(fase));
        }

        public double rectY(double r, double fase) {
            return r * (java.lang.Math.sin(fase));
        }

        public double polMod(double x, double y) {
            return java.lang.Math.sqrt((x * x) + (y * y));
        }

        public double polFas(double x, double y) {
            // atan(y / x) returns only -π/2 to π/2 and loses the quadrant: (-1, -1) gives π/4 here
            // but -3π/4 from polFas2. x = 0 gives ±π/2 through double division, or NaN when y is
            // also 0.
            return java.lang.Math.atan(y / x);
        }

        public double polFas2(double x, double y) {
            return java.lang.Math.atan2(y, x);
        }

        //Distancia entre dos puntos
        public double distancia(double x1, double y1, double x2, double y2) {
            // Same value as polMod(x2 - x1, y2 - y1).
            return (java.lang.Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1))));
        }

        //Método para el control de las colisiones
        public void controlColisiones() throws Exception {
            for (int i = 0; i < nBalls; i++) {

                if (ball[i].isActive()) {
                    for (int j = 0; j < nBricks; j++) {

                        // A ball lying wholly inside the brick (totalCollide) does not count as a
                        // hit here.
                        if (ball[i].Collide(brick[j]) && brick[j].isActive() && !ball[i].totalCollide(brick[j])) {

                            if (!fire) {
                                zumbador(2);
                            }

                            // Points are added on every hit, unbreakable bricks included.
                            score += brick[j].getPuntos();
                            if (score >= hiscore) {
                                hiscore = score;
                            }

                            //Los irrompibles y los de tipo 10 no reducen el número de ladrillos
                            if (!irrompible(j) && brick[j].getTipo() != 10) {
                                // A tipo 10 brick does not lower the count on its first hit; it
                                // becomes tipo 11, and only the later hit on that brick lowers
                                // numLadrillos.
                                numLadrillos--;
                            }

                            // Only breakable bricks other than tipo 0 and tipo 10 release a bonus.
                            if (brick[j].getTipo() != 0 && brick[j].getTipo() != 10 && !irrompible(j))//Solo algunos tipos de ladrillo sueltan bonus
                            {
                                lanzaBonus(brick[j].getEstado(), (int) brick[j].getX(), (int) brick[j].getY());
                            }

                            if (ball[i].getVelX() > 0 && brick[j].isActive())//Hacia la derecha
                            {
                                if (!fire) {
                                    // A ball whose X is still left of the brick's left edge (X
                                    // minus Tam2X) met a side face, so X is restored and
                                    // horizontal speed flips; otherwise it met the top or bottom,
                                    // so Y is restored and vertical speed flips.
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
                                    // With fire on, only unbreakable and tipo 10 bricks deflect
                                    // the ball; any other brick is broken while the ball keeps its
                                    // course.
                                    if (irrompible(j) || brick[j].getTipo() == 10) {
                                        if (ball[i].getX() < brick[j].getX() - brick[j].getTam2X()) {
                                            // A movable brick reverses its own direction instead
                                            // of the ball's X being restored; the ball's
                                            // horizontal speed still flips.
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
                                        // If the ball also overlaps the active neighbour brick[j +
                                        // 1], the contact is taken as the top or bottom of a row,
                                        // so only vertical speed flips. Here j + 1 is at most
                                        // nBricks, inside an array of length nBricks * 2.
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
                            // Runs after the rebound on purpose: accionBloqueRompible switches the
                            // brick off, and both rebound branches above act only while
                            // brick[j].isActive() is still true.
                            if (!irrompible(j)) {
                                accionBloqueRompible(j);
                            } else {
                                accionBloqueIrrompible(i, j);
                            }
                        }
                    }
                }
            }

            // Guardian collisions run only after every ball has been checked against every brick.
            colisionesConGuardianes();
        }

        public void accionBloqueIrrompible(int i, int j) throws Exception {
            // Every hit on an unbreakable brick is counted for the loop checks below.
            ball[i].sumHits();
            if (ball[i].totalCollide(brick[j])) {
                // Pushes the ball down by twice brick[0]'s Tam2Y, using brick[0] as the height of
                // every brick. It then sets a fixed speed scaled by panFy: with panFy = 2 this
                // gives 3.6 across and 6.6 down.
                ball[i].setY(ball[i].getY() + (brick[0].getTam2Y() * 2));//Para sacar la bola atascada fuera del bloque 'irrompible'
                ball[i].setVelX(panFy * 1.8);
                ball[i].setVelY(panFy * 3.3);
            }
            //Si la bola recorre muchos los mismos bloques irrompibles en poco tiempo, la desviamos para evitar un ciclo contínuo
            if (ball[i].posibleCicle()) {
                // The counter is reset so that one detected loop causes only one deflection.
                desviaBola(i);
                ball[i].resetHits();
            }
            //Si la bola recorre muchos los mismos bloques irrompibles (independientemente del tiempo), la desviamos para evitar un ciclo contínuo
            if (ball[i].posibleLongCicle()) {
                // Long-term counterpart of the check above, with its own counter reset.
                desviaBolaMax(i);
                ball[i].resetLongHits();
            }
        }

        public void accionBloqueRompible(int j) throws Exception {
            //El tipo 10 no se rompe al primer golpe: pasa a tipo 11 y vale 200 puntos
            if (brick[j].getTipo() != 10) {
                // With fire on, exploPozo is set on every break, unlike the missile and laser
                // paths, which set it only on even cicloTotal.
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
                // A tipo 10 brick survives its first ball hit and becomes tipo 11, worth 200
                // points.
                brick[j].setTipo(11);
                brick[j].setPuntos(200);
            }
        }

        public void colisionesConGuardianes() {
            for (int i = 0; i < nBalls; i++) {
                // No nG check here; guardians that are off are skipped through isActive().
                if (ball[i].isActive())//Puede que no sea necesario comprobar si está activa
                {
                    for (int j = 0; j < nGuardians; j++) {

                        if (ball[i].Collide(guardian[j]) && guardian[j].isActive()) {
                            zumbador(2);
                            guardian[j].resHits();
                            if (guardian[j].getHits() <= 0) {
                                // A destroyed guardian counts toward numLadrillos like a brick.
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
                            // Because guardian isActive() is tested here, the hit that destroys a
                            // guardian does not deflect the ball.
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

        public void controlGuardianes() throws Exception {
            if (nG > 0) {
                for (int i = 0; i < nGuardians; i++) {
                    if (guardian[i].isActive()) {
                        // The position is saved before moving, so lastX and lastY hold the
                        // previous frame during vueloGuardianes.
                        guardian[i].setLastX(guardian[i].getX());
                        guardian[i].setLastY(guardian[i].getY());

                        vueloGuardianes(guardian[i]);
                        disparoGuardianes(guardian[i]);
                    }
                }
            }
        }
    }
}
