package com.bridedor.archanoide;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ViewActivity extends AppCompatActivity {
    float panFx;
    float panFy;
    float d10;          // Factor de espaciado X
    float d3;           // Factor de espaciado Y
    float inX;          // posición de colocación X
    float inY;          // posición de colocación Y
    float lirL;         // Tope de avance hacia la izquierda  de la raqueta
    float lirR;         // Tope de avance hacia la derecha de la raqueta
    float vCol;         // Velocidad de la raqueta
    int fingerX;        // Posicion donde se tocó la pantalla X
    boolean colocando;  // Cuando esté colocando raqueta lo pasamos a true
    boolean preLaunch;

    int nBricks = 150;      // Total de buffer de ladrillos
    int nMissiles = 12;
    int frecShoot = 2000;
    int nG;                 // cantidad de guardianes
    int numLadrillos;       // cuantos hay en la pantalla
    int controlDisparo;
    int abonus = 18;        // %chance de sacar bonus

    class DinamicaView extends View implements Runnable {
        Sprite raquet = new Sprite(1);
        Sprite brick[] = new Sprite[nBricks * 2];  // Brick
        Sprite explo[] = new Sprite[nBricks * 2];  //Explosion
        Sprite ball[] = new Sprite[nBalls * 2];    // Balls
        Sprite guardian[] = new Sprite[nGuardians];   // Guardian
        Sprite disparoM[] = new Sprite[nMissiles];

        public void colocaLadrillos(int level) throws Exception {
            int m = 0;
            int g = 0;
            double x0;
            double y0;
            x0 = inX;
            y0 = inY;
            numLadrillos = 0;
            nG = 0;

            // Walks the 15x10 grid row by row, so m runs 0..149 and brick[m] is row y * 10 +
            // column x, matching nBricks = 150.
            for (int y = 0; y < 15; y++) {                      // 15 de altura
                for (int x = 0; x < 10; x++) {                  // 10 de anchura
                    brick[m].setX(x0);
                    brick[m].setY(y0);
                    explo[m].setX(x0);
                    explo[m].setY(y0);
                    // Construccion de nivel
                    if (level < 50) {   // Fases01
                        brick[m].setTipo(Fases.cuadro[level + 0][y][x]);
                        // Bricks are only switched on here, never off. Zero cells stay as they
                        // were.
                        if (Fases.cuadro[level+0][y][x] > 0) brick[m].on();
                    }
                    if (level >= 50 && level < 100) {   // Fases1B
                        brick[m].setTipo(Fases1B.cuadro[level-50][y][x]);
                        if (Fases1B.cuadro[level-50][y][x] > 0) brick[m].on();
                    }
                    if (level >= 100 && level < 150) {   // Fases2
                        brick[m].setTipo(Fases2.cuadro[level-100][y][x]);
                        if (Fases2.cuadro[level-100][y][x] > 0) brick[m].on();
                    }
                    if (level >= 150 && level < 200) {   // Fases2B
                        brick[m].setTipo(Fases2B.cuadro[level-150][y][x]);
                        if (Fases2B.cuadro[level-150][y][x] > 0) brick[m].on();
                    }
                    if (level >= 200 && level < 250) {   // Fases3
                        brick[m].setTipo(Fases3.cuadro[level-200][y][x]);
                        if (Fases3.cuadro[level-200][y][x] > 0) brick[m].on();
                    }
                    if (level >= 250 && level < 300) {   // Fases3B
                        brick[m].setTipo(Fases3B.cuadro[level-250][y][x]);
                        if (Fases3B.cuadro[level-250][y][x] > 0) brick[m].on();
                    }
                    if (level >= 300 && level < 350) {   // Fases4
                        brick[m].setTipo(Fases4.cuadro[level-300][y][x]);
                        if (Fases4.cuadro[level-300][y][x] > 0) brick[m].on();
                    }
                    if (level >= 350 && level < 400) {   // Fases4B
                        brick[m].setTipo(Fases4B.cuadro[level-350][y][x]);
                        if (Fases4B.cuadro[level-350][y][x] > 0) brick[m].on();
                    }
                    if (level >= 400 && level < 450) {   // Fases5
                        brick[m].setTipo(Fases5.cuadro[level-400][y][x]);
                        if (Fases5.cuadro[level-400][y][x] > 0) brick[m].on();
                    }
                    if (level >= 450 && level < 500) {   // Fases5B
                        brick[m].setTipo(Fases5B.cuadro[level-450][y][x]);
                        if (Fases5B.cuadro[level-450][y][x] > 0) brick[m].on();
                    }
                    if (level >= 500 && level < 550) {   // Fases6
                        brick[m].setTipo(Fases6.cuadro[level-500][y][x]);
                        if (Fases6.cuadro[level-500][y][x] > 0) brick[m].on();
                    }
                    if (level >= 550 && level < 600) {   //Fases6B
                        brick[m].setTipo(Fases6B.cuadro[level-550][y][x]);
                        if (Fases6B.cuadro[level-550][y][x] > 0) brick[m].on();
                    }
                    if (level >= 600 && level < 650) {   // Fases 7
                        brick[m].setTipo(Fases7.cuadro[level-600][y][x]);
                        if (Fases7.cuadro[level-600][y][x] > 0) brick[m].on();
                    }
                    if (level >= 650 && level < 700) {   // Fases  7B
                        brick[m].setTipo(Fases7B.cuadro[level-650][y][x]);
                        if (Fases7B.cuadro[level-650][y][x] > 0) brick[m].on();
                    }
                    // From level 700 on, a negative cell marks a guardian. The brick still takes
                    // that negative tipo but is not switched on, and the guardian sits half a row
                    // (d3/2) above the cell.
                    if (level >= 700 && level < 750) {   // Fases 8  con Guardian
                        brick[m].setTipo(Fases8.cuadro[level-700][y][x]);
                        if (Fases8.cuadro[level-700][y][x] > 0) brick[m].on();
                        // g and nG rise together, once per negative cell, so guardian[] must hold
                        // as many entries as the level has negative cells.
                        if (Fases8.cuadro[level-700][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases8.cuadro[level-700][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 750 && level < 800) {   // Fases 8B   con Guardian
                        brick[m].setTipo(Fases8B.cuadro[level-750][y][x]);
                        if (Fases8B.cuadro[level-750][y][x] > 0) brick[m].on();
                        if (Fases8B.cuadro[level-750][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases8B.cuadro[level-750][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 800 && level < 850) {   // Fases 9   con Guardian
                        brick[m].setTipo(Fases9.cuadro[level-800][y][x]);
                        if (Fases9.cuadro[level-800][y][x] > 0) brick[m].on();
                        if (Fases9.cuadro[level-800][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases9.cuadro[level-800][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 850 && level < 900) {   // Fases 9B   con Guardian
                        brick[m].setTipo(Fases9B.cuadro[level-850][y][x]);
                        if (Fases9B.cuadro[level-850][y][x] > 0) brick[m].on();
                        if (Fases9B.cuadro[level-850][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(Fases9B.cuadro[level-850][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 900 && level < 950) {   // Fases U   con Guardian
                        brick[m].setTipo(FasesU.cuadro[level-900][y][x]);
                        if (FasesU.cuadro[level-900][y][x] > 0) brick[m].on();
                        if (FasesU.cuadro[level-900][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(FasesU.cuadro[level-900][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    if (level >= 950 && level < 1000) {   // Fases UB   con Guardian
                        brick[m].setTipo(FasesUB.cuadro[level-950][y][x]);
                        if (FasesUB.cuadro[level-950][y][x] > 0) brick[m].on();
                        if (FasesUB.cuadro[level-950][y][x] < 0) {
                            guardian[g].on();
                            guardian[g].setPuntos(numAzar(frecShoot-1));
                            guardian[g].setX(x0);
                            guardian[g].setY(y0 - d3/2);
                            guardian[g].setTipo(FasesUB.cuadro[level-950][y][x]);
                            if (guardian[g].isActive()) {
                                guardian[g].setLastX(guardian[g].getX());
                                guardian[g].setLastY(guardian[g].getY());
                            }
                            g++;
                            nG++;
                        }
                    }
                    // Asignando Bonus
                    if (brick[m].getTipo() != 12 && brick[m].getTipo() != 0) {
                        brick[m].setEstado(asignaBonus(abonus));
                    }

                    // conteo de ladrillos sin superladrillo
                    if (brick[m].getTipo() != 12 && brick[m].getTipo() != 0 && brick[m].getTipo() <20) numLadrillos++;

                    // Ladrillos en cascada
                    if (brick[m].getTipo() > 30 && brick[m].getTipo() <= 36) {
                        brick[m].setY(brick[m].getY() - d3);
                    }

                    // Ladrillo que se mueve hacia la izquierda
                    if (brick[m].getTipo() == 37 ) {
                        brick[m].setX(brick[m].getX() - d10);
                    }

                    // Ladrillo que se mueve hacia abajo.  Parte 13 veces d3 más arriba
                    if (brick[m].getTipo() == 38 ) {
                        brick[m].setX(brick[m].getX() + d10);
                        brick[m].setY(brick[m].getY() - d3 * 13);
                    }

                    // Ladrillo que se mueve hacia abajo.  Parte 5 veces d3 más arriba
                    if (brick[m].getTipo() == 39 ) {
                        brick[m].setX(brick[m].getX() + d10);
                        brick[m].setY(brick[m].getY() - d3 * 5);
                    }

                    // Types not listed here, such as 10 and 12, score 0 points.
                    switch (brick[m].getTipo())
                    {
                        case 1: brick[m].setPuntos( 5); break;
                        case 2: brick[m].setPuntos(10); break;
                        case 3: brick[m].setPuntos(15); break;
                        case 4: brick[m].setPuntos(20); break;
                        case 5: brick[m].setPuntos(25); break;
                        case 6: brick[m].setPuntos(30); break;
                        case 7: brick[m].setPuntos(35); break;
                        case 8: brick[m].setPuntos(40); break;
                        case 9: brick[m].setPuntos(45); break;
                        case 11: brick[m].setPuntos(200); break; // botella de ácido
                        case 13: brick[m].setPuntos(5000); break;
                        default: brick[m].setPuntos(0);
                    }

                    m++;
                    x0 = x0 + d10;
                }
                // x0 returns to inX for every row while y0 keeps growing, so each cell is placed
                // at inX + x * d10, inY + y * d3.
                x0 = inX;
                y0 = y0 + d3;
            }
            // Both run after the whole grid is placed, so they see the final tipos and the final
            // nG.
            añadeBonusExtra();
            iniciaGuardianes();
        }

        int cuentaLadrillos(){
            int cantidad = 0;
            // Only the first nBricks slots are counted, although brick[] holds nBricks * 2.
            for (int b = 0; b < nBricks; b++)
            {
                if (brick[b].isActive()) cantidad++;
            }
            return cantidad;
        }

        public void sueltaLadrillo(final double x, final double y, final int type)
        {
            double d;
            double md = panFx * 10000;
            int b2 = 0;

            // Only the first nBricks slots are searched, the ones colocaLadrillos fills from the
            // 15x10 grid. The nearest inactive slot is reused so the dropped brick lands on a grid
            // position.
            for (int b1 = 0; b1 < nBricks; b1++)
                if (!brick[b1].isActive())
                {
                    d = distancia(x, y, brick[b1].getX(), brick[b1].getY());
                    // md starts at panFx * 10000 so that any inactive brick nearer than that wins.
                    // If none is found, b2 stays 0 and brick 0 takes the new type.
                    if (d < md)
                    {
                        md = d;
                        b2 = b1;
                    }
                }

            brick[b2].setTipo(type);
            brick[b2].on();
        }

        public void colocaRaqueta()
        {
            // Inside a dead zone of panFx * 5 the racket stops and colocando ends. Outside it, the
            // racket moves vCol per call toward fingerX.
            if (Math.abs(fingerX - raquet.getX()) > panFx * 5) {
                if (fingerX < raquet.getX() && raquet.getX() > lirL) raquet.setX(raquet.getX() - vCol);
                if (fingerX > raquet.getX() && raquet.getX() < lirR) raquet.setX(raquet.getX() + vCol);
                // Before launch the ball rides on the racket, so it has to follow every step.
                if (preLaunch) ball[0].setX(raquet.getX());
            } else colocando = false;

            // por si falla los límites
            if (raquet.getX() > lirR ) raquet.setX(lirR);
            if (raquet.getX() < lirL ) raquet.setX(lirL);
        }

        public void disparaMisiles()
        {
            zumbador(18);

            // The two missiles leave from the racket's edges, at its x ± getTam2X, and panFy * 10
            // above it. The (int) cast truncates these positions.
            disparoM[controlDisparo].setX((int) raquet.getX() - raquet.getTam2X());
            disparoM[controlDisparo+1].setX((int) raquet.getX() + raquet.getTam2X());
            disparoM[controlDisparo].setY((int) raquet.getY() - panFy * 10);
            disparoM[controlDisparo+1].setY((int) raquet.getY() - panFy * 10);
            disparoM[controlDisparo].setVelX(0);
            disparoM[controlDisparo+1].setVelX(0);
            // A negative Y speed moves the missiles up the screen.
            disparoM[controlDisparo].setVelY(panFx * -4);
            disparoM[controlDisparo+1].setVelY(panFx * -4);
            // setPaso(0) sets both new missiles back to their first step.
            disparoM[controlDisparo].setPaso(0);
            disparoM[controlDisparo+1].setPaso(0);
            disparoM[controlDisparo].on();
            disparoM[controlDisparo+1].on();

            controlDisparo+=2;
            // From 0 the index steps 0, 2, 4, 6, 8 and returns to 0 when it reaches nMissiles-2
            // (10), so each shot fills the pair controlDisparo and controlDisparo+1.
            if (controlDisparo == nMissiles-2) controlDisparo = 0;

        }
    }
}
