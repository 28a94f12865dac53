/*
 * Serves as pure data: cuadro maps index 0 to 49 onto one of two 15 × 10 grids by parity, A for
 * even and B for odd. In A, every odd column is 0 across rows 1 to 7, so each row holds five
 * values at columns 0, 2, 4, 6 and 8. Below, A has 35 at the start of row 11 and 37 in the last
 * row. B packs 8 and 11 into rows 1 to 8, with 22 and 23 spread across rows 11 and 13.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 350 to 399 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases4B {

    // pillars, 35 drifter, 37 climber
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {3, 0, 6, 0, 10, 0, 6, 0, 3, 0},
            {3, 0, 6, 0, 10, 0, 6, 0, 3, 0},
            {3, 0, 6, 0, 10, 0, 6, 0, 3, 0},
            {13, 0, 13, 0, 13, 0, 13, 0, 13, 0},
            {3, 0, 6, 0, 10, 0, 6, 0, 3, 0},
            {3, 0, 6, 0, 10, 0, 6, 0, 3, 0},
            {12, 0, 12, 0, 12, 0, 12, 0, 12, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {35, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 37, 0, 0, 0}
    };

    // heart, rows of 22/23 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 8, 8, 0, 0, 0, 0, 8, 8, 0},
            {8, 11, 11, 8, 0, 0, 8, 11, 11, 8},
            {8, 11, 11, 11, 8, 8, 11, 11, 11, 8},
            {8, 11, 11, 11, 11, 11, 11, 11, 11, 8},
            {0, 8, 11, 11, 11, 11, 11, 11, 8, 0},
            {0, 0, 8, 11, 11, 11, 11, 8, 0, 0},
            {0, 0, 0, 8, 11, 11, 8, 0, 0, 0},
            {0, 0, 0, 0, 8, 8, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {22, 0, 0, 0, 22, 0, 0, 0, 22, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 23, 0, 0, 0, 23, 0, 0, 0, 23},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Slots hold references, so the 25 even entries are one A array and the 25 odd entries one B
     * array. Example: 10 is even, so cuadro[10][14][6] reads A's last row at column 6, giving 37.
     * cuadro[11][14][6] reads B and gives 0. Any row index past 14 or column past 9 throws.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 350-359
            A, B, A, B, A, B, A, B, A, B,  // niveles 360-369
            A, B, A, B, A, B, A, B, A, B,  // niveles 370-379
            A, B, A, B, A, B, A, B, A, B,  // niveles 380-389
            A, B, A, B, A, B, A, B, A, B   // niveles 390-399
    };
}
