package com.bridedor.archanoide;

/**
 * Controla los carteles que se muestran en el juego
 */
class Cartel extends Sprite  {

    private int tipo;

    private int alpha;
    private int red;
    private int green;
    private int blue;
    private int paso = 0;

    /**
     * Crea el cartel
     */
    public Cartel(int nivel) {
        super(nivel);
    }

    /**
     * Inicia un cartel del tipo indicado, con su color.
     *
     * @param tipo el tipo de cartel que será mostrado.
     */
    public void inicia(int tipo) {
        // Reuses the same object for a new sign: the step counter restarts at zero and the sign is
        // marked active.
        this.tipo = tipo;
        paso = 0;
        active = true;

        // Each known type starts fully opaque (alpha 255) with its own RGB colour.
        switch(tipo) {
            case 1:
                alpha=255;
                red = 248; green = 246; blue = 44;
                break;
            case 2:
                alpha=255;
                red = 237; green = 20; blue = 71;
                break;
            case 3:
                alpha=255;
                red = 97; green = 237; blue = 20;
                break;
            case 4:
                alpha=255;
                red = 48; green = 238; blue = 218;
                break;
            case 5:
                alpha=255;
                red = 255; green = 126; blue = 22;
                break;
            case 6:
                alpha=255;
                red = 245; green = 49; blue = 243;
                break;
            // Any other type keeps the alpha and colour of the previous sign, though step and
            // active are still reset.
            default:
                break;
        }


    }

    /**
     * Devuelve el tipo del cartel
     * @return tipo
     */
    @Override
    int getTipo() {
        return tipo;
    }

    /**
     * Indica la transparencia actual del cartel
     * @return la transparencia actual
     */
    int getAlpha() {
        return alpha;
    }

    /**
     * Obtiene el valor rojo del color del cartel
     * @return el color R
     */
    int getR() { return red; }

    /**
     * Obtiene el valor verde del color del cartel
     * @return el color G
     */
    int getG() { return green; }

    /**
     * Obtiene el valor azul del color del cartel
     * @return el color B
     */
    int getB() { return blue; }

    /**
     * Establece la transparencia del cartel
     * @param valor el valor de alpha
     */
    void setAlpha(int valor) {
        alpha = valor;
    }

    /**
     * Devuelve el paso en el que se ejecuta la animación
     * @return el paso
     */
    @Override
    int getPaso() {
        return paso;
    }

    /**
     * Avanza en pasos el cartel
     */
    @Override
    public void move() {
        // Advances one step per call. The counter is never capped or reset here, only by inicia or
        // setPaso.
        paso++;
    }

    /**
     * Establece el paso en el que se mostrará
     * @param n el paso
     */
    @Override
    public void setPaso(int n) {
        paso = n;
    }

    /**
     * Returns the same value as getPaso.
     */
    int frame() {
        return paso;
    }
}
