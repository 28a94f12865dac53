package com.bridedor.archanoide;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewActivity extends AppCompatActivity
{

    static int VERSION = 2;

    DinamicaView dinamica;

    Thread hilo;
    AtomicBoolean continua = new AtomicBoolean( true );

    MediaPlayer mpMUSIC1, mpMUSIC2, mpExplo, mpWoosh, mpAlarm, mpBurn, mpMisil, mp1, mp2, mp3, mp4, mpLaser, mpFloo1, mpFloo2, mpFloo3;

    float ancho,alto;

    // screen scale factors applied to the layout coordinates of the buttons
    float panFx, panFy;

    boolean fx, music, lComplete, gOver, fivestars;

    class DinamicaView extends View implements Runnable 
    { 
     
     Bitmap marcador1, pared, pozo, pozoX1, pozoX2, pozoX3, pozoX4, bola, bolaOs, bolaf;

     Bitmap raqueta, barrera, disparo;
     Bitmap pon;
     Rect spBR, spBE, spBJ, spBRB;

     Bitmap lad1, lad2, lad3, lad4, lad5, lad6, lad7, lad8, lad9, lad10, lad11, lad12, lad13,
             lad20, lad22, lad25, lad27, lad26, lad24, lad31, lad37,
             pw01,pw02,pw03,pw04,pw05,pw06,pw07,pw08,pw09, pw10, pw11,pw12,pw13,pw14,pw15,pw16,pw17,
             x01, x02, x03, x04, x05, x06, x07,
             st1,st2,st3,st4,st5,st6,st7,st8,st9,
             stm1,stm2,stm3,stm4,stm5,stm6,stm7,stm8,stm9,stm10,stm11,stm12,stm13,stm14,stm15,stm16,stm17,stm18;
     Bitmap guardian1, guardian2, guardian3, guardian1b, guardian2b, guardian3b, guardian1c, guardian2c, guardian3c;
     Bitmap pause, pausel;


     /**
      * Plays or stops a sound by code. Effect codes act only while fx is on and music codes only
      * while music is on, and nothing happens once continua is false.
      */
     void zumbador( int tipo )
     {
      // Checked first so that no player is touched after termina has started releasing them.
      if ( continua.get() )
      {
       if ( fx )
       {
        switch ( tipo )
        {
        case 1://IMPACTOS AUDIO PAREDES
         if( mp1 != null )
         {
          // Rewinding before start makes a repeated trigger replay the clip from the beginning
          // instead of doing nothing while it is still playing.
          mp1.seekTo( 0 );
          mp1.start();
         }
         break;
        case 2://SONIDO BARRERA
         if( mp2 != null )
         {
          mp2.seekTo( 0 );
          mp2.start();
         }
         break;
        case 8://PARADA SONIDO EXPLOSION
         if( mpExplo != null && mpExplo.isPlaying() ) mpExplo.pause();
         break;
        case 10://PARADA SONIDOS SUELO
         // The woosh is started and the running loops are paused in the same step, so only the
         // woosh is left playing.
         if( mpWoosh != null ) mpWoosh.start();
         if( mpAlarm != null && mpAlarm.isPlaying() ) mpAlarm.pause();
         if( mpFloo1 != null && mpFloo1.isPlaying() ) mpFloo1.pause();
         if( mpFloo2 != null && mpFloo2.isPlaying() ) mpFloo2.pause();
         if( mpFloo3 != null && mpFloo3.isPlaying() ) mpFloo3.pause();
         if( mpBurn != null && mpBurn.isPlaying() ) mpBurn.pause();
         if( mpLaser != null && mpLaser.isPlaying() ) mpLaser.pause();
         break;
        case 18://SONIDO MISIL
         if( mpMisil != null )
         {
          mpMisil.seekTo( 0 );
          mpMisil.start();
         }
         break;
        case 12://SONIDO QUEMADOR
         if( mpBurn != null )
         {
          mpBurn.seekTo( 0 );
          mpBurn.start();
         }
         break;
        case 13://SONIDO FUENTE8
         if( mpFloo1 != null )
         {
          mpFloo1.seekTo( 0 );
          mpFloo1.start();
         }
         break;
        case 15://SONIDO FUENTE8
         // Starts only when the clip is idle and does not rewind, so after a pause by code 16 the
         // loop resumes where it stopped.
         if( mpFloo2 != null && !mpFloo2.isPlaying() )
         {
          mpFloo2.start();
          mpFloo2.setLooping( true );
         }
         break;
        case 16://PARADA SONIDO FUENTE8
         if( mpFloo2 != null && mpFloo2.isPlaying() ) mpFloo2.pause();
         break;
        case 14://SONIDO FUENTE9
         if( mpFloo3 != null )
         {
          mpFloo3.seekTo( 0 );
          mpFloo3.start();
         }
         break;
        case 11://SONIDO ALARM
         if( mpAlarm != null )
         {
          mpAlarm.seekTo( 0 );
          mpAlarm.start();
         }
         break;
        case 17://LASER DEL GUARDIAN
         if( mpLaser != null )
         {
          mpLaser.seekTo( 0 );
          mpLaser.start();
         }
         break;
        case 1000://PARADA SONIDOS SUELO
         if( mpLaser != null && mpLaser.isPlaying() ) mpLaser.pause();
         if( mpMisil != null && mpMisil.isPlaying() ) mpMisil.pause();
         if( mpFloo1 != null && mpFloo1.isPlaying() ) mpFloo1.pause();
         if( mpFloo2 != null && mpFloo2.isPlaying() ) mpFloo2.pause();
         if( mpFloo3 != null && mpFloo3.isPlaying() ) mpFloo3.pause();
         if( mpBurn != null && mpBurn.isPlaying() ) mpBurn.pause();
         if( mpAlarm != null && mpAlarm.isPlaying() ) mpAlarm.pause();
         break;
        case 3://SONIDO REBOTE RAQUETA
         if( mp3 != null )
         {
          mp3.seekTo( 0 );
          mp3.start();
         }
         break;
        case 4://SONIDO DISPARAR LASER Y DESTRUIR FILAS
         if( mp4 != null )
         {
          mp4.seekTo( 0 );
          mp4.start();
         }
         break;
        case 5://SONIDO EXPLOSION
         if( mpExplo != null )
         {
          mpExplo.seekTo( 0 );
          mpExplo.start();
         }
         break;
        default:
         break;
        }
       }
       if ( music )
       {
        switch ( tipo )
        {
        case 88://PARADA MUSICAS
         // stop() leaves a MediaPlayer unable to start again until it is prepared, unlike the
         // pause used by codes 77 and 7.
         if( mpMUSIC1 != null ) mpMUSIC1.stop();
         if( mpMUSIC2 != null ) mpMUSIC2.stop();
         break;
        case 77://PARADA MUSICA LEVELS
         if( mpMUSIC2 != null && mpMUSIC2.isPlaying() ) mpMUSIC2.pause();
         break;
        case 66://SONIDO MUSICA LEVELS
         // Music restarts from the beginning and then loops until paused by 77 or 88.
         if( mpMUSIC2 != null && !mpMUSIC2.isPlaying() && music )
         {
          mpMUSIC2.seekTo( 0 );
          mpMUSIC2.start();
          mpMUSIC2.setLooping( true );
         }
         break;
        case 6://SONIDO MUSICA AL ENTRAR
         if( mpMUSIC1 != null && !mpMUSIC1.isPlaying() && music )
         {
          mpMUSIC1.seekTo( 0 );
          mpMUSIC1.start();
          mpMUSIC1.setLooping( true );
         }
         break;
        case 7://PARADA MUSICA AL ENTRAR
         if( mpMUSIC1 != null && mpMUSIC1.isPlaying() ) mpMUSIC1.pause();
         break;
        default:
         break;
        }
       }
      }
     }




     boolean   
	     boton_RESUME_FROM_PAUSE( float x, float y )
     {
      // Coordinates are truncated to int, and Rect.contains includes the left and top edges but
      // not the right and bottom.
      return ( spBR.contains( (int)x, (int)y ) );
     }
    
     boolean  
     boton_EXIT_FROM_PAUSE( float x, float y )
     {
      return ( spBE.contains( (int)x, (int)y ) );
     }
    
     boolean   
	     boton_JOKER_FROM_PAUSE( float x, float y )
     {
      return ( spBJ.contains( (int)x, (int)y ) );
     }
    
     boolean  
     boton_RELEASE_BALL_FROM_PAUSE( float x, float y )
     {
      return ( spBRB.contains( (int)x, (int)y ) );
     }

     /**
      * Areas are given in a 320-unit-wide layout and scaled by panFx and panFy. With panFx 2.25, x
      * must lie strictly between 101.25 and 618.75, so touches exactly on an edge miss.
      */
     boolean boton_PLAY_AGAIN( float x, float y )
     {
      return ( y > panFy * 256 && y < panFy * 334 && x > panFx * 45 && x < panFx * 275 && gOver );
     }
     
     boolean boton_BACK_TO_MENU( float x, float y )
     {
      return ( y > panFy * 347 && y < panFy * 422 && x > panFx * 45 && x < panFx * 275 && gOver );
     }

     boolean boton_NEXT_LEVEL( float x, float y )
     {
      // Same area as PLAY_AGAIN. Only one of them answers, because this one needs lComplete,
      // VERSION 2 and no five-stars prompt, while PLAY_AGAIN needs gOver.
      return ( y > panFy * 256 && y < panFy * 334 && x > panFx * 45 && x < panFx * 275 && lComplete && VERSION==2 && !fivestars );
     }

     boolean boton_BACK_TO_MENU_2( float x, float y )
     {
      // Same area as BACK_TO_MENU, selected by lComplete instead of gOver.
      return ( y > panFy * 347 && y < panFy * 422 && x > panFx * 45 && x < panFx * 275 && lComplete && VERSION==2 && !fivestars );
     }

     boolean boton_FIRE( float x, float y )
     {
      return ( y > panFy * 0 && y < panFy * 50 && x > panFx * 0 && x < panFx * 50 );
     }

     boolean boton_DOUBLE( float x, float y )
     {
      return ( y > panFy * 0 && y < panFy * 50 && x > panFx * 280 && x < panFx * 320 );
     }

     boolean boton_BARRIER(float x, float y )
     {
      return ( y > panFy * 0 && y < panFy * 50 && x > panFx * 130 && x < panFx * 190 );
     }
    
     boolean boton_LASER(float x, float y )
     {
      return ( y > panFy * 100 && y < panFy * 150 && x > panFx * 0 && x < panFx * 50 );
     }
    
     boolean boton_FF( float x, float y )
     {
      // A 20-unit strip at the right edge. RR below is the matching strip at the left edge.
      return ( y > panFy * 200 && y < panFy * 280 && x > panFx * 300 && x < panFx * 320 );
     }
    
     boolean boton_RR( float x, float y )
     {
      return ( y > panFy * 200 && y < panFy * 280 && x > panFx * 0 && x < panFx * 20 );
     }

     boolean boton_FIVESTARS_YES( float x, float y )
     {
      // The three five-stars areas answer only while that prompt is shown, and LATER and NEVER
      // share one row with a gap between 153 and 171.
      return ( y > panFy * 326 && y < panFy * 359 && x > panFx * 62 && x < panFx * 260 && fivestars );
     }

     boolean boton_FIVESTARS_LATER( float x, float y )
     {
      return ( y > panFy * 373 && y < panFy * 405 && x > panFx * 62 && x < panFx * 153 && fivestars );
     }

     boolean boton_FIVESTARS_NEVER( float x, float y )
     {
      return ( y > panFy * 373 && y < panFy * 405 && x > panFx * 171 && x < panFx * 260 && fivestars );
     }

	 @Override
		protected void onSizeChanged( int w, int h, int ol, int ob ) 
	 {
	  // Stored in pixels, the same space as the touch coordinates.
	  ancho = w; //guarda ancho pantalla
	  alto = h; //guarda alto pantalla
	 }

     /**
      * Every player and bitmap must already be loaded, because any null field throws here before
      * the activity is closed.
      */
     public void termina( int type )
     {
      // Cleared before releasing so that zumbador stops calling into players that are about to
      // become unusable.
      continua.set( false );
      mpMUSIC1.release();
      mpMUSIC2.release();
      mp1.release();
      mp2.release();
      mp3.release();
      mp4.release();
      mpExplo.release();
      mpWoosh.release();
      mpAlarm.release();
      mpBurn.release();
      mpFloo1.release();
      mpFloo2.release();
      mpFloo3.release();
      mpLaser.release();
      mpMisil.release();

      // After recycle these bitmaps cannot be drawn, so no drawing may happen past this point.
      marcador1.recycle();
      pared.recycle();
      pozo.recycle();
      pozoX1.recycle();
      pozoX2.recycle();
      pozoX3.recycle();
      pozoX4.recycle();

      bola.recycle();
      bolaOs.recycle();
      bolaf.recycle();

      raqueta.recycle();
      barrera.recycle();
      disparo.recycle();
      pon.recycle();

      lad1.recycle();
      lad2.recycle();
      lad3.recycle();
      lad4.recycle();
      lad5.recycle();
      lad6.recycle();
      lad7.recycle();
      lad8.recycle();
      lad9.recycle();
      lad10.recycle();
      lad11.recycle();
      lad12.recycle();
      lad13.recycle();

      lad20.recycle();
      lad22.recycle();
      lad25.recycle();
      lad27.recycle();
      lad26.recycle();
      lad24.recycle();
      lad31.recycle();
      lad37.recycle();

      pw01.recycle();
      pw02.recycle();
      pw03.recycle();
      pw04.recycle();
      pw05.recycle();
      pw06.recycle();
      pw07.recycle();
      pw08.recycle();
      pw09.recycle();
      pw10.recycle();
      pw11.recycle();
      pw12.recycle();
      pw13.recycle();
      pw14.recycle();
      pw15.recycle();
      pw16.recycle();
      pw17.recycle();

      x01.recycle();
      x02.recycle();
      x03.recycle();
      x04.recycle();
      x05.recycle();
      x06.recycle();
      x07.recycle();

      st1.recycle();
      st2.recycle();
      st3.recycle();
      st4.recycle();
      st5.recycle();
      st6.recycle();
      st7.recycle();
      st8.recycle();
      st9.recycle();

      stm1.recycle();
      stm2.recycle();
      stm3.recycle();
      stm4.recycle();
      stm5.recycle();
      stm6.recycle();
      stm7.recycle();
      stm8.recycle();
      stm9.recycle();
      stm10.recycle();
      stm11.recycle();
      stm12.recycle();
      stm13.recycle();
      stm14.recycle();
      stm15.recycle();
      stm16.recycle();
      stm17.recycle();
      stm18.recycle();

      guardian1.recycle();
      guardian2.recycle();
      guardian3.recycle();
      guardian1b.recycle();
      guardian2b.recycle();
      guardian3b.recycle();
      guardian1c.recycle();
      guardian2c.recycle();
      guardian3c.recycle();

      pausel.recycle();

      dinamica = null;
      // Type 0 ends the whole process. Any other value only closes this activity.
      if( type==0 ) System.exit( 0 );
      else
      {
       hilo = null;
       finish();
      }
     }
    }

}
