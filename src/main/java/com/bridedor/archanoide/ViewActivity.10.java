package com.bridedor.archanoide;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Random;

public class ViewActivity extends AppCompatActivity {

	public static int control;

	boolean gOver;
	float ancho, alto, limL, limR, limBarr, limRaq, limU, panFx, panFy, d10, d3, inX, inY, yu, yd, vRaq;
	boolean inGame, barrier, magnet, fire, gravity;

	int fase, mitLad, G, cicloNivel = 0;

	int nBricks = 150, nBalls = 32, lEstela = 9;

	long intervalo2;
	long startTime2;

	double vlad1, vlad2, beta, d2, alfa, bMod, bFas;

	double[] lastX = new double[nBalls * 2], lastY = new double[nBalls * 2];

	class DinamicaView extends View implements Runnable {

		Sprite raquet = new Sprite(1);
		Sprite[] brick = new Sprite[nBricks * 2], ball = new Sprite[nBalls * 2];
		Sprite[][] estela;

		Bitmap pause;

		/**
		 * Only bricks with tipo above 19 move, and only while fase is above 99 and the game is not
		 * over; the loop covers just the first nBricks of the doubled array.
		 */
		public void vueloLadrillos() throws Exception {
			if (fase > 99 && !gOver) {

				for (int i = 0; i < nBricks; i++) {
					if (brick[i].isActive() == true
							&& brick[i].getTipo() > 19) {
						if (brick[i].getTipo() == 20) {
							brick[i].setX(brick[i].getX() + vlad2);
							// Wrapping is checked against the direction of travel, so a brick
							// re-enters on the far side 50*panFx off screen only after leaving
							// through the side it moves toward.
							if (brick[i].getX() < -50 * panFx
									&& vlad2 < 0) {
								brick[i].setX(ancho + 50 * panFx);
							}
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad2 > 0) {
								brick[i].setX(-50 * panFx);
							}
						}
						if (brick[i].getTipo() == 21) {
							// Tipo 21 moves opposite to tipo 20 at the same speed vlad2.
							brick[i].setX(brick[i].getX() - vlad2);
							if (brick[i].getX() < -50 * panFx
									&& vlad2 > 0) {
								brick[i].setX(ancho + 50 * panFx);
							}
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad2 < 0) {
								brick[i].setX(-50 * panFx);
							}
						}
						if (brick[i].getTipo() == 22) {
							brick[i].setX(brick[i].getX() + vlad1);
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad1 > 0) {
								brick[i].setX(-50 * panFx);
							}
							if (brick[i].getX() < -50 * panFx
									&& vlad1 < 0) {
								brick[i].setX(ancho + 50);
							}
						}
						if (brick[i].getTipo() == 23) {
							brick[i].setX(brick[i].getX() - vlad1);
							if (brick[i].getX() < -50 * panFx
									&& vlad1 > 0) {
								brick[i].setX(ancho + 50);
							}
							if (brick[i].getX() > ancho + 50 * panFx
									&& vlad1 < 0) {
								brick[i].setX(-50 * panFx);
							}
						}
						if (brick[i].getTipo() == 25) {
							brick[i].setY(brick[i].getY() + brick[i].getVelY());
							// Tipo 25 bounces between yu and yd; it is put back one unit inside
							// the band so the next frame does not flip its speed again.
							if (brick[i].getY() <= yu) {
								brick[i].setY(yu + 1);
								brick[i].setVelY(-brick[i].getVelY());
							}
							if (brick[i].getY() >= yd) {
								brick[i].setY(yd - 1);
								brick[i].setVelY(-brick[i].getVelY());
							}
						}

						// Tipo 27 follows the ball that locate picks, stepping 2.5*panFx per
						// frame, but only once that ball is more than mitLad to one side.
						if (brick[i].getTipo() == 27
								&& hayBolasAbajo(brick[i].getY() + mitLad) == true) {
							if (ball[locate(brick[i].getX(),
									brick[i].getY())].getX() > brick[i]
									.getX() + mitLad)
								brick[i].setX(brick[i].getX() + panFx * 2.5f);
							if (ball[locate(brick[i].getX(),
									brick[i].getY())].getX() < brick[i]
									.getX() - mitLad)
								brick[i].setX(brick[i].getX() - panFx * 2.5f);
						}
						if (brick[i].getTipo() == 31
								&& brick[i].getX() < d10 * 9
								+ inX) {
							brick[i].setX(brick[i].getX() + panFx * .02f);
							// Drifting bricks drop an item only on frames where cicloNivel is a
							// multiple of the period: 1546 here, 2577 for the slower 33/34 and 858
							// for the faster ones.
							if (cicloNivel % 1546 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 32
								&& brick[i].getX() > inX) {
							brick[i].setX(brick[i].getX() - panFx * .02f);
							if (cicloNivel % 1546 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 33
								&& brick[i].getX() < d10 * 9
								+ inX) {
							brick[i].setX(brick[i].getX() + panFx * .012f);
							if (cicloNivel % 2577 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 34
								&& brick[i].getX() > inX) {
							brick[i].setX(brick[i].getX() - panFx * .012f);
							if (cicloNivel % 2577 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 35
								&& brick[i].getX() < d10 * 9
								+ inX) {
							brick[i].setX(brick[i].getX() + panFx * .036f);
							if (cicloNivel % 858 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 36
								&& brick[i].getX() > inX) {
							brick[i].setX(brick[i].getX() - panFx * .036f);
							if (cicloNivel % 858 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
						if (brick[i].getTipo() == 37) {
							if (brick[i].getY() > inY) {
								brick[i].setY(brick[i].getY() - panFx * .018f);
								if (cicloNivel % 858 == 0) {
									sueltaLadrillo(brick[i].getX(),
											brick[i].getY(), 12);
								}
							}
							else {
								// While tipo 37 sits at or above inY, cicloNivel is held back by
								// one per frame.
								cicloNivel--;
							}
						}
						if ((brick[i].getTipo() == 38 || brick[i].getTipo() == 39)
								&& brick[i].getY() < d3 * 13
								+ inY) {
							brick[i].setY(brick[i].getY() + panFx * .018f);
							if (cicloNivel % 858 == 0) {
								sueltaLadrillo(brick[i].getX(),
										brick[i].getY(), 12);
							}
						}
					}
				}
			}
		}

		public void invierteDirLad(int i) {

			brick[i].setVelY(-brick[i].getVelY());

		}

		int locate(double x, double y) throws Exception {
			// 1000 marks "none found", as it is above any ball index.
			int smallU = 1000, smallD = 1000;
			double disU = panFx * 1000, disD = panFx * 1000;

			for (int i = 0; i < nBalls; i++) {

				if (ball[i].isActive()) {
					if (ball[i].getY() > y + mitLad)
						if (distancia(ball[i].getX(), ball[i].getY(), x, y) < disU
								&& ball[i].getVelY() < 0) {
							smallU = i;
						}
					if (ball[i].getY() > y + mitLad)
						if (distancia(ball[i].getX(), ball[i].getY(),
								raquet.getX(), raquet.getY()) < disD
								&& ball[i].getVelY() > 0) {
							smallD = i;
						}
				}
			}
			if (smallU < 1000)
				return smallU;// a rising ball below y first, then a falling one, else ball 0
			if (smallD < 1000)
				return smallD;
			else
				return 0;
		}

		int bolaActiva() throws Exception {
			int i = 0;
			while (ball[i].isActive() == false && i < nBalls)
				i++;
			return i;// first active ball
		}

		int bolaAbajo(double y) throws Exception {
			int i = 0;
			while (ball[i].isActive() == false && i < nBalls
					&& ball[i].getY() + mitLad > y)
				i++;
			return i;
		}

		boolean hayBolasAbajo(double y) throws Exception {
			boolean SN = false;
			// Once SN becomes true it stays true for the rest of the loop.
			for (int i = 0; i < nBalls; i++) {
				if (SN == false
						&& (ball[i].isActive() == false || !(ball[i].getY()
								+ mitLad > y)))
					SN = false;
				else
					SN = true;
			}
			return SN;// true if any active ball lies under y
		}

		public void vueloBolas() throws Exception {
			if (inGame) {
				for (int i = 0; i < nBalls; i++) {
					if (ball[i].isActive() == true) {
						// The position is stored before the move, so lastX/lastY hold the previous
						// frame.
						lastX[i] = ball[i].getX();
						lastY[i] = ball[i].getY();

						if (ball[i].getTipo() == 0) {
							if (gravity == true)
								ball[i].setVelY(ball[i].getVelY() + panFx * 0.045f * G);
							ball[i].setX(ball[i].getX() + ball[i].getVelX());
							ball[i].setY(ball[i].getY() + ball[i].getVelY());
						} else {
							// A held ball (tipo 1) keeps the offset from the racket that was
							// recorded when it was caught.
							ball[i].setX(raquet.getX() + ball[i].getDistan());
						}

						if (fire) {
							// TA cycles through 1..lEstela, so the trail is a ring buffer written
							// at index TA-1, from 0 to 8.
							if (ball[i].getTA() > lEstela - 1)
								ball[i].setTA(1);
							else
								ball[i].setTA(ball[i].getTA() + 1);
							estela[i][ball[i].getTA() - 1].setX(ball[i].getX());
							estela[i][ball[i].getTA() - 1].setY(ball[i].getY());
							estela[i][ball[i].getTA() - 1].setPaso(1);
							estela[i][ball[i].getTA() - 1].on();
						}
						// rebotes contra paredes, barrera y raqueta

						if (ball[i].getX() <= limL) {
							if (ball[i].getY() < alto)
								zumbador(4);
							ball[i].setX(limL);
							ball[i].setVelX(ball[i].getVelX() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							// Adding 2π keeps the phase in (0, 2π] before converting back to
							// components.
							if (bFas <= 0)
								bFas += 6.28318530717;
							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));
						}

							if (ball[i].getX() >= limR) {
								if (ball[i].getY() < alto)
									zumbador(4);
								ball[i].setX(limR);
								bMod = polMod(ball[i].getVelX(),
										ball[i].getVelY());
								bFas = polFas2(ball[i].getVelX(),
										ball[i].getVelY());
								if ((bFas > -.2 || bFas > 6.4)
										&& bFas <= 0) {
									bFas -= .1;
								}
								if (bFas > 0 && bFas < .2)
									bFas += .1;
								ball[i].setVelX(rectX(bMod, bFas));
								ball[i].setVelY(rectY(bMod, bFas));
								ball[i].setVelX(ball[i].getVelX() * -1);
								bMod = polMod(ball[i].getVelX(),
										ball[i].getVelY());
								bFas = polFas2(ball[i].getVelX(),
										ball[i].getVelY());
								// The same (0, 2π] rule as the other walls.
								if (bFas <= 0) {
									bFas += 6.28318530717;
								}
								ball[i].setVelX(rectX(bMod, bFas));
								ball[i].setVelY(rectY(bMod, bFas));
							}



						if (ball[i].getY() <= limU) {

							zumbador(4);
							ball[i].setY(limU);

							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							if (bFas <= 0)
								bFas += 6.28318530717;
							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));
						}

						if (barrier && ball[i].getY() >= limBarr && ball[i].getY() < limBarr + panFy * 7f) {
							// The barrier band is 7*panFy deep; placing the ball one unit above it
							// stops a second flip on the next frame.
							ball[i].setY(limBarr - 1);
							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							if (bFas <= 0)
								bFas += 6.28318530717;
							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));
						}

						if ((ball[i].getY() >= limRaq
								&& ball[i].getY() <= limRaq + panFy * 7f)
								&& (ball[i].getX() > raquet.getX()
								- raquet.getTam2X())
								&& (ball[i].getX() < raquet.getX()
								+ raquet.getTam2X())
								&& ball[i].getVelY() > 0) {
							if (magnet == false)
								zumbador(3);
							ball[i].resetHits();
							ball[i].resetLongHits();
							ball[i].setY(limRaq);
							ball[i].setVelY(ball[i].getVelY() * -1);
							bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
							bFas = polFas2(ball[i].getVelX(),
									ball[i].getVelY());
							if (bFas <= 0)
								bFas += 6.28318530717;

							if (control == 1) {
								// With control 1 the racket speed bends the angle, clamped to
								// 3.291..6.133, about 0.15 rad from 3.142 and 6.283.
								bFas += (vRaq / 100);
								if (bFas > 6.133) {
									bFas = 6.133;
								}
								if (bFas < 3.291) {
									bFas = 3.291;
								}
							} else {

								if (ball[i].getX() > raquet.getX()) {
									d2 = ball[i].getX()
											- raquet.getX();
									// 4.712 is 3π/2. A centre hit keeps it, and an edge hit (d2 =
									// TAM2X) adds or subtracts 1.45, which gives 6.162 or 3.262.
									beta = d2 * 1.45
											/ raquet.getTam2X();
									alfa = beta + 4.712;
								} else {
									d2 = raquet.getX()
											- ball[i].getX();
									beta = d2 * 1.45
											/ raquet.getTam2X();
									alfa = 4.712 - beta;
								}
								bFas = alfa;
							}

							ball[i].setVelX(rectX(bMod, bFas));
							ball[i].setVelY(rectY(bMod, bFas));

							if (magnet == true) {
								ball[i].setTipo(1);
								ball[i].setDistan(ball[i].getX()
										- raquet.getX());
							}
						}

					}
				}
			}
		}

		public void desviaBola(int i) throws Exception {
			bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
			bFas = polFas2(ball[i].getVelX(), ball[i].getVelY());
			// This rotates the velocity by 0.08 rad and keeps its magnitude; desviaBolaMax uses
			// 0.16.
			bFas += .08;
			ball[i].setVelX(rectX(bMod, bFas));
			ball[i].setVelY(rectY(bMod, bFas));
		}

		public void desviaBolaMax(int i) throws Exception {
			bMod = polMod(ball[i].getVelX(), ball[i].getVelY());
			bFas = polFas2(ball[i].getVelX(), ball[i].getVelY());
			bFas += .16;
			ball[i].setVelX(rectX(bMod, bFas));
			ball[i].setVelY(rectY(bMod, bFas));
		}

		public void delay() {
			// This busy-waits until intervalo2 ns have passed since the previous frame; the
			// timestamp is taken after the wait, so spacing counts from the end of the wait.
			while (System.nanoTime() - startTime2 <= intervalo2) {
				// busy wait until the interval has passed
			}
			startTime2 = System.nanoTime();
		}

		public void pause(int time){
			try {
				// An interrupt only shortens the sleep; it is ignored.
				Thread.sleep(time);
			} catch (InterruptedException nolohago) { }
		}

		int numAzar(int n) {
			// The remainder is smaller than n in magnitude, so abs gives 0..n-1; n equal to 0
			// throws ArithmeticException.
			return Math.abs(new Random().nextInt() % n);
		}
	}

}
