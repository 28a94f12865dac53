/*
 * Serves as pure data: cuadro holds 50 references to two 15 × 10 grids, A for even indices and B
 * for odd ones. Both keep values 1 to 13 in rows 1 to 8. A's row 12 holds −2 twice. B's row 12
 * holds three different negatives, −3, −1 and −2, and B also carries positive 20s in the last row,
 * so one grid mixes several negative codes with a positive one.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 800 to 849 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases9 {

    // arch, 2 guardians
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 10, 10, 10, 10, 10, 10, 10, 10, 0},
            {10, 10, 7, 7, 7, 7, 7, 7, 10, 10},
            {10, 7, 0, 0, 0, 0, 0, 0, 7, 10},
            {10, 7, 0, 13, 13, 13, 13, 0, 7, 10},
            {10, 7, 0, 13, 1, 1, 13, 0, 7, 10},
            {10, 7, 0, 13, 0, 0, 13, 0, 7, 10},
            {12, 12, 0, 0, 0, 0, 0, 0, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, -2, 0, 0, 0, 0, -2, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // invader, 3 guardians, 20 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 4, 0, 0, 0, 0, 4, 0, 0},
            {0, 0, 0, 4, 0, 0, 4, 0, 0, 0},
            {0, 0, 10, 10, 10, 10, 10, 10, 0, 0},
            {0, 10, 10, 13, 10, 10, 13, 10, 10, 0},
            {10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
            {10, 0, 10, 10, 10, 10, 10, 10, 0, 10},
            {10, 0, 10, 0, 0, 0, 0, 10, 0, 10},
            {0, 0, 0, 13, 13, 0, 13, 13, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, -3, 0, 0, 0, -1, 0, 0, -2, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {20, 0, 0, 0, 20, 0, 0, 0, 20, 0}
    };

    /**
     * The 25 even slots are one A object and the 25 odd slots one B object, so a change made
     * through any slot appears at all of its parity. Example: 41 is odd, so cuadro[41][12][1] is
     * B's −3, cuadro[41][12][5] is −1 and cuadro[41][14][4] is 20. cuadro[40][12][2] reads A and
     * gives −2.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 800-809
            A, B, A, B, A, B, A, B, A, B,  // niveles 810-819
            A, B, A, B, A, B, A, B, A, B,  // niveles 820-829
            A, B, A, B, A, B, A, B, A, B,  // niveles 830-839
            A, B, A, B, A, B, A, B, A, B   // niveles 840-849
    };
}
