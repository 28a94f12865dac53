package com.bridedor.archanoide;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ViewActivity extends AppCompatActivity {

    //-------------------------constantes---------version
    static int VERSION = 2;

    //---------------------------variables
    //--------------------------------juego----------------------------
    public static int nivel;
    public static int maxNivel;
    public static int marcador;

    boolean gOver, inGame, preLaunch;
    boolean playAgain, backToMenu;
    static boolean paused;
    boolean colocando;
    int numBolas, score, time = 60, fase, vidas, hiscore, numLadrillos;
    //---------------------------------

    public static int aux02;
    boolean music;
    int lastLevel = 999; //mejor 999
    int cicloTotal = 0, cicloFase = 0, cicloFaseU = 0, cicloFin = 0;
    int cicloNivel = 0, cicloSize = 0, cicloBack = 0, cicloFreeze = 0, cicloMagnet=0;
    boolean nextLevel = false;
    boolean alComplete, lComplete, fivestars;
    //---------------------------------------------------

    int nBricks=150;
    int nBalls=32, nLaser=12,  nMissiles=12, lEstela=9, lEstelaM=15, nGuardians=4;
    int G, distShoot=110, frecShoot=2000;
    //-------------------------------------------------------

    //--------------------------- efectos------------------
    boolean fire, missile, laser;
    float vRaq;
    double lastPos;
    double exploP[][][];
    int exploInd[];
    //----------------------------------------------------------------------
    boolean primeraRonda;
    //-------------------final---------------------------
    float lirR, lirL, limD;
    int nG;
    float panFx, panFy;
    int fingerX;
    //-----------------------------------------------------------------------------------------------------

    long startTimeAd; //tiempo
    long intervalo3; long startTime3;
    float limGR, limGL, limGU, limGD;

    class DinamicaView extends View implements Runnable {

        Sprite raquet=new Sprite(1);
        /**
         * Both arrays hold twice nBricks entries, while the loops only walk the first nBricks, so
         * brick[i+1] in the guardian bounce is still in range at i = nBricks-1.
         */
        Sprite brick[]= new Sprite[nBricks*2];
        Sprite explo[]= new Sprite[nBricks*2];
        Sprite estela[][];
        Sprite ball[]=new Sprite[nBalls*2];
        Sprite disparoL[]= new Sprite[nLaser];
        Sprite disparoM[]= new Sprite[nMissiles];
        Sprite exploM[]=new Sprite[nMissiles];
        Sprite estelaM[][];
        Sprite exploG[]=new Sprite[nGuardians];

        public void vueloGuardianes(Sprite guardian){
            guardian.setX(guardian.getX()+guardian.getVelX());
            guardian.setY(guardian.getY()+guardian.getVelY());
            //------------ rebote en los limites
            if (guardian.getX()>limGR){guardian.setVelX(-guardian.getVelX());}
            if (guardian.getX()<limGL){guardian.setVelX(-guardian.getVelX());}
            if (guardian.getY()>limGD){guardian.setVelY(-guardian.getVelY());}
            if (guardian.getY()<limGU){guardian.setVelY(-guardian.getVelY());}
            //------------ rebote con ladrillos
            for (int i = 0; i < nBricks; i++) {
                if (guardian.Collide(brick[i]) && brick[i].isActive()) {
                    if (guardian.getVelX() > 0 && brick[i].isActive()) {
                        // Moving right: if the guardian's x is still left of the brick x minus
                        // getTam2X, it hit the side, so undo the x step and flip x; otherwise it
                        // hit the top or bottom, so undo the y step and flip y.
                        if (guardian.getX() < brick[i].getX() - brick[i].getTam2X()) {
                            guardian.setX(guardian.getLastX()); guardian.setVelX(guardian.getVelX()*-1);
                        } else {
                            guardian.setY(guardian.getLastY()); guardian.setVelY(guardian.getVelY()*-1);
                        }
                    } else if (guardian.getVelX() < 0 && brick[i].isActive()) {
                        // rebote lateral solo si no toca tambien el ladrillo siguiente
                        if (guardian.getX() > brick[i].getX() + brick[i].getTam2X()
                                && !(guardian.Collide(brick[i+1]) && brick[i+1].isActive())) {
                            guardian.setX(guardian.getLastX()); guardian.setVelX(guardian.getVelX()*-1);
                        } else {
                            guardian.setY(guardian.getLastY()); guardian.setVelY(guardian.getVelY()*-1);
                        }
                    }
                }
            }
        }

        public void disparoGuardianes(Sprite guardian)throws Exception{
            guardian.setPuntos(guardian.getPuntos()+1);
            // A guardian fires only after more than frecShoot calls and while the racquet is
            // within distShoot*panFx horizontally, e.g. 110*2 = 220 when panFx is 2.
            if (guardian.getPuntos()>frecShoot && Math.abs(raquet.getX()-guardian.getX()) < distShoot*panFx) {
                // Within one volley foto counts up, so a bonus leaves at foto 0, 30 and 60; past
                // 80 both counters reset and the next volley waits frecShoot calls again.
                if (guardian.getFoto()%30==0) {
                    lanzaBonus(guardian.getTA(), (int)guardian.getX(), (int)guardian.getY());
                    if (guardian.getTA()==10){G=1;}
                }
                guardian.setFoto(guardian.getFoto()+1);
                if (guardian.getFoto()>80){guardian.setFoto(0); guardian.setPuntos(0);}
            }
        }

        public void animaExplosiones() throws Exception {
            //------------------ cañon
            if (missile){ for (int i = 0; i < nMissiles; i++) {
                   // Frames advance only every fifth cycle; once getPaso passes 6 the sprite is
                   // rewound to 0 and switched off.
                   if (cicloTotal % 5 == 0 && exploM[i].isActive()) {
                    exploM[i].move();
                       if (exploM[i].getPaso() > 6) {
                          exploM[i].setPaso(0);
                          exploM[i].off();
                       }
                   }
               }
            }
            //------------- laser, fuego
             if (laser||fire||missile) {
            for (int i = 0; i < nBricks; i++) {
            if (cicloTotal % 5 == 0 && explo[i].isActive()) {
              explo[i].move();
              if (explo[i].getPaso() > 6) {
                 explo[i].setPaso(0);
                 explo[i].off();
                             }
                         }
            }
            for (int i = 0; i < nBricks; i++) {
                    if (exploInd[i]>0) {
                    exploInd[i]=exploInd[i]+1;
                    // Each brick owns 19 particles: slots 0 and 1 are position, 2 and 3 are the
                    // per-tick step, and the vertical step grows by panFy*0.06 each tick as
                    // gravity.
                    for (int j=0; j<19; j++){
                    exploP[j][0][i]=exploP[j][0][i]+exploP[j][2][i];
                    exploP[j][1][i]=exploP[j][1][i]+exploP[j][3][i];
                    exploP[j][3][i]=exploP[j][3][i]+(panFy*0.06);
                    }
                    // After 200 ticks the particles are moved to 10000 and the counter returns to
                    // 0, which stops their update.
                    if (exploInd[i]>200){
                    for (int j=0; j<15; j++){
                    exploP[j][0][i]=10000;
                    exploP[j][1][i]=10000;
                    exploP[j][3][i]=10000;
                    }
                    exploInd[i]=0;
                                }
                         }
                }
             }
             if (nG>0) {
              for (int i = 0; i < nGuardians; i++){
              if (cicloTotal % 5 == 0 && exploG[i].isActive()) {
                exploG[i].move();
                if (exploG[i].getPaso() > 6) {
                    exploG[i].setPaso(0);
                    exploG[i].off();
                    // Each finished guardian explosion lowers nG, never below zero, and this block
                    // is skipped once it reaches zero.
                    if (nG>0){nG--;}
                   }
                 }
                }
              }
            }

        public void animaEstela()throws Exception{
            for(int i=0; i<nBalls; i++){
              for(int j=0; j<lEstela; j++){
                  estela[i][j].setPaso(estela[i][j].getPaso()+1);
                  // Trail steps cycle from 1 to lEstela, and a segment is switched off when it
                  // wraps.
                  if(estela[i][j].getPaso()> lEstela){
                   estela[i][j].setPaso(1);
                   estela[i][j].off();
                  }
              }
            }
        }

        public void animaEstelaMisiles()throws Exception{
            for(int i=0; i<nMissiles; i++){
                for(int j=0; j<lEstelaM; j++){
                    estelaM[i][j].setPaso(estelaM[i][j].getPaso()+1);
                    if(estelaM[i][j].getPaso()> lEstelaM){
                        estelaM[i][j].setPaso(1);
                        estelaM[i][j].off();
                    }
                }
            }
        }

        public void explotaP(int idx)throws Exception{
            double va, an, x, y, d1, d2;
            // Setting the counter to 1 starts this brick's particle animation in animaExplosiones.
            x=brick[idx].getX(); y=brick[idx].getY(); exploInd[idx]=1;
            for (int j=0; j<19; j++){
                // Speed is up to 2.4*panFx and the angle is up to 6.3 radians; rectX and rectY
                // turn them into the stored x and y steps.
                va=Math.random()*2.4*panFx; an=Math.random()*6.3;
                d1=rectX(va,an);  d2=rectY(va,an);
                exploP[j][0][idx]=x;  exploP[j][1][idx]=y;
                exploP[j][2][idx]=d1; exploP[j][3][idx]=d2;
            }
        }

        public void limpiaEfectos()throws Exception{
         for (int j=0; j<nBricks; j++) {
             exploInd[j]=0;
             for (int i = 0; i < 19; i++) {
                exploP[i][0][j] = -2;  exploP[i][1][j] = -2;
                exploP[i][2][j] = rectX(0,0); exploP[i][3][j] = rectY(0,0);
             }
         }
            for (int i=0; i<nBalls; i++){
                ball[i].setTipo(0);
                for (int j=0; j<lEstela; j++){estela[i][j].setPaso(1); estela[i][j].off();}
            }
            for (int i=0; i<nLaser; i++){disparoL[i].off();}
            for (int i=0; i<nBricks; i++){explo[i].setPaso(0); explo[i].off();}
            for (int i=0; i<nMissiles; i++){exploM[i].setPaso(0); exploM[i].off();}
            for (int i=0; i<nMissiles; i++){
                disparoM[i].off();
                for (int j=0; j<lEstelaM; j++){estelaM[i][j].setPaso(1); estelaM[i][j].off();}
            }
        }

        public void gameDirector()throws Exception{

            cicloTotal= cicloTotal+1;
            if(gOver==false){cicloNivel = cicloNivel+1;}
            // time counts whole seconds; the start is reset to now, so any overshoot past one
            // second is dropped.
            if ((System.nanoTime() - startTimeAd) >= 1000000000L) {
                time++;
                startTimeAd = System.nanoTime();
            }
            // lastPos is sampled every intervalo3 nanoseconds, so vRaq below is the racquet shift
            // since that sample divided by panFx.
            if ((System.nanoTime() - startTime3) >= intervalo3) {
                startTime3 = System.nanoTime();
                lastPos=raquet.getX();
            }

            if(paused==false) {
            //---------------------- mueve todo  ---------------------------------------------------------------
             vueloBolas();vueloDisparos(); vueloMisiles(); this.animaExplosiones();
             vueloLadrillos(); vueloBonus(); vueloCartelBonus(); controlPowerUps();
             controlColisiones();
             //----------------------------velocidad raqueta
             vRaq=(float)((raquet.getX() - lastPos)/panFx);
             //-----------------------pre-launch
             if (colocando) {
                 colocaRaqueta();
             }
             // Before launch, ball 0 follows the racquet only while a finger is down and the
             // racquet is strictly between lirL and lirR.
             if (preLaunch && fingerX != 0) {
                 if (colocando == false) {
                 if (raquet.getX() > lirL && raquet.getX() < lirR) {
                  ball[0].setX(raquet.getX());
                   }
               }
             }

            //-------------control  bolas------------------------------------
            for (int i = 0; i < nBalls; i++) {
            // Losing any ball also cancels the magnet, size and freeze timers.
            if (ball[i].isActive() && ball[i].getY()>limD) {
                ball[i].off(); numBolas = numBolas - 1; cicloMagnet=0; cicloSize=0; cicloFreeze=0;
                    }
                }
                // When the last ball is lost a life is taken; effects and the ball are reset only
                // if lives remain, otherwise the game ends.
                if (numBolas == 0 && gOver == false) {
                    inGame = false; vidas = vidas - 1;
                    if (vidas > 0) {
                        this.limpiaEfectos();
                        iniciaBola();
                    }
                    if (vidas <= 0) {
                        gOver = true;
                    }
                }
            if (gOver == true) {cicloFin=cicloFin+1; primeraRonda=false;
               // Leaving to the menu waits more than 5 cycles, then saves the score and level
               // before the process exits.
               if (backToMenu == true) {
                  cicloBack=cicloBack+1;
                    if(cicloBack>5){
                    backToMenu=false;
                    // marcador is overwritten only when this score ties or beats hiscore.
                    if (score >= hiscore) {
                              marcador = score;
                     }
                     if (fase >= maxNivel) {
                         maxNivel = fase;
                     }
                    nivel=fase;
                    ViewActivity.salvaDatos(null);
                          if (music){zumbador(7); zumbador(77);  zumbador(1000);}
                    termina(0); System.exit(0);
                     }
                 }
            //------------- play again
            if(playAgain==true ){
                 if(score>=hiscore){ marcador=score;}
                 if(fase>=maxNivel){ maxNivel=fase;}
                 nivel=fase;
                 ViewActivity.salvaDatos(null);
                        playAgain=false;
                        gOver=false;
                        iniciaJuego();
                        iniciaPartida();
                    }
                 } //if gover
                //------------nivel completo
                if (numLadrillos <= 0 && lComplete==false) {
                    if (fase < lastLevel) { lComplete=true; }
                    if(fase >= lastLevel) { alComplete=true; }
                    inGame = false;
                    this.limpiaEfectos();
                        zumbador(7); zumbador(77); zumbador(1000);
                    }
                if (lComplete == true) {
                    // fivestars is set only while aux02 is 0.
                    if(aux02==0){
                    if(fase==40 || fase==131 || fase==224 || fase==327 || fase==455 || fase==616 || fase==728 || fase==817
                    || fase==967 ){ fivestars=true;}
                    }
                    // VERSION 1 advances by itself after 130 cycles; VERSION 2 waits until
                    // nextLevel is true.
                    if (VERSION==1){
                       cicloFase=cicloFase+1;
                       zumbador(10);
                       if (cicloFase>130) {
                       cicloFase=0;
                       lComplete = false;
                       if (fase < lastLevel) {
                           fase = fase + 1;
                           if (fase >= maxNivel) { maxNivel = fase; }
                           nivel=fase;
                           ViewActivity.salvaDatos(null);
                           iniciaFase();
                           iniciaBola();
                       } else {
                            alComplete = true;
                          }
                             }
                        }
                    if (VERSION==2){
                    if(nextLevel){
                    nextLevel=false;
                    cicloFase=0;
                    lComplete = false;
                    if(aux02==2){aux02=0;}
                    if (fase < lastLevel) {
                        fase = fase + 1;
                        if (fase >= maxNivel) { maxNivel = fase; }
                        nivel=fase;
                        ViewActivity.salvaDatos(null);
                        iniciaFase();
                        iniciaBola();
                        }else {alComplete = true;}
                        }
                    }

                }
                if ( alComplete == true) {
                    cicloFaseU=cicloFaseU+1;
                    if( cicloFaseU>200){
                    cicloFaseU=0;
                    // After 200 cycles of the final screen, maxNivel becomes lastLevel+1, e.g.
                    // 1000, and play restarts at level 0.
                    maxNivel = lastLevel + 1;
                     alComplete = false;
                     lComplete = false;
                     fase = 0;
                     iniciaFase();
                     iniciaBola();
                   }
                 }
             }//paused
            }
    }


}
