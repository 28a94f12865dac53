/*
 * Holds the mutable state of one game object: its centre position and previous position, velocity,
 * size values, a step counter and a hit counter that can also change its state code. Nothing moves
 * the sprite by itself; callers write position and velocity through the setters and read them
 * back. The two overlap tests read only the centre and the Tam2 values, so those must be set
 * before `Collide` or `totalCollide` is called.
 */
package com.bridedor.archanoide;

public class Sprite {
    /**
     * State code. `resHits` sets it to 1 or 2 from the hit count; otherwise it keeps whatever
     * `setEstado` last stored.
     */
    public int estado;
    public double lastPosX;
    public double lastPosY;
    public double posX;
    public double posY;
    public int t2X;
    public int t2Y;
    public int t4X;
    public int t4Y;
    public int ta;
    public int ti;
    public double velX;
    public double velY;
    public double distance = 0.0d;
    /**
     * New sprites start inactive until `on()` is called.
     */
    public boolean active = false;
    public int paso = 0;
    /**
     * `sumHits` raises both counters. `resetHits`, `setHits` and `resHits` touch only `golpes`,
     * and only `resetLongHits` clears `golpesL`, so the two can count over different spans.
     */
    private int golpes = 0;
    private int golpesL = 0;
    private int puntos = 0;
    private int cbola = 0;
    private int foto = 0;

    /**
     * The argument is ignored; every field starts at its declared or default value.
     */
    public Sprite(int i) {
    }

    public void setX(double X) {
        this.posX = X;
    }

    public void setY(double Y) {
        this.posY = Y;
    }

    double getX() {
        return this.posX;
    }

    double getY() {
        return this.posY;
    }

    public void setVelX(double velX) {
        this.velX = velX;
    }

    double getVelX() {
        return this.velX;
    }

    public void setVelY(double velY) {
        this.velY = velY;
    }

    double getVelY() {
        return this.velY;
    }

    public void setDistan(double distance) {
        this.distance = distance;
    }

    double getDistan() {
        return this.distance;
    }

    public void setTam2X(int t2X) {
        this.t2X = t2X;
    }

    public void setTam2Y(int t2Y) {
        this.t2Y = t2Y;
    }

    int getTam2X() {
        return this.t2X;
    }

    int getTam2Y() {
        return this.t2Y;
    }

    public void setTam4X(int t4X) {
        this.t4X = t4X;
    }

    int getTam4X() {
        return this.t4X;
    }

    public void setLastX(double lastPosX) {
        this.lastPosX = lastPosX;
    }

    double getLastX() {
        return this.lastPosX;
    }

    public void setLastY(double lastPosY) {
        this.lastPosY = lastPosY;
    }

    double getLastY() {
        return this.lastPosY;
    }

    public void setTipo(int ti) {
        this.ti = ti;
    }

    int getTipo() {
        return this.ti;
    }

    public void setTam4Y(int t4Y) {
        this.t4Y = t4Y;
    }

    int getTam4Y() {
        return this.t4Y;
    }

    public void on() {
        this.active = true;
    }

    public void off() {
        this.active = false;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Advances only the step counter; position is unchanged.
     */
    public void move() {
        this.paso++;
    }

    public void setPaso(int p) {
        this.paso = p;
    }

    int getPaso() {
        return this.paso;
    }

    public void setEstado(int e) {
        this.estado = e;
    }

    int getEstado() {
        return this.estado;
    }

    public void setTA(int tam) {
        this.ta = tam;
    }

    int getTA() {
        return this.ta;
    }

    public void sumHits() {
        this.golpes++;
        this.golpesL++;
    }

    /**
     * The two checks run in order, so below 4 the second overrides the first. For example, going
     * from 8 to 7 sets state 1, and going from 4 to 3 sets state 2. A result of 8 or more leaves
     * the state as it was.
     */
    public void resHits() {
        this.golpes--;
        if (this.golpes < 8) {
            this.estado = 1;
        }
        if (this.golpes < 4) {
            this.estado = 2;
        }
    }

    public void resetHits() {
        this.golpes = 0;
    }

    public void resetLongHits() {
        this.golpesL = 0;
    }

    public void setHits(int g) {
        this.golpes = g;
    }

    int getHits() {
        return this.golpes;
    }

    public void setPuntos(int p) {
        this.puntos = p;
    }

    int getPuntos() {
        return this.puntos;
    }

    /**
     * Tests the resettable counter against 20, while `posibleLongCicle` tests the long counter
     * against 50.
     */
    boolean posibleCicle() {
        return this.golpes >= 20;
    }

    boolean posibleLongCicle() {
        return this.golpesL >= 50;
    }

    public void setFoto(int fot) {
        this.foto = fot;
    }

    int getFoto() {
        return this.foto;
    }

    public void cBolaInc() {
        this.cbola++;
    }

    public void cBolaReset() {
        this.cbola = 0;
    }

    int getCBola() {
        return this.cbola;
    }

    // Overlap test of the two boxes given by centre and half sizes.
    boolean Collide(Sprite sprite) {
        // All comparisons are strict, so boxes that only touch edges do not collide. For example,
        // with centres at x 10 and x 20 and half widths of 5, the test is 15 > 15, which is false.
        double thisHalfX = getTam2X();
        double thisHalfY = getTam2Y();
        double sprHalfX = sprite.getTam2X();
        double sprHalfY = sprite.getTam2Y();
        double thisX = getX();
        double thisY = getY();
        double sprX = sprite.getX();
        double sprY = sprite.getY();
        return thisX + thisHalfX > sprX - sprHalfX && thisY - thisHalfY < sprY + sprHalfY && sprX + sprHalfX > thisX - thisHalfX && sprY - sprHalfY < thisY + thisHalfY;
    }

    // True when this box lies completely inside the other sprite's box.
    boolean totalCollide(Sprite sprite) {
        // The tests are strict here too, so two boxes of equal size and position return false.
        double thisHalfX = getTam2X();
        double thisHalfY = getTam2Y();
        double sprHalfX = sprite.getTam2X();
        double sprHalfY = sprite.getTam2Y();
        double thisX = getX();
        double thisY = getY();
        double sprX = sprite.getX();
        double sprY = sprite.getY();
        return thisX + thisHalfX < sprX + sprHalfX && thisY - thisHalfY > sprY - sprHalfY && sprX - sprHalfX < thisX - thisHalfX && sprY + sprHalfY > thisY + thisHalfY;
    }
}
