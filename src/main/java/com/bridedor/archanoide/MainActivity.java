package com.bridedor.archanoide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Actividad que muestra el menú principal del juego
 */
public class MainActivity extends AppCompatActivity {

    int state;

    Button juego;
    Button opciones;
    Button ayuda;
    Button salida;

    static SharedPreferences datos;
    public static int efectos;

    private boolean resume= false;

    /**
     * Inicializa la activity, obtiene las preferencias y crea los botones
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation (ActivityInfo. SCREEN_ORIENTATION_PORTRAIT );
        // Pantalla completa inmersiva
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflates the layout a second time, after the window flags are set. The buttons looked up
        // below come from this inflation, so listeners must be attached after the last
        // setContentView.
        setContentView(R.layout.activity_main);

        datos = getSharedPreferences("datos",MODE_PRIVATE);
        // Defaults to 1 when the key was never saved. It is public and static, so other classes
        // can read it without this activity.
        efectos = datos.getInt("efectos", 1);

        juego = findViewById(R.id.button1);
        opciones = findViewById(R.id.button2);
        ayuda = findViewById(R.id.button3);
        salida = findViewById(R.id.button4);

        juego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                lanzaJuegoV();
            }
        });
        opciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                lanzaOpciones();
            }
        });
        ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                lanzaAyuda();
            }
        });
        salida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Ends the whole process rather than finishing this activity. With back ignored,
                // this button is the only exit the menu itself offers.
                System.exit(0);
            }
        });
    }

    /**
     * Ignora el botón de volver atrás
     */
    @Override
    public void onBackPressed() {
        // Swallows the back key so the menu cannot be closed with it.
        return;
    }

    /**
     * Pausa la activity
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Destruye la activity
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inicia la activity
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reanuda la activity y lo registra
     */
    @Override
    protected void onResume() {
        // Any exception from super.onResume is discarded, and the finally block sets the flag
        // whether or not it succeeded.
        try {
            super.onResume();
        } catch (Exception e) {
        } finally {
            resume = true;
        }
    }

    /**
     * Captura el foco de la ventana
     * @param hasFocus si es verdadero indica que se activó la ventana
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flag is cleared on the first focus change after a resume, whether focus was gained
        // or lost.
        if (resume){
            resume=false;
        }
    }

    /**
     * Lanza la actividad que muestra el juego
     */
    public void lanzaJuegoV() {

        Intent i = new Intent(this, ViewActivity.class);
        startActivity(i);
    }

    /**
     * Lanza la actividad que muestra la ayuda
     */
    public void lanzaAyuda() {
        Intent i = new Intent(this, HelpActivity.class);
        startActivity(i);
    }

    /**
     * Lanza la actividad que muestra las opciones del juego
     */
    public void lanzaOpciones() {

        Intent i = new Intent(this, OptionsActivity.class);
        startActivity(i);
    }

    /**
     * Recoje los eventos de pulsación del dedo.
     * @param event evento tactil
     * @return verdadero siempre
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true consumes every touch that reaches the activity; the cases take no action
        // on it.
        return true;
    }
}
