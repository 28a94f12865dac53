/*
 * Runs a brick-breaking game on a SurfaceView. A MySurfaceThread is started with this view and its
 * holder in surfaceCreated. The first onDraw call lays out the game. Each later frame moves balls,
 * laser shots, explosions, fire trails and falling bonuses, then resolves collisions. It then runs
 * gameDirector for timers, lives, stage changes and pause buttons, waits in delay and paints
 * everything. onTouchEvent writes fingerX, colocando, the pause-button flags and the paddle
 * position, which the next frame reads. All objects live in fixed pools of Sprite and Rect that
 * are switched on and off rather than reallocated, and layout is scaled from a 320 by 480 design
 * grid through panFx and panFy.
 */
package com.bridedor.archanoide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Registers itself as its own SurfaceHolder callback in the constructor, so the surface lifecycle
 * methods below start and stop the game thread.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {


	/**
	 * Created anew in every surfaceCreated call and joined in surfaceDestroyed.
	 */
	public MySurfaceThread thread;		// Hilo de juego


	/**
	 * Stays true until iniciaJuego clears it, so onDraw runs the one-time setup on its first call
	 * only.
	 */
	boolean empezamos = true;			// Flag inicio del juego
	boolean continuar = true;

	//*----------- Datos del juego -----------------------------------------------------------------

	float ancho, alto;					// Ancho y alto de pantalla

	int score;					// Puntos de la partida
	int hiscore;				// Puntuacion maxima guardada
	int vidas;									// Vidas del jugador
	int fase;								// Indice de la fase en curso
	/**
	 * limL, limR and limU are the ball-centre coordinates at which a ball touches the side walls
	 * and the top. limD lies 160 design units below the screen bottom, and balls and bonuses past
	 * it are dropped. limRaq is the ball-centre height resting on the paddle. limBarr is the line
	 * where the barrier bounces balls.
	 */
	float limL,limR,limU,limD,limRaq,limBarr;	// Limites de las zonas de juego
	/**
	 * Range allowed for the paddle centre: wall edge plus or minus the paddle half width. It must
	 * be recomputed whenever the half width changes.
	 */
	float lirR,lirL;							// Limite de la raqueta
	/**
	 * Index of the next laser pair. It steps by 2 and returns to 0 once it reaches nLaser-2, so
	 * with nLaser 12 the pairs 0-1 through 8-9 are reused in turn.
	 */
	int controlDisparo;							// Control del uso del laser

	/**
	 * Scratch angle and speed used when ball velocities are rescaled after a bonus catch or at the
	 * end of the speed effect.
	 */
	double phaseA;								// Fase, en radianes, de la velocidad de la bola
	/**
	 * Scratch values for multiplicaBolas: the parent ball's angle and speed, and the two split
	 * angles at minus and plus 0.3 rad.
	 */
	double ballPhase, ballModulus;
	double spareModulus1, spareModulus2;
	double bbM1, bbM2;
	/**
	 * Scratch speed and angle for the wall, barrier, paddle and deflection bounces.
	 */
	double ballAngle, bMod;

	/**
	 * Filled in lanzaBola. speedMid is the launch speed, sqrt(1.8² + 3.3²) ≈ 3.76 times panFy.
	 * speedLow is 2.1 times panFy and speedHigh is 5.5 times panFy. speedA is scratch.
	 */
	double speedLow, speedMid, speedHigh, speedA;
	/**
	 * 1, 2 or 3 selects speedLow, speedMid or speedHigh when ball speeds are rescaled; 2 is the
	 * normal value.
	 */
	int velBalls;				// Control de la velocidad de la bola

	/**
	 * 1, 2 or 3 selects a paddle half width of 25, 40 or 60 design units.
	 */
	int tamRaq;					// Tamaño actual de la raqueta

	double[][] ballVector;

	/**
	 * Paddle x sampled once per intervalo3; vRaq is the distance from it to the current x.
	 */
	double lastPos;
	/**
	 * Ball positions recorded at the end of each frame. A brick collision in the next frame puts
	 * the ball back at this point before reversing one velocity component.
	 */
	double[] lastX, lastY;		// Posiciones previas de las bolas
	boolean gOver;				// Flag final de juego
	boolean preLaunch,ballInRaquet;			// Flags pre-lanzamiento de bola y lanzamiento
	/**
	 * While true, the background flashes the frames chosen by cicloExploPozo.
	 */
	boolean exploPozo;			// Flag destello de explosion en el fondo
	/**
	 * Indexed as [particle][component][brick]. Components 0 and 1 are x and y, 2 and 3 are the x
	 * and y velocities; 19 particles per brick are used.
	 */
	double[][][] exploP;		// Particulas explosiones
	/**
	 * 0 means no particle burst for that brick. Otherwise it counts frames from 1, and the burst
	 * is cleared once it passes 200.
	 */
	int[] exploInd;				// Indicador ciclo explosiones
	boolean lComplete;			// Flag fase completa
	boolean alComplete;			// Flag todas las fases completadas

	/**
	 * Timed effects switched on by catching bonuses and switched off by their counters in
	 * gameDirector.
	 */
	boolean fire;				// Flags bonificadores activos
	boolean laser;				//
	boolean barrier;			//
	boolean magnet;				//
	boolean speed;				//
	boolean size;				//

	boolean todasLasFasesTerminadas;			// Flag todas las fases completadas
	boolean faseTerminada;						// Flag fase completada

	/**
	 * vCol is the paddle step per frame while gliding toward the finger. vBon is the fall per
	 * frame of a bonus. vRaq is the paddle displacement since the last sample, in design units,
	 * and bends the paddle bounce.
	 */
	float vCol,vBon,vRaq;		// Velocidad de Raqueta, bonus y velocidad propia de la raqueta

	/**
	 * Laser shots start at speed velDisp. Each frame they gain aceDisp in speed and tamDisp in
	 * half length.
	 */
	float velDisp, aceDisp, tamDisp;		// Velocidad, aceleracion y tamaño de los disparos

	/**
	 * Frame counters behind the timed effects and transitions. Each is compared against a fixed
	 * frame count in gameDirector.
	 */
	int cicloTotal,cicloFase,cicloFaseU,cicloFin;	// Contadores ciclos de eventos
	int cicloBarrera,cicloFuego,cicloSpeed,cicloLaser;
	int cicloBoton,cicloSize,cicloExploPozo,cicloMagnet;

	float brickWidth, brickHeight;				// Ancho y alto de los ladrillos
	/**
	 * Centre of the top-left brick cell; every other cell is offset from it by whole brick widths
	 * and heights.
	 */
	float inX, inY;								// Principio de posicion del ladrillo superior izq


	/**
	 * vueloBolas runs only while this is true, so balls stay still before launch, after a life is
	 * lost and at a stage end.
	 */
	boolean inGame;									// Flag juego en curso
	boolean effectsOn,music,backGround;				// Flags opciones
	boolean colH, colV;								// Flags colisiones eje horizontal y vertical
	/**
	 * Resume and exit buttons pressed on the pause screen; they are acted on after a short hold in
	 * gameDirector.
	 */
	boolean BR,BE;									// Flags botones
	/**
	 * Set on touch-down. While true the paddle glides toward fingerX at vCol per frame instead of
	 * jumping to the finger.
	 */
	boolean colocando;								// Flag loclaizamiento raqueta

	MediaPlayer mp1, mp2, mp3, mp4, mp5;


	//*-----------Datos referentes a elementos------------------------------------------------------


	int numBolas;										// Numero de bolas en el campo
	/**
	 * Bricks still to destroy, excluding empty cells and type 12. A stage ends once it drops to 0
	 * or below.
	 */
	int numLadrillos;									// Numero de ladrillos intactos
	int numBonus;										// Numero de bonus cayendo

	Sprite raquet;									// Raqueta del jugador
	Sprite brick[],explo[];							// Grupo de ladrillos
	Sprite ball[];									// Bolas en juego
	Sprite bonus[];									// Poderes...
	Sprite disparoL[];								// Disparos láser
	/**
	 * Trail sprites per ball: the first index is the ball and the second the trail step slot.
	 */
	Sprite estela[][];								// Estelas bolas en piroplasma

	/**
	 * 150 matches the 15 rows by 10 columns that colocaLadrillos lays out.
	 */
	final int nBricks = 150;		// Limite maximo de ladrillos en pantalla
	/**
	 * The ball and lastX arrays hold nBalls*2 slots, but the movement, collision and drawing loops
	 * only visit the first nBalls.
	 */
	final int nBalls = 8;			// Limite maximo de bolas *2  en pantalla
	final int nBonus = 10;			// Limite maximo de bonus en pantalla
	final int nLaser = 12;			// Limite maximo de disparos en pantalla
	final int lEstela = 9;			// Longitud de la estela en piroplasma

	//*-----------Bitmaps de objetos----------------------------------------------------------------

	Bitmap marcador, pared, pozo, pozoBarr, raqueta, raqueta2, barrera, bola, bolaf;
	/**
	 * brickImageN is drawn for brick type N, from 1 to 13.
	 */
	Bitmap brickImage1, brickImage2, brickImage3, brickImage4, brickImage5, brickImage6;
	Bitmap brickImage7, brickImage8, brickImage9, brickImage10, brickImage11,brickImage12,brickImage13;
	/**
	 * powerupImageN is drawn for bonus type N, from 1 to 9.
	 */
	Bitmap powerupImage1, powerupImage2, powerupImage3, powerupImage4, powerupImage5, powerupImage6;
	Bitmap powerupImage7, powerupImage8, powerupImage9;
	Bitmap disparo;
	/**
	 * trailImageN is drawn for a trail sprite at step N.
	 */
	Bitmap trailImage1, trailImage2, trailImage3, trailImage4, trailImage5, trailImage6;
	Bitmap trailImage7, trailImage8, trailImage9;
	/**
	 * explosionImageN is drawn for an explosion sprite at step N.
	 */
	Bitmap explosionImage1, explosionImage2, explosionImage3, explosionImage4, explosionImage5;
	Bitmap explosionImage6, explosionImage7, pausel, levelc, alevelc, pause, gameo, pon;
	Bitmap pozoX1,pozoX2,pozoX3, pozoX4;
	/**
	 * Screen size divided by the 320 by 480 design size; every layout value is a design value
	 * times one of these.
	 */
	float panFx,panFy,panF;												// Ratio de pantalla

	//*-----------objetos BitMap--------------------------------------------------------------------


	Rect spMarcador;												// Rectangulos (drawBios)
	/**
	 * Destination rectangles reused every frame, one per pooled sprite, so onDraw allocates
	 * nothing.
	 */
	Rect spBola[], spLadrillo[], spExplosion[], spBonus[], spDisparo[];
	Rect spRaqueta, spParedL, spParedR, spPanel, spFondo,spBarrera,spBR,spBE;

	Rect spEstela[][];

	/**
	 * Index 0 is the left edge, 1 the right edge, 2 the top and 3 the bottom of the scoreboard.
	 * Index 4 is the screen bottom, and 5 and 6 are the inner edges of the left and right walls.
	 */
	int bounds[];											// Array de limites
	/**
	 * Indices 0 and 1 are the shared x range of both pause buttons, 2 and 3 the resume button's y
	 * range, and 4 and 5 the exit button's y range.
	 */
	int buttonBounds[];										// Array botones pausa

	Paint paint,paint2,paint3,paint4,paint5,paint6;			// Paint de marcador activos

	//*-----------------Constructor------------------------------------------------------------------------------------------------------------------------

	public MySurfaceView(Context context) {

		// Only fixed-size pools, bitmaps and paints are built here, because the view size is not
		// known yet; all sizes and positions are set in iniciaJuego.
		super(context);

		ballVector = new double[4][16];

		bounds = new int[10];
		buttonBounds = new int[6];

		cicloExploPozo = 1;

		lastX = new double[nBalls * 2];
		lastY = new double[nBalls * 2];
		// 20 particle rows, 4 components, one column per brick.
		exploP = new double[20][4][nBricks];
		exploInd = new int[nBricks];

		raquet = new Sprite(1);
		brick = new Sprite[nBricks];
		explo = new Sprite[nBricks];
		ball = new Sprite[nBalls * 2];
		bonus = new Sprite[nBonus];
		disparoL = new Sprite[nLaser];
		estela = new Sprite[nBalls][lEstela];

		// Every bitmap is decoded once and later scaled into destination rectangles at draw time.
		bola = BitmapFactory.decodeResource(getResources(), R.drawable.metalball);	// Cargamos imagenes
		bolaf = BitmapFactory.decodeResource(getResources(), R.drawable.fireball);
		raqueta = BitmapFactory.decodeResource(getResources(), R.drawable.raqueta01);
		raqueta2 = BitmapFactory.decodeResource(getResources(), R.drawable.raqueta02);
		barrera = BitmapFactory.decodeResource(getResources(), R.drawable.barrera);
		disparo = BitmapFactory.decodeResource(getResources(), R.drawable.laser);
		marcador = BitmapFactory.decodeResource(getResources(), R.drawable.marcador);
		pared = BitmapFactory.decodeResource(getResources(), R.drawable.pared);
		pozo = BitmapFactory.decodeResource(getResources(), R.drawable.pozo01);
		pozoBarr = BitmapFactory.decodeResource(getResources(), R.drawable.pozo02);
		pozoX1 = BitmapFactory.decodeResource(getResources(),R.drawable.pozoe1);
		pozoX2 = BitmapFactory.decodeResource(getResources(),R.drawable.pozoe2);
		pozoX3 = BitmapFactory.decodeResource(getResources(),R.drawable.pozoe3);
		pozoX4 = BitmapFactory.decodeResource(getResources(),R.drawable.pozoe4);
		pausel = BitmapFactory.decodeResource(getResources(),R.drawable.pausalet);
		pause = BitmapFactory.decodeResource(getResources(),R.drawable.pausa);
		levelc = BitmapFactory.decodeResource(getResources(),R.drawable.levelcomplete);
		alevelc = BitmapFactory.decodeResource(getResources(), R.drawable.allcompleted);
		gameo = BitmapFactory.decodeResource(getResources(), R.drawable.gameover);
		pon = BitmapFactory.decodeResource(getResources(),R.drawable.pon);



		brickImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.brick1);
		brickImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.brick2);
		brickImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.brick3);
		brickImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.brick4);
		brickImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.brick5);
		brickImage6 = BitmapFactory.decodeResource(getResources(), R.drawable.brick6);
		brickImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.brick7);
		brickImage8 = BitmapFactory.decodeResource(getResources(), R.drawable.brick8);
		brickImage9 = BitmapFactory.decodeResource(getResources(), R.drawable.brick9);
		brickImage10 = BitmapFactory.decodeResource(getResources(), R.drawable.brick0);
		brickImage11 = BitmapFactory.decodeResource(getResources(), R.drawable.brick0r);
		brickImage12 = BitmapFactory.decodeResource(getResources(), R.drawable.brickir);
		brickImage13 = BitmapFactory.decodeResource(getResources(),R.drawable.diamante);

		powerupImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmulti);
		powerupImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.pwsize);
		powerupImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.pwbarr);
		powerupImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.pwbonus);
		powerupImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.pwfire);
		powerupImage6 = BitmapFactory.decodeResource(getResources(), R.drawable.pwlaser);
		powerupImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.pwmagnet);
		powerupImage8 = BitmapFactory.decodeResource(getResources(), R.drawable.pwlife);
		powerupImage9 = BitmapFactory.decodeResource(getResources(), R.drawable.pwspeed);

		explosionImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider1);
		explosionImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider2);
		explosionImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider3);
		explosionImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider4);
		explosionImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider5);
		explosionImage6 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider6);
		explosionImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.explospider7);

		trailImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.st1);
		trailImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.st2);
		trailImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.st3);
		trailImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.st4);
		trailImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.st5);
		trailImage6 = BitmapFactory.decodeResource(getResources(), R.drawable.st6);
		trailImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.st7);
		trailImage8 = BitmapFactory.decodeResource(getResources(), R.drawable.st8);
		trailImage9 = BitmapFactory.decodeResource(getResources(), R.drawable.st9);


		spMarcador = new Rect(0, 0, 2, 2);					// Rectangulos drawBios con dimensiones por defecto
		spBola = new Rect[nBalls * 2];						// Las dimensiones correcta se forman en iniciaJuego
		spLadrillo = new Rect[nBricks];                // La variación de rectangulos más adelante en onDraw
		spExplosion = new Rect[nBricks];
		spBonus = new Rect[nBonus];
		spDisparo = new Rect[nLaser];

		spEstela = new Rect[nBalls][lEstela];

		spRaqueta = new Rect(0, 0, 2, 2);
		spParedL = new Rect(0, 0, 2, 2);
		spParedR = new Rect(0, 0, 2, 2);
		spPanel = new Rect(0, 0, 2, 2);
		spFondo = new Rect(0, 0, 2, 2);
		spBarrera = new Rect(0, 0, 2, 2);
		spBR = new Rect(0, 0, 2, 2);
		spBE = new Rect(0, 0, 2, 2);


		paint = new Paint();				// Creacion de los pincel de diferentes colores para las
		paint2 = new Paint();			//...explosiones...
		paint3 = new Paint();
		paint4 = new Paint();
		paint5 = new Paint();
		paint6 = new Paint();

		int i, j;														// Pre-construccion del juego

		// Every pool slot gets a Sprite and a Rect up front, so later loops can index any slot
		// without a null check.
		for (i = 0; i < nBalls * 2; i++) {
			ball[i] = new Sprite(1);
			spBola[i] = new Rect(0, 0, 10, 10);
		}
		for (i = 0; i < nBricks; i++) {
			brick[i] = new Sprite(1);
			explo[i] = new Sprite(1);
			spLadrillo[i] = new Rect(0, 0, 10, 10);
			spExplosion[i] = new Rect(0, 0, 10, 10);
		}
		for (i = 0; i < nBonus; i++) {
			bonus[i] = new Sprite(1);
			spBonus[i] = new Rect(0, 0, 10, 10);
		}
		for (i = 0; i < nLaser; i++) {
			disparoL[i] = new Sprite(1);
			spDisparo[i] = new Rect(0, 0, 10, 10);
		}
		for (i = 0; i < nBalls; i++) {
			for (j = 0; j < lEstela; j++) {
				estela[i][j] = new Sprite(1);
				spEstela[i][j] = new Rect(0, 0, 10, 10);
			}
		}
		// Without this registration the surface callbacks would not run and no game thread would
		// be started.
		getHolder().addCallback(this);

	}

	//*-----------SurfaceView Static Overrides-------------------------------------------------------------------------------------------------------------------------------------

	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {

		// setRunning(true) is called before start so the new thread sees the running flag from its
		// first iteration.
		thread = new MySurfaceThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		Log.e("surfaceDestroyed ", "Hilo detenido ");

		boolean retry = true;
		// The running flag is cleared first, then join is retried after each InterruptedException,
		// so this method returns only after the thread has ended.
		thread.setRunning(false);



		while (retry) {

			try {

				thread.join();
				retry = false;
			}

			catch (InterruptedException e) {

			}
		}
	}

	//*-----------Pre-inicialización de las variables principales-----------------------------------------------------------------------------------------------------------------

	public void iniciaJuego() {

		// Spins until onSizeChanged has stored a width of at least 200 pixels, because every
		// layout value below is derived from ancho and alto.
		while ( ancho < 200 ) {

		}

		empezamos=false;

		// Example: a 640 by 960 view gives panFx = 2, panFy = 2 and panF = 2.
		panFx = ancho / 320;
		panFy=alto / 480;
		panF=(panFx + panFy ) / 2;

		int f;

		paint.setColor(Color.rgb(255, 145, 38));				// Colores del marcador
		paint.setTextSize((int) (28 * panFx));
		// Loads the Crysta.ttf font from the app assets for the score, stage and lives text.
		Typeface face = Typeface.createFromAsset(this.getContext().getAssets(), "Crysta.ttf");
		paint.setTypeface(face);

		paint2.setColor(Color.rgb(255, 27, 27));				// Pinceles de las explosiones...
		paint3.setColor(Color.rgb(255, 179, 27));				// ...del laser
		paint4.setColor(Color.rgb(255, 226, 27));
		paint5.setColor(Color.rgb(252, 255, 27));
		paint6.setColor(Color.rgb(249, 250, 191));

		bounds[0] = 0;											// Limites de pantalla
		bounds[1] = (int) ancho;
		bounds[2] = 0;
		// The cast applies to ancho*206 before the integer division. Example: width 640 gives
		// 131840 / 967 = 136 pixels of scoreboard height.
		bounds[3] = (int) (ancho * 206) / 967;
		bounds[4] = (int) alto;
		// Side walls are 5 design units thick; bounds[5] and bounds[6] are their inner edges.
		bounds[5] = (int) (5 * panFx);
		bounds[6] = (int) (ancho - 5 * panFx);

		buttonBounds[0] = (int)(100 * panFx);					// Limites botones pausa
		buttonBounds[1] = (int)(215 * panFx);
		buttonBounds[2] = (int) (244 * panFy);
		buttonBounds[3] = (int) (296 * panFy);
		buttonBounds[4] = (int) (320 * panFy);
		buttonBounds[5] = (int) (372 * panFy);

		spMarcador.set(bounds[0],bounds[2],bounds[1],bounds[3]);	// Dimensiones rectangulos de
		spParedL.set(bounds[0],bounds[3],bounds[5],bounds[4]);		// ...las paredes, marcador
		spParedR.set(bounds[6],bounds[3],bounds[1],bounds[4]);		// ...y panel informativo.
		spPanel.set(bounds[0],bounds[2],bounds[1],bounds[4]);
		spFondo.set(bounds[5], bounds[3], bounds[6], bounds[4]);
		// Barrier strip from y 400 to 408 in design units, across the full width.
		spBarrera.set(0,(int)(400*panFy),(int)ancho,(int)(408*panFy));
		spBR.set(buttonBounds[0],buttonBounds[2],buttonBounds[1],buttonBounds[3]);
		spBE.set(buttonBounds[0],buttonBounds[4],buttonBounds[1],buttonBounds[5]);



		// Paddle starts centred at design y 390 with half width 40 and half height 6, both scaled
		// by panFx.
		raquet.setX(ancho / 2);							// Construcción de la raqueta
		raquet.setY(390 * panFy);
		raquet.setTam2X( (int)(40 * panFx));
		raquet.setTam2Y((int)(6 *panFx));
		// The barrier line sits 10 design units below the paddle centre.
		limBarr = (float)(raquet.getY()+(10*panFy));

		// Every ball slot is sized and parked on top of the paddle, then switched off. Only
		// ball[0] is switched on afterwards.
		for (int i = 0; i < nBalls * 2; i++) {			// Construcción de las bolas
			ball[i].setTam2X( (int)(5 * panFx));
			ball[i].setTam2Y( (int)(5 * panFx));
			ball[i].setX(ancho / 2);
			ball[i].setY(raquet.getY() - (raquet.getTam2Y() + ball[i].getTam2Y()));
			ball[i].setTipo(0);
			ball[i].off();
		}

		ball[0].on();

		// The integer division gives a whole-pixel width. Example at panFx 2: walls at 10 and 630
		// give 620 / 10 = 62. Then inX = 10 + 31 = 41 and inY = 136 + 15.5 = 151.5.
		brickWidth = (bounds[6] - bounds[5]) / 10;			// consturccion principal de ladrillos
		inX = bounds[5] + brickWidth / 2;
		inY = bounds[3] + brickWidth / 4;

		for (int i = 0; i < nBricks; i++) {
			// Bricks are twice as wide as tall. Example: width 62 gives half sizes 31 and 15.
			brick[i].setTam2X( (int)(brickWidth / 2));
			brick[i].setTam2Y( (int)(brickWidth / 4));
			brick[i].off();
			// Explosion sprites cover three brick widths and four brick heights around the brick
			// centre.
			explo[i].setTam2X( (int)(brickWidth / 2) * 3);
			explo[i].setTam2Y( (int)(brickWidth / 4) * 4);
			explo[i].off();
		}

		// Row spacing uses the rounded half height, so rows sit exactly one drawn brick apart.
		// Example: half height 15 gives 30.
		brickHeight = brick[0].getTam2Y() * 2;

		for (int i = 0; i < nBonus; i++) {
			// Bonus capsules are 3 design units wider on each side than a brick.
			bonus[i].setTam2X((int)(brickWidth / 2 + 3 * panFx));
			bonus[i].setTam2Y((int)(brickWidth / 4));
			bonus[i].off();
		}

		for (int i = 0; i < nLaser; i++) {
			disparoL[i].setTam2X( (int) (3 * panFx));
			disparoL[i].setTam2Y( (int) (10 * panFy));
			disparoL[i].off();
		}

		for (int i = 0; i < nBricks; i++) {
			exploInd[i] = 0;

		}

		for (int j = 0; j < nBalls; j++) {
			for (int i = 0; i < lEstela; i++) {
				estela[j][i].setTam2X((int) (6 * panFx));
				estela[j][i].setTam2Y((int) (6 * panFx));
				estela[j][i].off();
			}
		}


		numBolas = 1;
		vidas = 3;
		colocando = false;
		ballInRaquet = true;
		// The paddle glides 7 design units per frame toward the finger.
		vCol = 7 * panFx;
		vBon = 1.2f * panFx;
		lirL = bounds[5] + raquet.getTam2X();
		lirR = bounds[6] - raquet.getTam2X();
		limL = bounds[5] + ball[0].getTam2X();
		limR = bounds[6] - ball[0].getTam2X();
		limU = bounds[3] + ball[0].getTam2X();
		// Balls and bonuses are dropped only well below the visible screen.
		limD = alto + 160 * panFx;
		// Ball centre height when resting on the paddle top.
		limRaq = (float) raquet.getY() - raquet.getTam2Y() - ball[0].getTam2X();
		// Both values are nanoseconds: 10 ms is the minimum frame time in delay, and 0.5 s is the
		// paddle speed sampling window.
		intervalo2=10000000;
		intervalo3 = 500000000;

		colV = false;
		colH = false;
		gOver = false;
		lComplete = false;
		alComplete = false;
		exploPozo = false;

		cicloTotal = 0;
		cicloFase = 0;
		cicloFaseU = 0;
		tamRaq = 2;
		velBalls = 2;
		barrier = false;
		fire = false;
		size = false;

		todasLasFasesTerminadas = false;

		// On screens smaller than the design width, laser growth and acceleration stay at their
		// unscaled values. Otherwise they grow with the screen.
		if ( panFx >= 1 ) {

			tamDisp = 1 * panFx;
			velDisp = 3 * panFy;
			aceDisp = ( 0.2f * panFy );

		}

		else {

			tamDisp = 1;
			velDisp = 3 * panFy;
			aceDisp =  ( 0.2f ) ;

		}


		// Options are read from GameActivity fields, where 1 means enabled.
		if ( GameActivity.fondo == 1 ) { backGround = true; }

		else { backGround = false; }

		if ( GameActivity.musica == 1 ) { music = true; }

		else { music = false; }

		if ( GameActivity.efectos == 1 ) { effectsOn = true; }

		else { effectsOn = false; }

		// The starting stage and the stored best score are read from GameActivity.
		f= GameActivity.nivel;

		fase=f;

		hiscore = GameActivity.marcador;

		score = 0;


	}


	public void iniciaPartida() {

		// Places the bricks for the current stage and leaves the ball waiting on the paddle.
		// startTime3 begins the first paddle-speed sampling window.
		colocaLadrillos(fase);

		faseTerminada = false;
		preLaunch = true;
		inGame = false;
		cicloFase = 0;

		startTime3 = System.nanoTime();

		if ( music ) {

			// Calls GameActivity.zumbador(6) when music is on.
			GameActivity.zumbador(6);

		}

	}


	//*-----Pre-inicialización nueva fase------------------------------------------------------------------------------------------------------------------------------------------------

	public void iniciaFase() {

		// All bricks are cleared before placing, because colocaLadrillos only switches on
		// non-empty cells and never switches any off. Without this, leftover bricks such as type
		// 12 would carry into the next stage.
		limpiaEfectos();
		limpiaLadrillos();
		colocaLadrillos(fase);


		// Falling bonuses, timed effects and their counters are reset. The paddle size and ball
		// speed effects are left as they are.
		for (int j = 0; j < nBonus; j++) {
			bonus[j].off();
		}

		preLaunch = true;
		inGame = false;
		barrier = false;
		fire = false;
		magnet = false;
		laser = false;
		cicloFuego = 0;
		cicloLaser = 0;
		cicloBarrera = 0;
		cicloMagnet = 0;
		cicloSpeed = 0;



	}

	//*-----Asignación aleatoria de bonus a ladrillo------------------------------------------------------------------------------------------------------------------------------------

	int asignaBonus(int azar) {

		// Returns 0 for no bonus, or a bonus type from 1 to 9. a lies in 0..99, so the chance is
		// (azar+1)/100; for example azar 20 accepts 21 of the 100 values. b lies in 1..9.
		int t = 0;

		Random r = new Random();
		int a = Math.abs(r.nextInt() % 100);
		int b = Math.abs(r.nextInt() % 9) + 1 ;

		if (a <= azar) {

			// Type 8 (extra life) is turned into type 3 except on stages that are a nonzero
			// multiple of 6. So lives only drop on stages 6, 12, 18 and so on.
			if ( (fase % 6 != 0 ) || ( fase == 0 )  ) {

				if ( b == 8 ) { b = 3;	}

			}

			t = b;
		}
		return t;
	}




	//*-----Lanzamiento del bonus-------------------------------------------------------------------------------------------------------------------------------------------------------

	public void lanzaBonus(int tipo, int x, int y) {

		int i = 0;
		boolean libre;

		// The search starts at slot 1, so bonus[0] is never filled. If slots 1 to 9 are all
		// active, the bonus is dropped, and so is bonus type 0 (none).
		do {
			i++;
			libre = !(bonus[i].isActive());
		} while (!libre && i < nBonus - 1);

		// The bonus starts at the centre of the brick that released it.
		if (libre && tipo > 0) {
			bonus[i].setTipo(tipo);
			bonus[i].setX(x);
			bonus[i].setY(y);
			bonus[i].on();
			numBonus++;
		}

	}




	//*-----Caida del Bonus--------------------------------------------------------------------------------------------------------------------------------------------------------------

	public void vueloBonus() {

		// Active bonuses fall vBon per frame and are switched off once past limD. A bonus that is
		// caught is removed in controlColisiones.
		for (int j = 0; j < nBonus; j++) {
			if (bonus[j].isActive()) {
				bonus[j].setY(bonus[j].getY() + vBon);

				if (bonus[j].getY() > limD) {
					bonus[j].off();
				}
			}
		}
	}



	//*-----Desactivación de ladrillos--------------------------------------------------------------------------------------------------------------------------------------------------

	public void limpiaLadrillos() {

		// Also resets each type to 0, so collision and scoring code sees no type on cleared slots.
		for (int i = 0; i < nBricks; i++) {
			brick[i].off();
			brick[i].setTipo(0);
		}

	}




	//*-----Colocación de los ladrillos de la fase en curso-----------------------------------------------------------------------------------------------------------------------------

	public void colocaLadrillos(int fase) {

		// Walks the 15 by 10 grid row by row, so brick k sits at row k/10 and column k%10.
		// Example: k = 23 is row 2, column 3, at x = inX + 3·brickWidth.
		double x = inX;		// Punto principio horizontal
		double y = inY;		// Punto principio vertical
		int k = 0;			// Control de indices

		numLadrillos = 0;

		for (int j = 0; j < 15; j++) {
			for (int i = 0; i < 10; i++)    // Colocación ladrillos pintados en matriz
			{

				brick[k].setX(x);
				brick[k].setY(y);
				explo[k].setX(x);
				explo[k].setY(y);
				// The brick type comes from Fases.cuadro for this stage, row and column; 0 means
				// an empty cell.
				brick[k].setTipo(Fases.cuadro[fase][j][i]);

				// Every non-empty brick except type 12 rolls a 21-in-100 chance of a bonus, stored
				// in its estado.
				if (brick[k].getTipo() != 12 && brick[k].getTipo() != 0) {
					brick[k].setEstado( asignaBonus ( 20) );
				}

				if (Fases.cuadro[fase][j][i] != 0) {
					brick[k].on();
				}

				// Types 10 and 13 are counted too; type 10 is only subtracted when it is finally
				// destroyed as type 11.
				if (brick[k].getTipo() != 12 && brick[k].getTipo() != 0) {
					numLadrillos++;
				}

				k++;
				x += brickWidth;        // Incremento horizontal
			}

			x = inX;        // Reseteo punto principio horizontal
			y += brickHeight;    // incremento vertical
		}
	}


	//*-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	int cuentaLadrillos () {

		// Counts every active brick, including type 12 ones that are never destroyed.
		int numL = 0;

		for ( int i = 0 ; i < nBricks ; i++ ) {
			if (brick[i].isActive()) {
				numL++;
			}
		}

		return numL;
	}


	//*-----Rastreo localizacion raqueta------------------------------------------------------------------------------------------------------------------------------------------------

	public void colocaRaqueta(){

		// A dead zone of 5 design units around the finger ends gliding. Outside it the paddle
		// steps vCol per frame toward the finger, and only while it is still inside lirL..lirR.
		if ( Math.abs( fingerX- raquet.getX()) > ( 5 * panFx) ) {

			if (fingerX < raquet.getX()) {    // Ordenes de posición del jugador
				if (raquet.getX() > lirL) {
					raquet.setX(raquet.getX() - vCol);
				}
			}

			if (fingerX > raquet.getX()) {    //
				if (raquet.getX() < lirR) {
					raquet.setX(raquet.getX() + vCol);
				}
			}

			// Before launch, ball 0 stays centred on the gliding paddle.
			if (preLaunch) {      // La bola sigue a la raqueta antes del lanzamiento
				ball[0].setX(raquet.getX());
			}
		}

		else {

			colocando = false;

		}

		// The step can overshoot the limits by up to vCol, so the centre is clamped back.
		if (raquet.getX() > lirR) {
			raquet.setX(lirR);
		}    // Bloqueo limites

		if (raquet.getX() < lirL) {
			raquet.setX(lirL);
		}
	}



	//*-----Disparador--------------------------------------------------------------------------------------------------------------------------------------------------------------------

	public void dispara(){

		// Fires one shot from each paddle edge, 10 design units above the paddle centre, each with
		// starting speed velDisp and a 10-unit half length.
		disparoL[controlDisparo].setX((int)raquet.getX() - raquet.getTam2X());
		disparoL[controlDisparo + 1].setX((int)raquet.getX() + raquet.getTam2X());
		disparoL[controlDisparo].setY((int)raquet.getY() - (10 * panFy) );
		disparoL[controlDisparo + 1].setY((int)raquet.getY() - (10 * panFy) );

		disparoL[controlDisparo].setVelY(velDisp);
		disparoL[controlDisparo + 1].setVelY(velDisp);
		disparoL[controlDisparo].setTam2Y((int)(10 * panFy) );
		disparoL[controlDisparo + 1].setTam2Y((int)(10 * panFy) );

		disparoL[controlDisparo].on();
		disparoL[controlDisparo + 1].on();

		controlDisparo += 2;

		if (controlDisparo == nLaser-2) { controlDisparo = 0; }

	}

	//*-----Animacion disparos----------------------------------------------------------------------------------------------------------------------------------------------------------------

	public void vueloDisparos() {

		// Each frame a shot gains aceDisp in speed and tamDisp in half length, then moves up by
		// its speed. Example at panFy 1: speeds 3.2, 3.4, 3.6 and so on. Shots are switched off on
		// reaching limU.
		for (int i = 0; i < nLaser; i++) {
			if (disparoL[i].isActive()) {
				disparoL[i].setVelY(disparoL[i].getVelY() + aceDisp);
				disparoL[i].setTam2Y((int) (disparoL[i].getTam2Y() + tamDisp));
				disparoL[i].setY(disparoL[i].getY() - disparoL[i].getVelY());
				if (disparoL[i].getY() <= limU) {
					disparoL[i].off();
				}
			}
		}
	}


	//*----- Conversiones polares/rectangulares-------------------------------------------------------------------------------------------------------------------------------------------

	public double rectX ( double modulo , double fase ) {

		// rectX and rectY turn a speed and angle into x and y components. With y growing downward,
		// negative angles point up the screen.
		return modulo * Math.cos (fase);

	}

	public double rectY ( double modulo , double fase ) {

		return modulo * Math.sin (fase);

	}

	public double polMod(double x, double y) {

		return Math.sqrt(x * x + y * y);

	}

	public double polFas (double x, double y){

		// atan of y/x returns angles only between -π/2 and π/2 and cannot tell left from right.
		return Math.atan ( y / x );

	}

	public double polFas2(double x, double y){

		// atan2 returns the full angle between -π and π. Every velocity rebuild in this view uses
		// it.
		return Math.atan2( y , x );

	}

	//*-----Control colisiones----------------------------------------------------------------------------------------------------------------------------------------------------------------

	public void controlColisiones() {


		// Each active ball among the first nBalls is tested against all 150 bricks. Only bricks
		// that are still active count; types 10 and 12 add no score.
		for (int i = 0; i < nBalls; i++) { 								// Colisiones Ladrillo-Bola

			if (ball[i].isActive()) {
				for (int j = 0 ; j < nBricks ; j++ ) {
					if (ball[i].Collide(brick[j])) {
						if ( brick[j].isActive() ) {
							if(  ! fire ) { if ( effectsOn ) { GameActivity.zumbador(2); } }



							// Types 1 to 9 score 5 times their type, type 11 scores 200 and type
							// 13 scores 5000.
							switch (brick[j].getTipo()) {				// Puntuación ladrillo

								case 1:	score += 5;break;
								case 2:	score += 10;break;
								case 3:	score += 15;break;
								case 4:	score += 20;break;
								case 5:	score += 25;break;
								case 6:	score += 30;break;
								case 7:	score += 35;break;
								case 8:	score += 40;break;
								case 9:	score += 45;break;
								case 11: score += 200; break;
								case 13: score += 5000; break;

							}
							// Type 10 is not subtracted here because a hit turns it into type 11,
							// which is subtracted when destroyed. Type 12 was never counted.
							if (brick[j].getTipo() != 12 && brick[j].getTipo() != 10) {
								numLadrillos--;
							}
							// Releases whatever bonus was rolled into the brick's estado;
							// lanzaBonus ignores 0.
							if (brick[j].getTipo() != 0 &&
									brick[j].getTipo() != 10 && brick[j].getTipo() != 12) {
								lanzaBonus(brick[j].getEstado(), (int) brick[j].getX(), (int) brick[j].getY());
							}

							// Moving right: a ball whose centre is left of the brick's left edge
							// hit the side, so x is restored and the x velocity reversed.
							// Otherwise y is restored and the y velocity reversed. With fire on,
							// the ball passes through breakable bricks and bounces only off types
							// 12 and 10.
							if (ball[i].getVelX() > 0 && brick[j].isActive()) { 		// Control deflexión
								if (!fire) {
									if (ball[i].getX() < (brick[j].getX() -
											(brick[j].getTam2X()))) {
										ball[i].setX(lastX[i]);                          //Choque horizontal
										ball[i].setVelX( ball[i].getVelX() * -1);
									} else {
										ball[i].setY(lastY[i]);                          //Choque vertical
										ball[i].setVelY(ball[i].getVelY() * -1);
									}
								}
								else {
									if ( brick[j].getTipo() == 12 || brick[j].getTipo() == 10 ) {
										if (ball[i].getX() < (brick[j].getX() - (brick[j].getTam2X()))) {
											ball[i].setX(lastX[i]);                          		//Choque horizontal
											ball[i].setVelX( ball[i].getVelX() * -1);
										} else {
											ball[i].setY(lastY[i]);                          		//Choque vertical
											ball[i].setVelY(ball[i].getVelY() * -1);
										}
									}
								}
								// A type 10 brick becomes type 11 and stays in place. Other
								// breakable bricks are switched off. With fire on they also start
								// an explosion sprite and the background flash, and spawn
								// particles only on frames where cicloTotal is a multiple of 5.
								if (brick[j].getTipo() != 12) {
									if (brick[j].getTipo() != 10) {
										brick[j].off();
										if (fire) {
											if (effectsOn) { GameActivity.zumbador(5); }
											exploPozo= true;
											explo[j].on();
											if ( ( cicloTotal % 5 ) == 0 ) {explotaP(j);}
										}
									} else
										brick[j].setTipo(11);
								}
								else{
									// Hits on type 12 are counted per ball. When
									// ball[i].posibleCicle() returns true, desviaBola turns the
									// ball by 0.08 rad and the count restarts.
									ball[i].sumHits();
									if ( ball[i].posibleCicle()  ) {
										desviaBola(i);
										ball[i].resetHits();
									}
								}
							}
							else if (ball[i].getVelX() < 0 && brick[j].isActive())
							{
								if (!fire) {
									if (ball[i].getX() > (brick[j].getX() + (brick[j].getTam2X())) &&
											(!ball[i].Collide(brick[j + 1]) ||
													!brick[j + 1].isActive())) {
										ball[i].setX(lastX[i]);
										ball[i].setVelX(ball[i].getVelX() * -1);
									} else {
										ball[i].setY(lastY[i]);
										ball[i].setVelY(ball[i].getVelY() * -1);
									}
								}
								else {
									if (brick[j].getTipo() == 12 || brick[j].getTipo() == 10) {
										if (ball[i].getX() >
												(brick[j].getX() + (brick[j].getTam2X())) &&
												(!ball[i].Collide(brick[j + 1]) ||
														!brick[j + 1].isActive())) {
											ball[i].setX(lastX[i]);
											ball[i].setVelX(ball[i].getVelX() * -1);
										} else {
											ball[i].setY(lastY[i]);
											ball[i].setVelY(ball[i].getVelY() * -1);
										}
									}
								}
								if (brick[j].getTipo() != 12) {
									if (brick[j].getTipo() != 10) {
										brick[j].off();
										if (fire) {
											if (effectsOn) {
												GameActivity.zumbador(5);
											}
											exploPozo = true;
											explo[j].on();
											if ((cicloTotal % 5) == 0) {
												explotaP(j);
											}
										}
									} else
										brick[j].setTipo(11);
								} else {
									ball[i].sumHits();
									if (ball[i].posibleCicle()) {
										desviaBola(i);
										ball[i].resetHits();
									}
								}
							}
						}
					}

				}
			}
		}

		// A bonus that touches the paddle while active is removed and applied by type. Every catch
		// then rescales ball speeds and resizes the paddle.
		for (int j = 0; j < nBonus; j++) {					// Colisiones Raqueta-Bonus
			if (bonus[j].Collide(raquet)) {
				if ( bonus[j].isActive() ) {
					bonus[j].off();

					switch (bonus[j].getTipo()) {					// Tipos Bonus ( ordinal )

						case 1:
							// Splitting doubles the ball count, so it runs only while the result
							// fits in nBalls. Example: 4 balls become 8, but 5 balls are not
							// split.
							if (numBolas * 2 <= nBalls) {
								multiplicaBolas();
							}
							break;

						case 2:                                     // Bonus 2
							// A resized paddle goes back to normal. A normal one becomes small if
							// ran > 50 (49 of 100 values) or large otherwise, and starts the size
							// timer.
							if ((tamRaq == 1) || (tamRaq == 3)) {
								tamRaq = 2;
							} else {
								Random r = new Random();
								int ran = Math.abs(r.nextInt() % 100);
								if (ran > 50) {
									tamRaq = 1;
								} else {
									tamRaq = 3;
								}
								size = true;
							}
							break;

						case 3:
							barrier = true;
							break;

						case 4:
							int tipo = 1;
							Random r = new Random();
							// Score bonus: values 0 and 1 give 10000, 2 to 19 give 2000, and 20 to
							// 99 give 1000.
							int  rand = Math.abs(r.nextInt() % 100);
							if ( rand < 20) {
								tipo = 2;
							}
							if ( rand < 2) {
								tipo = 3;
							}
							switch ( tipo ) {

								case 1: score += 1000;
									break;
								case 2: score += 2000;
									break;
								case 3: score += 10000;
									break;

							} break;

						case 5:
							fire = true;
							break;

						case 6:
							laser = true;
							break;

						case 7:
							magnet = true;
							break;

						case 8:
							// Lives are capped at 9.
							if (vidas < 9) {
								vidas++;
							}
							break;

						case 9:
							speed = true;
							// Same toggle as the paddle size: a changed speed returns to 2, and a
							// normal speed becomes 1 or 3 at random.
							if ((velBalls == 1) || (velBalls == 3)) {
								velBalls = 2;
							} else {
								Random rand2 = new Random();
								int ran2 = Math.abs(rand2.nextInt() % 100);
								if (ran2 > 50) {
									velBalls = 1;
								} else {
									velBalls = 3;
								}
							}
							break;
					}

					// Every ball slot keeps its direction and takes the speed chosen by velBalls.
					// Example at panFy 1 with velBalls 3: a ball moving (1.8, -3.3) has angle
					// -1.07 and becomes about (2.63, -4.83).
					for (int i = 0; i < nBalls; i++) {

						phaseA = polFas2(ball[i].getVelX(), ball[i].getVelY());
						speedA = polMod(ball[i].getVelX(), ball[i].getVelY());

						switch (velBalls) {
							case 1:
								speedA = speedLow;
								break;
							case 2:
								speedA = speedMid;
								break;
							case 3:
								speedA = speedHigh;
								break;
						}

						ball[i].setVelX(rectX(speedA, phaseA));
						ball[i].setVelY(rectY(speedA, phaseA));

					}

					// The paddle half width follows tamRaq, and the clamp range is recomputed so
					// the wider or narrower paddle still stops at the walls.
					switch (tamRaq) {                                    // Actualizacion dimensiones...
						case 1:
							raquet.setTam2X((int) (25 * panFx));
							break;										// ...raqueta
						case 2:
							raquet.setTam2X((int) (40 * panFx));
							break;
						case 3:
							raquet.setTam2X((int) (60 * panFx));
							break;
					}

					lirL = bounds[5] + raquet.getTam2X();                // Actualizar limites
					lirR = bounds[6] - raquet.getTam2X();

				}
			}
		}

		// An active shot touching an active brick scores like a ball hit. It destroys any brick
		// except type 12 outright, type 10 included, and then releases the bonus and is used up. A
		// type 12 brick just absorbs the shot.
		if (laser) {

			for (int i = 0; i < nLaser; i++) {
				for (int j = 0; j < nBricks; j++) {
					if (disparoL[i].Collide(brick[j])) {
						if (disparoL[i].isActive()) {
							if ( brick[j].isActive() ) {

								switch (brick[j].getTipo()) {                // Contacto ladrillo laser
									case 1:
										score += 5;
										break;
									case 2:
										score += 10;
										break;
									case 3:
										score += 15;
										break;
									case 4:
										score += 20;
										break;
									case 5:
										score += 25;
										break;
									case 6:
										score += 30;
										break;
									case 7:
										score += 35;
										break;
									case 8:
										score += 40;
										break;
									case 9:
										score += 45;
										break;
									case 11:
										score += 200;
										break;
									case 13:
										score += 5000;
										break;
								}

								if (brick[j].getTipo() != 12) {
									lanzaBonus(brick[j].getEstado(),
											(int) brick[j].getX(),
											(int) brick[j].getY());

									if (effectsOn) {
										GameActivity.zumbador(5);
									}

									// The background flash is started only on even frames.
									if ((cicloTotal % 2) == 0) {
										exploPozo = true;
									}

										disparoL[i].off();
										brick[j].off();
										explo[j].on();
										// Particle bursts start only on frames where cicloTotal is
										// a multiple of 5.
										if ((cicloTotal % 5) == 0) {
											explotaP(j);
										}
									numLadrillos--;
								}
								 else {
									disparoL[i].off();
								}
							}
						}
					}
				}
			}
		}
	}


	public void animaExplosiones () {

		for ( int i = 0 ; i < nBricks ; i++ ) {

			// Explosion sprites advance through move() on every fifth frame. Once getPaso passes
			// 6, the sprite is switched off with its step reset to 0.
			if (((cicloTotal % 5) == 0) && (explo[i].isActive())) {

				explo[i].move();

				if (explo[i].getPaso() > 6) {
					explo[i].setPaso(0);
					explo[i].off();
				}

			}
		}

		for ( int i = 0 ; i < nBricks ; i++ ) {

			if ( exploInd[i]>0 ) {
				exploInd[i]++;

				// Each particle moves by its velocity and gains 0.06·panFy of downward speed per
				// frame, so bursts fall like debris.
				for (int j = 0; j < 19; j++) {
					exploP[j][0][i] = exploP[j][0][i] + exploP[j][2][i];
					exploP[j][1][i] = exploP[j][1][i] + exploP[j][3][i];
					exploP[j][3][i] = exploP[j][3][i]+ (0.06 * panFy);
				}

				// After 200 frames particles 0 to 14 are moved to 10000, and the slot is freed.
				// Drawing requires exploInd > 0, so none of its particles are drawn after that.
				if (exploInd[i] > 200) {
					for (int j = 0; j < 15; j++) {
						exploP[j][0][i] = 10000;
						exploP[j][1][i] = 10000;
						exploP[j][3][i] = 10000;
					}
					exploInd[i] = 0;

				}
			}
		}
	}

	public void animaEstela() {

		for (int j = 0; j < nBalls; j++) {
			for (int i = 0; i < lEstela; i++) {
				// Each trail sprite steps through images 1 to 9 once per frame and is switched off
				// after step 9.
				estela[j][i].setPaso(estela[j][i].getPaso() + 1);
				if (estela[j][i].getPaso() > lEstela) {
					estela[j][i].setPaso(1);
					estela[j][i].off();
				}
			}
		}
	}


	public void explotaP( int i ) {

		// Spawns 19 particles at the brick centre, each with a random speed up to 2.4·panFx and a
		// random angle up to 6.3 rad.
		double nX = brick[i].getX();
		double nY = brick[i].getY();
		exploInd[i] = 1;

		for (int j = 0; j < 19; j++) {

			double mod = Math.random()*2.4 * panFx;
			double fas = Math.random()* 6.3;
			exploP[j][0][i] = nX;
			exploP[j][1][i] = nY;
			exploP[j][2][i] = rectX(mod, fas);
			exploP[j][3][i] = rectY(mod, fas);

		}

	}

	public void limpiaEfectos() {

		// Particles are parked at -2 with zero velocity, since rectX(0, 0) and rectY(0, 0) are
		// both 0. Trails, shots and explosion sprites are switched off.
		for (int j = 0; j < nBricks; j++) {
			exploInd[j] = 0;
			for ( int i = 0 ; i < 19 ; i++ ) {
				exploP[i][0][j] = -2;
				exploP[i][1][j] = -2;
				exploP[i][2][j] = rectX(0, 0);
				exploP[i][3][j] = rectY(0, 0);
			}
		}

		for ( int j = 0; j<nBalls ; j++ ) {
			for ( int i = 0; i < lEstela ; i++ ) {
				estela[j][i].setPaso( 1);
				estela[j][i].off();
			}
		}

		for ( int j = 0; j < nLaser ; j++ ) {
			disparoL[j].off();
		}

		for ( int i = 0 ; i < nBricks ; i++ ) {
			explo[i].setPaso( 0 );
			explo[i].off();
		}
	}

	//*-----Control del juego-----------------------------------------------------------------------------------------------------------------------------------------------------------

	public void gameDirector() {

		// Counts every call, paused or not; several effects act only on frames where it is a
		// multiple of 3, 5 or 15.
		cicloTotal++;


		if (  !Fases.paused ) {

			// Runs after this frame's ball movement, so during the next frame's collision checks
			// these hold the position before that frame's move.
			for (int i = 0; i < nBalls; i++) {            // Consevación posicion bolas
				if (ball[i].isActive()) {
					lastX[i] = ball[i].getX();
					lastY[i] = ball[i].getY();
				}
			}

			// Samples the paddle every 0.5 s, and vRaq is the distance travelled since that sample
			// in design units. Example: 60 pixels at panFx 2 gives vRaq 30, which adds 0.3 rad to
			// a paddle bounce.
			if (System.nanoTime() - startTime3 >= intervalo3) {
				startTime3 = System.nanoTime();
				lastPos = raquet.getX();
			}



			vRaq = (float) ((raquet.getX() - lastPos) / panFx);


			if (colocando) {
				colocaRaqueta();
			}


			// Before launch, once any touch has set fingerX, ball 0 follows the finger directly
			// while the paddle is strictly inside its limits.
			if (preLaunch && fingerX != 0 && !colocando) {               // La bola sigue al dedo antes del lanzamiento
				if ((raquet.getX() > lirL) && (raquet.getX() < lirR)) {
					ball[0].setX(fingerX);
				}
			}


			// Estado is reset to 0 so multiplicaBolas can reuse the slot and its recount ignores
			// it.
			for (int i = 0; i < nBalls; i++) {                    // Gestión perdida de bola

				if (ball[i].isActive()) {
					if (ball[i].getY() > limD) {
						ball[i].off();
						ball[i].setEstado(0);
						numBolas--;
					}
				}
			}


			// Losing the last ball costs a life. With lives left, effects are cleared and a new
			// ball waits on the paddle; otherwise the game is over.
			if (numBolas == 0 && !gOver) {

				inGame = false;
				vidas--;
				if (vidas > 0) {
					limpiaEfectos();
					iniciaBola();
				}
				if (vidas <= 0) {
					gOver = true;
				}
			}

			if (gOver) {

				cicloFin++;
				// After 220 frames of game over, a better score is stored, the stage and data are
				// saved and sounds are played. Then the process exits.
				if (cicloFin > 220) {

					if ( score > hiscore ) { GameActivity.marcador = score; }
					GameActivity.nivel = fase;
					GameActivity.salvaDatos();


					if ( music ) {

						GameActivity.zumbador( 7 );

					}

					// Calls GameActivity.zumbador(5) if GameActivity.mp5 is playing.
					if ( GameActivity.mp5.isPlaying() ) {

						GameActivity.zumbador( 5 );

					}

					System.exit(0);
				}
			}


			// Stages below 99 lead to the next stage; stage 99 leads to the all-complete screen.
			// The lComplete test keeps this from firing again while the transition runs.
			if (numLadrillos <= 0 && !lComplete) {            // Fin de fase

				if (fase < 99) {
					lComplete = true;
				}
				if (fase >= 99) {
					alComplete = true;
				}

				inGame = false;
			}


			if (lComplete) {

				cicloFase++;

				// The stage-complete panel is shown for 130 frames before the next stage is laid
				// out.
				if (cicloFase > 130) {
					cicloFase = 0;
					lComplete = false;

					if (fase < 99) {
						fase++;
						iniciaFase();
						iniciaBola();
					} else {
						alComplete = true;
					}
				}
			}

			if (alComplete) {

				cicloFaseU++;

				// After 200 frames of the all-complete panel, play restarts at stage 0.
				if (cicloFaseU > 200) {

					cicloFaseU = 0;
					alComplete = false;
					lComplete = false;
					fase = 0;
					iniciaFase();
					iniciaBola();

				}
			}

			if (size) {

				cicloSize++;

				// A resized paddle returns to normal width after 800 frames.
				if (cicloSize > 800) {
					tamRaq = 2;
					raquet.setTam2X((int) (40 * panFx));
					cicloSize = 0;
					size = false;
				}
			}

			if (barrier) {

				cicloBarrera++;
				// The barrier lasts 1200 frames; onDraw blinks it during the last 100.
				if (cicloBarrera > 1200) {
					cicloBarrera = 0;
					barrier = false;
				}
			}


			if (fire) {
				cicloFuego++;
				// Fire lasts 3500 frames. At the end, explosion sprites and all effects are
				// cleared.
				if (cicloFuego > 3500) {
					for ( int i = 0 ; i < nBricks ; i++ ) {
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
				// After 800 frames every ball keeps its direction but returns to speedMid.
				if (cicloSpeed > 800) {

					for (int i = 0; i < nBalls; i++) {

						phaseA = polFas2(ball[i].getVelX(), ball[i].getVelY());
						speedA = speedMid;
						ball[i].setVelX(rectX(speedA, phaseA));
						ball[i].setVelY(rectY(speedA, phaseA));


					}

					cicloSpeed = 0;
					velBalls = 2;
					speed = false;
				}
			}

			if (laser) {
				cicloLaser++;
				// Fires a pair every 15th frame while cicloLaser is under 200, about 13 pairs. The
				// effect ends after 250 frames.
				if ((cicloTotal % 15) == 0 && cicloLaser < 200) {
					dispara();
				}
				if (cicloLaser > 250) {
					for ( int i = 0 ; i < nLaser ; i++ ) {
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
				// After 600 frames the magnet ends, and any ball still held (tipo 1) is released
				// through sueltaBola with the velocity it already had.
				if (cicloMagnet > 600) {
					cicloMagnet = 0;
					magnet = false;
					for (int i = 0; i < nBalls; i++) {
						if (ball[i].getTipo() == 1) {
							sueltaBola(i);
						}
					}
				}
			}


			// Every third frame the flash counter advances through 1 to 4. onDraw shows one image
			// at step 1 and another at step 3, then the flash ends.
			if ( (cicloTotal % 3 ) == 0 ) {
				if (exploPozo) {
					cicloExploPozo++;
					if (cicloExploPozo > 4) {
						cicloExploPozo = 1;
						exploPozo = false;
					}
				}
			}


		}

		else {

			// While paused, a pressed button is acted on after more than 10 frames, so its
			// highlight shows first. Resume unpauses and calls zumbador(9) if music is on; exit
			// saves the score and stage and ends the process.
			if ( BR || BE ) {
				cicloBoton++;
				if ( cicloBoton > 10 ){
					if ( BR ) {
						Fases.paused = false;
						if( music ) {
							GameActivity.zumbador(9);
						}
					}
					if ( BE ) {
						if ( score > hiscore ) { GameActivity.marcador = score; }
							GameActivity.nivel = fase;
							GameActivity.salvaDatos();
						System.exit(0);

					}
					BR = false ;
					BE = false ;
					cicloBoton=0;
				}

			}

		}
	}



	/**
	 * Free balls (tipo 0) move by their velocity. Balls held by the magnet (tipo 1) ride at a
	 * fixed offset from the paddle centre.
	 */
	public void vueloBolas() {        //  Movimiento, limites, primera colisión con raqueta.


		for (int i = 0; i < nBalls; i++) {
			if (ball[i].isActive()) {
				if(ball[i].getTipo()==0) {
					ball[i].setX(ball[i].getX() + ball[i].getVelX());
					ball[i].setY(ball[i].getY() + ball[i].getVelY());
				}
				else{
					ball[i].setX(raquet.getX() + ball[i].getDistan());
				}
				// With fire on, each ball stamps a fresh trail sprite at its position every frame.
				// The slot index TA cycles 1..lEstela, so the oldest of the 9 trail sprites is
				// reused.
				if ( fire ) {

					if ( ball[i].getTA() > ( lEstela-1)  ) { ball[i].setTA(1); }
					else { ball[i].setTA( ball[i].getTA()+1); }

					estela[i][ (ball[i].getTA()-1) ].setX( ball[i].getX() );
					estela[i][ (ball[i].getTA()-1) ].setY( ball[i].getY() );
					estela[i][ (ball[i].getTA()-1) ].setPaso(1);
					estela[i][ (ball[i].getTA()-1) ].on();
				}
				// Left wall: the ball is clamped to the wall and its x velocity reversed. The
				// vector is then rebuilt from its speed and an angle shifted into 0..2π, which
				// keeps the same direction.
				if (ball[i].getX() <= limL) {
					if( effectsOn ){
						if( ball[i].getY() < alto ) { GameActivity.zumbador(4);	}
					}
					ball[i].setX(limL);
					ball[i].setVelX(ball[i].getVelX() * -1);
					bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
					ballAngle = polFas2( ball[i].getVelX(), ball[i].getVelY() );
					if ( ballAngle <= 0 ) { ballAngle += 6.28318530717; }
					ball[i].setVelX( rectX ( bMod, ballAngle ) );
					ball[i].setVelY( rectY ( bMod, ballAngle ) );

				}
				if (ball[i].getX() >= limR) {
					if( effectsOn ){
						if( ball[i].getY() < alto ) { GameActivity.zumbador(4);	}
					}
					ball[i].setX(limR);
					bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
					ballAngle = polFas2( ball[i].getVelX(), ball[i].getVelY() );
					// Right wall: an angle within 0.38 rad of horizontal is forced to -0.4, up the
					// screen, before mirroring. Example: angle 0.1 becomes -0.4, giving (0.92,
					// -0.39) times the speed, then x is reversed to head left and up.
					if ( ( ballAngle >-0.38 ) && ( ballAngle < 0.38 ) ) {
						ballAngle = -0.4;
					}
					ball[i].setVelX( rectX ( bMod, ballAngle ) );
					ball[i].setVelY( rectY ( bMod, ballAngle ) );
					ball[i].setVelX(ball[i].getVelX() * -1);
					bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
					ballAngle = polFas2( ball[i].getVelX(), ball[i].getVelY() );
					if ( ballAngle <= 0 ) {
						ballAngle += 6.28318530717;
					}
					ball[i].setVelX( rectX ( bMod, ballAngle ) );
					ball[i].setVelY( rectY ( bMod, ballAngle ) );
				}
				// Top wall: the ball is clamped below the scoreboard and its y velocity reversed.
				if (ball[i].getY() <= limU) {
					if( effectsOn ){ GameActivity.zumbador(4);	}
					ball[i].setY(limU);
					ball[i].setVelY(ball[i].getVelY() * -1);
					bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
					ballAngle= polFas2( ball[i].getVelX(), ball[i].getVelY() );
					if ( ballAngle <= 0 ) { ballAngle += 6.28318530717;	}
					ball[i].setVelX( rectX ( bMod, ballAngle ) );
					ball[i].setVelY( rectY ( bMod, ballAngle ) );
				}

				// The barrier catches balls in a band 7 design units deep below limBarr and sends
				// them back up from just above it.
				if (ball[i].getY() >= limBarr) {
					if (ball[i].getY() < (limBarr + (7 * panFy)) ) {
						if ( barrier ) {
							ball[i].setY(limBarr - 1);
							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
							ballAngle = polFas2( ball[i].getVelX(), ball[i].getVelY() );
							if ( ballAngle <= 0 ) {
								ballAngle += 6.28318530717;
							}
							ball[i].setVelX( rectX ( bMod, ballAngle ) );
							ball[i].setVelY( rectY ( bMod, ballAngle ) );
						}
					}
				}


				// A paddle hit needs the ball centre in a band 7 design units deep at the paddle
				// top and strictly within the paddle half width.
				if (ball[i].getY() >= limRaq) {
					if (ball[i].getY() <= (limRaq + (7 * panFy))) {
						if (ball[i].getX() > (raquet.getX() - (raquet.getTam2X()))) {
							if (ball[i].getX() < (raquet.getX() + (raquet.getTam2X()))) {
								if ( !magnet ) { if( effectsOn ){ GameActivity.zumbador(3);	} }
									ball[i].resetHits();
									ball[i].setY(limRaq);
									ball[i].setVelY(ball[i].getVelY() * -1);
									bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
									ballAngle = polFas2( ball[i].getVelX(), ball[i].getVelY() );
									if ( ballAngle <= 0 ) {
										ballAngle += 6.28318530717;
									}

									// The paddle speed bends the bounce, then the angle is kept
									// between 3.4 and 5.9 rad, all pointing up the screen, with
									// 4.71 straight up. Example: a ball falling at angle 1.0 flips
									// to -1.0, becomes 5.28, and with vRaq 30 leaves at 5.58.
									ballAngle += (vRaq / 100);

									if ( ballAngle > 5.9 ) {		// Limites del angulo de rebote
										ballAngle = 5.9;
									}
									if ( ballAngle < 3.4 ) {
										ballAngle = 3.4;
									}

									ball[i].setVelX( rectX ( bMod, ballAngle ) );
									ball[i].setVelY( rectY ( bMod, ballAngle ) );
									// With the magnet on, the ball is held (tipo 1) at its current
									// offset from the paddle centre until released.
									if(magnet){
										ball[i].setTipo(1);
										ball[i].setDistan(ball[i].getX()-raquet.getX());
								}
							}
						}
					}
				}
			}
		}
	}


	public void desviaBola(int i){

		// Turns the ball by 0.08 rad at the same speed, to break a repeating bounce off
		// unbreakable bricks.
		bMod = polMod( ball[i].getVelX(), ball[i].getVelY() );
		ballAngle = polFas2( ball[i].getVelX(), ball[i].getVelY() );
		ballAngle += 0.08;
		ball[i].setVelX( rectX ( bMod, ballAngle ) );
		ball[i].setVelY( rectY ( bMod, ballAngle ) );



	}

	public void lanzaBola() {


		// Launches ball 0 up and to the right. Launch speed sets speedMid, and the slow and fast
		// speeds are fixed multiples of panFy.
		ball[0].setVelX(1.8*panFy);
		ball[0].setVelY(-3.3*panFy);
		ballInRaquet = false;
		preLaunch = false;
		inGame = true;

		speedMid = polMod( ball[0].getVelX(), ball[0].getVelY() );
		speedLow = 2.1 * panFy;
		speedHigh = 5.5 * panFy;



	}

	public void sueltaBola(int n){

		ballInRaquet = false;
		preLaunch = false;
		inGame = true;
		// Only the hold is released; the ball keeps the velocity it had on the paddle.
		ball[n].setTipo(0);

	}

	public void sueltaBolas(){

		for (int i = 0; i < nBalls; i++) {
			if(ball[i].getTipo()==1){
				ball[i].setTipo(0);
				// Held balls get the launch velocity again and are lifted 2 pixels above limRaq,
				// so the next paddle test does not catch them at once.
				ball[i].setVelX(1.8*panFy);
				ball[i].setVelY(-3.3*panFy);
				ball[i].setY(ball[i].getY()-2);
			}
		}

	}

	public void iniciaBola() {

		// Every slot is parked on the paddle, switched off and given estado 0. Ball 0 is then the
		// only active ball, with estado 1, as multiplicaBolas expects of active balls.
		for (int i = 0; i < nBalls; i++) {
			ball[i].setX(raquet.getX());
			ball[i].setY(raquet.getY() - (raquet.getTam2Y() + ball[i].getTam2Y()));
			ball[i].setVelY(velDisp);
			ball[i].off();
			ball[i].setEstado(0);
			ball[i].setPaso(1);
			ball[i].setTA(1);
		}

		ball[0].on();
		ball[0].setEstado(1);

		numBolas = 1;
		// Paddle width, ball speed index and fire are reset with each new ball; other effects are
		// left to their timers.
		raquet.setTam2X((int) (40 * panFx));

		lirL = bounds[5] + raquet.getTam2X();
		lirR = bounds[6] - raquet.getTam2X();


		tamRaq = 2;
		velBalls = 2;
		cicloFase = 0;
		colocando = false;
		ballInRaquet = true;
		preLaunch = true;
		fire = false;

}


	public void multiplicaBolas() {

		int i, j;

		// Only balls active before this call are split, because new balls are switched on after
		// the loop. Example: a ball at angle -1.0 keeps -1.3 and its twin takes -0.7, at the same
		// speed.
		for (i = 0; i < nBalls; i++) {
			if (ball[i].isActive()) {
				j = -1;
				do {
					// The search starts at slot 0 and skips active slots and those already marked
					// estado 1; a lost ball goes back to estado 0. The caller only splits while
					// numBolas*2 <= nBalls, so a free slot below nBalls is always found.
					j++;
				} while ((ball[j].isActive() || ball[j].getEstado() == 1));	// Busqueda inactivas
				ballPhase = polFas2( ball[i].getVelX() , ball[i].getVelY() );
				ballModulus = polMod( ball[i].getVelX() , ball[i].getVelY() );
				spareModulus1 = ballPhase - 0.3;
				spareModulus2 = ballPhase + 0.3;
				ball[i].setVelX( rectX( ballModulus , spareModulus1 ) );
				ball[i].setVelY( rectY( ballModulus , spareModulus1 ) );
				ball[j].setVelX( rectX( ballModulus , spareModulus2 ) );
				ball[j].setVelY( rectY( ballModulus , spareModulus2 ) );
				ball[j].setX(ball[i].getX());
				ball[j].setY(ball[i].getY());
				ball[i].setEstado(1);
				ball[j].setEstado(1);
				}

			}

		// Recounts the balls from estado, so every active ball is expected to carry estado 1.
		numBolas = 0;

		for (i = 0; i < nBalls; i++) {
			if (ball[i].getEstado() == 1) {
				ball[i].on();
				numBolas++;
			}
		}
	}

	//*-----Actualizacion de la pantalla------------------------------------------------------------------------------------------------------------------------------------------------

	public void delay (){

		// Spins until at least intervalo2 nanoseconds (10 ms) have passed since the previous
		// frame's delay ended.
		while (System.nanoTime() - startTime2 <= intervalo2) {
		}
		startTime2 = System.nanoTime();

	}

	boolean botonResume (float fX, float fY ){
		// Strict comparisons: a touch exactly on a button edge does not count.
		return 	( ( fY > buttonBounds[2] ) &&
				( fY < buttonBounds[3] ) &&
				( fX > buttonBounds[0] ) &&
				( fX < buttonBounds[1] ) );

	}

	boolean botonExit (float fX, float fY ){
		return 	( ( fY > buttonBounds[4] ) &&
				( fY < buttonBounds[5] ) &&
				( fX > buttonBounds[0] ) &&
				( fX < buttonBounds[1] ) );

	}



	@Override

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stores the view size that iniciaJuego waits for.
		ancho=(float) w;
		alto = (float) h;
	}




	@Override
	public void onDraw(Canvas canvas) {

		//*-----Gestión de tiempo y movimientos--------------------------------------------------------------------------------------------------------------

		if (empezamos){
			// First frame only: lays out the screen and places the first stage's bricks.
			iniciaJuego();
			iniciaPartida();
		}


		// Nothing moves and no collision is checked while paused. gameDirector still runs so the
		// pause buttons work.
		if( !Fases.paused ) {
			if (inGame) {
				vueloBolas();
			}        // Movimientos
			if(laser){vueloDisparos();}
			if(laser||fire){animaExplosiones();}
			if(fire){animaEstela();}
			vueloBonus();
			controlColisiones();                        // Control de colisiones
		}


		gameDirector();                            // Gestión ciclo de eventos

		delay();	                        // Retardo activo

		//*-----Dibujado de los elementos---------------------------------------------------------------------------------------------------------------------------------------------

		canvas.drawColor(Color.BLACK);    // Color de fondo (en curso)


		// Flash frames are drawn over the black background and under the bricks.
		if(exploPozo){

			switch (cicloExploPozo){

				case 1: canvas.drawBitmap(pozoX1,null, spFondo, null);break;

				case 3: canvas.drawBitmap(pozoX2,null, spFondo, null);break;

			}
		}

		for (int j = 0; j < nBricks; j++) {
		if (brick[j].isActive()) {
			// Each sprite is stored by its centre and half sizes, so its rectangle spans centre
			// minus and plus the half size.
			spLadrillo[j].set((int)(brick[j].getX() - brick[j].getTam2X()), (int)brick[j].getY() - brick[j].getTam2Y(),
					(int)(brick[j].getX() + brick[j].getTam2X()), (int)brick[j].getY() + brick[j].getTam2Y());

				switch (brick[j].getTipo()) {                // Tratamiento pictorico de los tipos
					case 1: canvas.drawBitmap(brickImage1, null, spLadrillo[j], null); break;
					case 2: canvas.drawBitmap(brickImage2, null, spLadrillo[j], null); break;
					case 3: canvas.drawBitmap(brickImage3, null, spLadrillo[j], null); break;
					case 4: canvas.drawBitmap(brickImage4, null, spLadrillo[j], null); break;
					case 5: canvas.drawBitmap(brickImage5, null, spLadrillo[j], null); break;
					case 6: canvas.drawBitmap(brickImage6, null, spLadrillo[j], null); break;
					case 7: canvas.drawBitmap(brickImage7, null, spLadrillo[j], null); break;
					case 8: canvas.drawBitmap(brickImage8, null, spLadrillo[j], null); break;
					case 9: canvas.drawBitmap(brickImage9, null, spLadrillo[j], null); break;
					case 10: canvas.drawBitmap(brickImage10, null, spLadrillo[j], null); break;
					case 11: canvas.drawBitmap(brickImage11, null, spLadrillo[j], null); break;
					case 12: canvas.drawBitmap(brickImage12, null, spLadrillo[j], null); break;
					case 13: canvas.drawBitmap(brickImage13, null, spLadrillo[j], null); break;
				}
			}
		}

		if (fire) {
			for (int i = 0; i < nBalls; i++) {
				for (int j = 0; j < lEstela; j++) {
					if (estela[i][j].isActive()) {
						spEstela[i][j].set((int) (estela[i][j].getX() - estela[i][j].getTam2X()), (int) estela[i][j].getY() - estela[i][j].getTam2Y(),
								(int) (estela[i][j].getX() + estela[i][j].getTam2X()), (int) estela[i][j].getY() + estela[i][j].getTam2Y());

						switch (estela[i][j].getPaso()) {
							case 1:
								canvas.drawBitmap(trailImage1, null, spEstela[i][j], null);
								break;
							case 2:
								canvas.drawBitmap(trailImage2, null, spEstela[i][j], null);
								break;
							case 3:
								canvas.drawBitmap(trailImage3, null, spEstela[i][j], null);
								break;
							case 4:
								canvas.drawBitmap(trailImage4, null, spEstela[i][j], null);
								break;
							case 5:
								canvas.drawBitmap(trailImage5, null, spEstela[i][j], null);
								break;
							case 6:
								canvas.drawBitmap(trailImage6, null, spEstela[i][j], null);
								break;
							case 7:
								canvas.drawBitmap(trailImage7, null, spEstela[i][j], null);
								break;
							case 8:
								canvas.drawBitmap(trailImage8, null, spEstela[i][j], null);
								break;
							case 9:
								canvas.drawBitmap(trailImage9, null, spEstela[i][j], null);
								break;
						}
					}
				}
			}
		}

		// Balls are hidden while the stage-complete panel is shown.
		if ( ! lComplete ) {
			for (int j = 0 ; j < nBalls ; j++) {
				if (ball[j].isActive()) {
					spBola[j].set( (int)(ball[j].getX() - ball[j].getTam2X()), (int)ball[j].getY() - ball[j].getTam2Y(),
							(int)(ball[j].getX() + ball[j].getTam2X() ) , (int)ball[j].getY() + ball[j].getTam2Y() );
					if (fire) {
						canvas.drawBitmap(bolaf, null, spBola[j], null);
					} else { canvas.drawBitmap(bola, null, spBola[j], null); }
				}
			}
		}

		for (int j = 0; j < nBonus; j++) {
			if (bonus[j].isActive()) {
				spBonus[j].set( (int)(bonus[j].getX() - bonus[j].getTam2X()), (int)bonus[j].getY() - bonus[j].getTam2Y(),
						(int)(bonus[j].getX() + bonus[j].getTam2X()), (int)bonus[j].getY() + bonus[j].getTam2Y());
				switch (bonus[j].getTipo()) {
					case 1: canvas.drawBitmap(powerupImage1, null, spBonus[j], null); break;
					case 2: canvas.drawBitmap(powerupImage2, null, spBonus[j], null); break;
					case 3: canvas.drawBitmap(powerupImage3, null, spBonus[j], null); break;
					case 4: canvas.drawBitmap(powerupImage4, null, spBonus[j], null); break;
					case 5: canvas.drawBitmap(powerupImage5, null, spBonus[j], null); break;
					case 6: canvas.drawBitmap(powerupImage6, null, spBonus[j], null); break;
					case 7: canvas.drawBitmap(powerupImage7, null, spBonus[j], null); break;
					case 8: canvas.drawBitmap(powerupImage8, null, spBonus[j], null); break;
					case 9: canvas.drawBitmap(powerupImage9, null, spBonus[j], null); break;

				}
			}
		}

		spRaqueta.set((int)(raquet.getX() - raquet.getTam2X()), (int)raquet.getY() - raquet.getTam2Y(),
				(int)(raquet.getX() + raquet.getTam2X()), (int)raquet.getY() + raquet.getTam2Y());
		// A different paddle image marks an active barrier.
		if (barrier) {canvas.drawBitmap(raqueta2, null, spRaqueta, null);}
			else { canvas.drawBitmap(raqueta, null, spRaqueta, null);}


		if ( laser ) {
			for (int j = 0; j < nLaser; j++) {
				if (disparoL[j].isActive()) {
					spDisparo[j].set(	(int)(disparoL[j].getX() - disparoL[j].getTam2X()), (int)disparoL[j].getY() - disparoL[j].getTam2Y(),
										(int)(disparoL[j].getX() + disparoL[j].getTam2X()), (int)disparoL[j].getY() + disparoL[j].getTam2Y());
					canvas.drawBitmap(disparo, null, spDisparo[j], null);	}
			}
		}

		if ( barrier ) {

			// In the last 100 frames of the barrier it is drawn only every third frame, so it
			// blinks before ending.
			if ( cicloBarrera < 1100 ) {
				canvas.drawBitmap(barrera, null, spBarrera, null);
			}
			else {

				if ( (cicloBarrera % 3 ) == 0  ) {
					canvas.drawBitmap(barrera, null, spBarrera, null);
				}

			}

		}

		// The score is zero-padded to 8 digits. Example: 345 is shown as 00000345. Values of
		// 10,000,000 or more, or below 0, match no case and are not drawn.
		if ( (score < 10000000) && (score >= 1000000) ) {
			canvas.drawText("0" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		if ( (score < 1000000) && (score >= 100000) ) {
			canvas.drawText("00" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		if ( (score < 100000) && (score >= 10000) ) {
			canvas.drawText("000" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		if ( (score < 10000) && (score >= 1000) ) {
			canvas.drawText("0000" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		if ( (score < 1000) && ( score >= 100) ) {
			canvas.drawText("00000" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		if ( (score < 100) && ( score >= 10) ) {
			canvas.drawText("000000" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		if ( (score < 10) && ( score >= 0) )  {
			canvas.drawText("0000000" + score, (int)(106*panFx), (int)(51*panFx), paint);
		}

		// The stage is shown with at least two digits, for example 07.
		if (fase>=10){canvas.drawText("" + (fase), (int)(50*panFx), (int)(51*panFx), paint); }
		if (fase<10){canvas.drawText("0" + (fase), (int)(50*panFx), (int)(51*panFx), paint);}

		canvas.drawText("" + vidas,(int)(255*panFx),(int)(51*panFx),paint);
		// The scoreboard and walls are drawn after the play elements, so they cover anything
		// overlapping their area.
		canvas.drawBitmap(marcador, null, spMarcador, null);
		canvas.drawBitmap(pared, null, spParedL, null);
		canvas.drawBitmap(pared, null, spParedR, null);

		if ( laser || fire ) {
			for (int j = 0; j < nBricks; j++) {
				if (explo[j].isActive()) {

					spExplosion[j].set((int)(explo[j].getX() - explo[j].getTam2X()), (int)explo[j].getY( ) - explo[j].getTam2Y(),
							(int)(explo[j].getX() + explo[j].getTam2X()), (int)explo[j].getY() + explo[j].getTam2Y());

					switch ( explo[j].getPaso() ) {

						case 1:
							canvas.drawBitmap(explosionImage1, null, spExplosion[j], null); break;
						case 2:
							canvas.drawBitmap(explosionImage2, null, spExplosion[j], null); break;
						case 3:
							canvas.drawBitmap(explosionImage3, null, spExplosion[j], null); break;
						case 4:
							canvas.drawBitmap(explosionImage4, null, spExplosion[j], null); break;
						case 5:
							canvas.drawBitmap(explosionImage5, null, spExplosion[j], null); break;
						case 6:
							canvas.drawBitmap(explosionImage6, null, spExplosion[j], null); break;
						case 7:
							canvas.drawBitmap(explosionImage7, null, spExplosion[j], null); break;
					}
				}
			}

			// Particle colour follows the brick index. Multiples of 5 use paint2, then multiples
			// of 4 paint3, of 3 paint4, of 2 paint5, and others paint6. Example: brick 10 is
			// paint2, 8 paint3, 9 paint4, 14 paint5 and 7 paint6.
			for (int j = 0; j < nBricks; j++) {
				for (int i = 0; i < 19; i++) {
					if (exploInd[j] > 0) {

						if (j % 5 == 0) {
							canvas.drawRect(	(float) exploP[i][0][j],
									(float) exploP[i][1][j],
									(float) exploP[i][0][j] + ( 1 * panFx),
									(float) exploP[i][1][j] + ( 1 * panFx),
									paint2);
						} else {
							if (j % 4 == 0) {
								canvas.drawRect((float) exploP[i][0][j],
										(float) exploP[i][1][j],
										(float) exploP[i][0][j] + ( 1 * panFx),
										(float) exploP[i][1][j] + ( 1 * panFx),
										paint3);
							} else {
								if (j % 3 == 0) {
									canvas.drawRect((float) exploP[i][0][j],
											(float) exploP[i][1][j],
											(float) exploP[i][0][j] + ( 1 * panFx),
											(float) exploP[i][1][j] + ( 1 * panFx),
											paint4);

								} else {
									if (j % 2 == 0) {
										canvas.drawRect((float) exploP[i][0][j],
												(float) exploP[i][1][j],
												(float) exploP[i][0][j] + ( 1 * panFx),
												(float) exploP[i][1][j] + ( 1 * panFx),
												paint5);
									} else {
										canvas.drawRect((float) exploP[i][0][j],
												(float) exploP[i][1][j],
												(float) exploP[i][0][j] + ( 1 * panFx),
												(float) exploP[i][1][j] + ( 1 * panFx),
												paint6);
									}
								}
							}
						}
					}
				}
			}
		}




		if (lComplete) {
			canvas.drawBitmap(levelc, null , spPanel, null);
		}
		if (alComplete) {
			canvas.drawBitmap(alevelc, null , spPanel, null);
		}
		if (gOver) {
			canvas.drawBitmap(gameo, null , spPanel, null);
		}
		// The pause panel is drawn, then the highlight under any pressed button, then the
		// lettering on top.
		if (Fases.paused) {

			canvas.drawBitmap(pause,null,spPanel,null);
			if(BR) { canvas.drawBitmap(pon,null,spBR, null); }
			if(BE) { canvas.drawBitmap(pon,null,spBE, null); }
			canvas.drawBitmap(pausel,null,spPanel,null);

		}
	}

	/**
	 * x of the last touch, in pixels. It stays 0 until the first touch, which gameDirector reads
	 * as no finger yet.
	 */
	int fingerX;



	public boolean onTouchEvent(MotionEvent evento) {

		// Coordenadas del touch
		float x = evento.getX();
		float y = evento.getY();

		fingerX = (int)x;

		// Outside pause, a touch starts the paddle gliding toward the finger. During pause, it can
		// only press the resume or exit buttons.
		if (evento.getAction() == MotionEvent.ACTION_DOWN) {

			if ( !Fases.paused ) {
				colocando = true;	}
			else {
				if (botonResume( x , y ) ) { BR = true; }
				if (botonExit( x , y ) ) { BE = true; }
			}

		}

		// Lifting the finger launches a waiting ball and releases magnet-held balls. It also
		// zeroes vRaq, which gameDirector recomputes on its next call.
		if (evento.getAction() == MotionEvent.ACTION_UP) {

			if ( preLaunch )
			{lanzaBola();}	// toque para lanzar la bola desde la raqueta

			if ( magnet ) { sueltaBolas(); } // Si tenemos el magnet activado, al soltar soltamos las bolas

			vRaq = 0;

		}

		if (evento.getAction() == MotionEvent.ACTION_MOVE) {

			// Once gliding has ended, dragging moves the paddle straight to the finger, clamped to
			// its limits.
			if ( colocando != true ) {

				raquet.setX(x);        // actualizamos posición de la raqueta
				if (raquet.getX() > lirR) {
					raquet.setX(lirR);
				}    // bloqueamos paredes
				if (raquet.getX() < lirL) {
					raquet.setX(lirL);
				}
			}

		}

		invalidate();            //forzamos redibujado

		return true;

	}


	//*-----Gestion de tiempos----------------------------------------------------------------------------------------------------------------------------------------------------------

	long startTime, startTime2, startTime3;
	/**
	 * Times are in nanoseconds, compared against System.nanoTime.
	 */
	long intervalo, intervalo2, intervalo3;		// Intervalos ( 1.000.000.000 = 1"0 )

}
