package com.bridedor.archanoide;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ViewActivity extends AppCompatActivity {

  class DinamicaView extends View implements Runnable {
  // Objeto vista del proyecto
  Rect spMarcador, spParedL, spParedR, spPanel, spFondo,
      spBarrera, spBR, spBE, spBJ, spBRB;
  /**
   * The arrays start with null elements, and iniciaJuego calls methods on every entry, so each
   * must be created before it runs.
   */
  Sprite raquet = new Sprite(1);
  Sprite[] brick = new Sprite[nBricks * 2];
  Sprite[] explo = new Sprite[nBricks * 2];
  Sprite[] ball = new Sprite[nBalls * 2];
  Sprite[] bonus = new Sprite[nBonus * 2];
  Sprite[] guardian = new Sprite[nGuardians];
  Sprite[] disparoL = new Sprite[nLaser];
  Sprite[] disparoM = new Sprite[nMissiles];
  Sprite exploM[] = new Sprite[nMissiles], exploG[] = new Sprite[nGuardians];
  Sprite estela[][], estelaM[][];
  Cartel[] cartel;

  public String getAndroidVersion() {
    String release = Build.VERSION.RELEASE;
    int sdkVersion = Build.VERSION.SDK_INT;
    return "Android SDK: " + sdkVersion + " (" + release + ")";
  }

  public int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent me) {
    // Events that are null or have source 0 are consumed here and never reach the view.
    if (me == null || me.getSource() == 0) {
      return true;
    } else {
      return super.dispatchTouchEvent(me);
    }
  }

  public void iniciaJuego() throws Exception {
    // Blocks the calling thread, requesting redraws until ancho reaches at least 200, because
    // every size and position below is scaled from ancho and alto.
    while (ancho < 200)
      postInvalidate();
    zumbador(1000);
    empezamos = false;
    // Scale factors against a 320 x 480 layout, e.g. a 1080-wide view gives panFx = 3.375, so a
    // 27-unit text size becomes 91 pixels.
    panFx = ancho / 320;
    panFy = alto / 480;
    paint.setColor(Color.rgb(255, 145, 38));
    paint.setTextSize((int) (panFx * 27));
    paint1.setColor(Color.rgb(0, 0, 0));
    paint2.setColor(Color.rgb(255, 27, 27));
    paint3.setColor(Color.rgb(255, 179, 27));
    paint4.setColor(Color.rgb(255, 226, 27));
    paint5.setColor(Color.rgb(252, 255, 27));
    paint6.setColor(Color.rgb(249, 250, 191));
    paintM.setColor(Color.rgb(45, 45, 45));
    paint7.setTextAlign(Paint.Align.CENTER);
    paint7.setColor(Color.rgb(233, 17, 17));
    paint7.setTextSize((int) (panFx * 29));
    paint8.setColor(Color.rgb(233, 17, 17));
    paint8.setTextSize((int) (panFx * 16));
    paint9.setTextAlign(Paint.Align.CENTER);
    paint9.setColor(Color.rgb(233, 17, 17));
    paint9.setTextSize((int) (panFx * 50));
    paintA.setTextAlign(Paint.Align.CENTER);
    paintA.setColor(Color.rgb(233, 17, 17));
    paintA.setTextSize((int) (panFx * 25));
    for (int i = 0; i < nCarteles - 1; i++) {
      paintC[i].setTextSize((int) (panFx * 21));
    }
    paintW.setColor(Color.rgb(216, 0, 198));
    paintW.setStyle(Paint.Style.STROKE);
    // 0-izq. pantalla, 1-der. pantalla, 2-sup. pantalla, 3-sup. zona de juego,
    // 4-inf. pantalla, 5-pared izq., 6-pared der.
    p[0] = 0;
    p[1] = (int) ancho;
    p[2] = 0;
    // Top of the play area as a fixed share of the width, e.g. ancho 1080 gives 222480 / 967 = 230
    // after integer division.
    p[3] = (int) (ancho * 206) / 967;
    p[4] = (int) alto;
    p[5] = (int) (panFx * 5);
    p[6] = (int) (ancho - panFx * 5);
    spMarcador.set(p[0], p[2], p[1], p[3]);
    spParedL.set(p[0], p[3], p[5], p[4]);
    spParedR.set(p[6], p[3], p[1], p[4]);
    spPanel.set(p[0], p[2], p[1], p[4]);
    spFondo.set(p[5], p[3], p[6], p[4]);
    spBarrera.set(0, (int) (panFy * 400), (int) ancho,
        (int) (panFy * 408));
    spBR.set((int) (panFx * 74), (int) (panFy * 221),
        (int) (panFx * 250), (int) (panFy * 249));
    spBE.set((int) (panFx * 74), (int) (panFy * 260),
        (int) (panFx * 250), (int) (panFy * 289));
    spBJ.set((int) (panFx * 74), (int) (panFy * 301),
        (int) (panFx * 250), (int) (panFy * 329));
    spBRB.set((int) (panFx * 74), (int) (panFy * 340),
        (int) (panFx * 250), (int) (panFy * 369));
    raquet.setX(ancho / 2);
    raquet.setY(panFy * 390);
    raquet.setTam2X((int) (panFx * 40));
    raquet.setTam2Y((int) (panFx * 6));
    limBarr = (float) (raquet.getY() + (panFy * 10));
    bS1 = (int) (panFx * 5);
    bS2 = (int) (bS1 / 1.3);
    for (int i = 0; i < nBalls * 2; i++) {
      ball[i].setTam2X(bS1);
      ball[i].setTam2Y(bS1);
      ball[i].setX(ancho / 2);
      // Every ball starts above the racket, offset by the sum of the racket and ball Tam2Y values,
      // and all start off except ball[0].
      ball[i].setY(raquet.getY() - (raquet.getTam2Y() + ball[i].getTam2Y()));
      ball[i].setTipo(0);
      ball[i].off();
    }
    ball[0].on();
    ballRemX = panFx * 5;
    // One tenth of the width between the walls, using integer division of the int p values, e.g.
    // (1063 - 16) / 10 = 104, so inX = 16 + 52 = 68.
    d10 = (p[6] - p[5]) / 10;
    inX = p[5] + (d10 / 2);
    inY = p[3] + (d10 / 4);
    velLad = panFx * 1.0f;
    for (int i = 0; i < nBricks; i++) {
      brick[i].setTam2X((int) (d10 / 2));
      brick[i].setTam2Y((int) (d10 / 4));
      brick[i].setVelY(panFx);
      brick[i].off();
      explo[i].setTam2X((int) (d10 / 2) * 3);
      explo[i].setTam2Y((int) (d10 / 4) * 4);
      explo[i].off();
      exploInd[i] = 0;
    }
    // Reads brick[0], so the brick loop must run first.
    d3 = brick[0].getTam2Y() * 2;
    mitLad = brick[0].getTam2X() / 2;
    yu = inY;
    // The lower bound sits 14 rows of d3 below inY.
    yd = inY + d3 * 14;
    for (int i = 0; i < nBonus; i++) {
      bonus[i].setTam2X((int) (d10 / 2 + panFx * 3));
      bonus[i].setTam2Y((int) (d10 / 4));
      bonus[i].off();
    }
    for (int i = 0; i < nLaser; i++) {
      disparoL[i].setTam2X((int) (panFx * 3));
      disparoL[i].setTam2Y((int) (panFy * 10));
      disparoL[i].off();
    }
    for (int i = 0; i < nMissiles; i++) {
      disparoM[i].setTam2X((int) (panFx * 3));
      disparoM[i].setTam2Y((int) (panFx * 3));
      disparoM[i].setVelY(panFx * 5);
      disparoM[i].off();
      exploM[i].setTam2X((int) (d10 / 2) * 3);
      exploM[i].setTam2Y((int) (d10 / 4) * 4);
      exploM[i].off();
      for (int j = 0; j < lEstelaM; j++) {
        estelaM[i][j].setTam2X((int) (panFx * 5));
        estelaM[i][j].setTam2Y((int) (panFx * 5));
        estelaM[i][j].off();
      }
    }
    for (int i = 0; i < nBalls; i++) {
      for (int j = 0; j < lEstela; j++) {
        estela[i][j].setTam2X((int) (panFx * 6));
        estela[i][j].setTam2Y((int) (panFx * 6));
        estela[i][j].off();
      }
    }
    for (int i = 0; i < 10; i++) {
      cartel[i].off();
    }
    for (int i = 0; i < nGuardians; i++) {
      // Guardian sizes come from brick[i], so this needs the brick loop done and nGuardians no
      // larger than nBricks.
      guardian[i].setTam2X((int) (brick[i].getTam2X() * 1.5f));
      guardian[i].setTam2Y((int) (brick[i].getTam2Y() * 1.5f));
      guardian[i].off();
      exploG[i].setTam2X((int) (d10 / 2) * 4);
      exploG[i].setTam2Y((int) (d10 / 4) * 5);
      exploG[i].off();
    }
    numBolas = 1;
    vidas = 3;
    colocando = false;
    ballInRaquet = true;
    vCol = panFx * 7;
    vBon = panFx * 1.2f;
    // These limits read the racket, ball and guardian sizes set above, so they must stay after
    // those loops.
    lirL = p[5] + raquet.getTam2X();
    lirR = p[6] - raquet.getTam2X();
    limL = p[5] + ball[0].getTam2X();
    limR = p[6] - ball[0].getTam2X();
    limU = p[3] + ball[0].getTam2X();
    limD = alto + panFx * 20;
    limRaq = (float) raquet.getY() - raquet.getTam2Y() - ball[0].getTam2X();
    limGL = p[5] + guardian[0].getTam2X();
    limGR = p[6] - guardian[0].getTam2X();
    limGU = p[3] + guardian[0].getTam2Y();
    limGD = panFy * 300;
    // These read as nanoseconds, as intervalo_1s = 1000000000 implies: 18 ms and 500 ms.
    intervalo2 = 18000000;
    intervalo3 = 500000000;
    intervalo_1s = 1000000000;
    colV = false;
    colH = false;
    gOver = false;
    lComplete = false;
    alComplete = false;
    exploPozo = false;
    death = false;
    cicloTotal = 0;
    cicloFase = 0;
    cicloFaseU = 0;
    tamRaq = 2;
    velBalls = 2;
    barrier = false;
    fire = false;
    size = false;
    magnet = false;
    ballSize = false;
    radio = false;
    todasLasFasesTerminadas = false;
    G = 1;
    vlad1 = panFx;
    vlad2 = panFx * 2;
    ctIntervalo = 1;
    limFinger = panFy * 300;
    // Below a scale of 1, tamDisp is held at 1 and aceDisp is left unscaled.
    if (panFx >= 1.) {
      tamDisp = (panFx * 1);
      velDisp = panFy * 3;
      aceDisp = panFy * 0.2f;
    } else {
      tamDisp = 1;
      velDisp = panFy * 3;
      aceDisp = 0.2f;
    }
    if (fondo == 1)
      backGround = true;
    else
      backGround = false;
    if (musica == 1)
      music = true;
    else
      music = false;
    if (efectos == 1)
      fx = true;
    else
      fx = false;
    // Level and high score are taken from the static fields nivel and marcador.
    fase = nivel;
    hiscore = marcador;
    // Sets backGround to true whatever fondo held above.
    backGround = true;
    score = 0;
    playAgain = false;
    backToMenu = false;
    cicloTotal = 0;
    cicloFase = 0;
    cicloFaseU = 0;
    cicloFin = 0;
    cicloExit = 0;
    cicloBarrera = 0;
    cicloFuego = 0;
    cicloSpeed = 0;
    cicloLaser = 0;
    cicloBoton = 0;
    cicloSize = 0;
    cicloBallSize = 0;
    cicloGravity = 0;
    cicloInvisibility = 0;
    cicloMagnet = 0;
    cicloRadio = 0;
    cicloFreeze = 0;
    cicloMissile = 0;
    cicloExploPozo = 1;
    BR = false;
    BE = false;
    BJ = false;
    gOver = false;
    paused = false;

  }

  }

  int cicloTotal = 0, cicloFase = 0, G, fase, score, hiscore,
      cicloFaseU = 0, cicloFin = 0, cicloBarrera = 0, cicloFuego = 0,
      cicloSpeed = 0,
      cicloLaser = 0, cicloBoton = 0, cicloSize = 0, cicloBallSize = 0, cicloGravity = 0,
      cicloInvisibility = 0,
      cicloRadio = 0, cicloExit = 0, cicloFreeze = 0, cicloMissile = 0, cicloExploPozo = 1;
  long intervalo2, intervalo3, intervalo_1s;
  double vlad1, vlad2;
  float d10, d3, yu, yd, ballRemX,
      lirL, lirR, limL, limR, panFx, limU, limD,
      panFy, velLad, velDisp, limRaq, limGL, limGR, tamDisp, aceDisp, limFinger,
      vBon, limBarr, vCol, limGU, limGD,
      ancho, alto, inX, inY;
  int bS1;

  int[] p = new int[10];
  boolean radio, size, fire, barrier, magnet, death, ballSize, exploPozo,
      backGround, todasLasFasesTerminadas, colV, colH, ballInRaquet, music, fx,
      playAgain, backToMenu, empezamos = true, BR = false,
      BE = false, BJ = false, colocando, gOver, lComplete,
      alComplete;
  int cicloMagnet, ctIntervalo, vidas, numBolas, tamRaq, velBalls,
      bS2, mitLad;
  Paint paint, paint4, paint7, paint9, paintA, paint8, paint2, paint1, paint3,
      paintM, paint5, paint6, paintW;
  Paint[] paintC;

  // Constantes de tamaño de las matrices

  int nBricks = 150, nBalls = 32, nBonus = 10, nLaser = 12, nMissiles = 12,
      lEstela = 9, lEstelaM = 15, nCarteles = 12;
  /**
   * Must hold at least nBricks entries, since iniciaJuego clears one per brick.
   */
  int[] exploInd;// Índices para mostrar las explosiones
  int nGuardians = 4;
  /**
   * Shared by all instances and read when iniciaJuego sets up a game, so they must be set first.
   */
  public static int nivel, marcador, musica, fondo, efectos;
  static boolean paused;
}
