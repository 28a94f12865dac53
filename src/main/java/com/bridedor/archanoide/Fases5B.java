/*
 * Serves as pure data: a 50-slot table over two 15 × 10 grids, read as cuadro[i][row][col], with
 * even i giving A and odd i giving B. A's diamond uses values 3 to 13 in rows 1 to 7 and places 25
 * at both ends of row 10. B's rows 1 to 6 alternate zero and nonzero cells, with values 2, 6, 8
 * and 10. B's larger values start one row higher than A's, at rows 9 and 11.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 450 to 499 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases5B {

    // diamond, 25 bouncers at the edges
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 9, 9, 0, 0, 0, 0},
            {0, 0, 0, 9, 3, 3, 9, 0, 0, 0},
            {0, 0, 9, 3, 10, 10, 3, 9, 0, 0},
            {0, 9, 3, 10, 13, 13, 10, 3, 9, 0},
            {0, 0, 9, 3, 10, 10, 3, 9, 0, 0},
            {0, 0, 0, 9, 3, 3, 9, 0, 0, 0},
            {0, 0, 0, 0, 9, 9, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {25, 0, 0, 0, 0, 0, 0, 0, 0, 25},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // checker, rows of 22/23 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {2, 0, 6, 0, 10, 0, 8, 0, 2, 0},
            {0, 6, 0, 10, 0, 8, 0, 2, 0, 6},
            {10, 0, 8, 0, 2, 0, 6, 0, 10, 0},
            {0, 8, 0, 2, 0, 6, 0, 10, 0, 8},
            {2, 0, 6, 0, 10, 0, 8, 0, 2, 0},
            {0, 6, 0, 10, 0, 8, 0, 2, 0, 6},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {22, 0, 0, 22, 0, 0, 22, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 23, 0, 0, 23, 0, 0, 23, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * All even entries are the same A array and all odd entries the same B array, so one edit
     * affects 25 slots. Example: 45 is odd, so cuadro[45][9][3] is B's 22. cuadro[44][9][3] is A's
     * row 9 and gives 0. An index outside 0..49 throws ArrayIndexOutOfBoundsException.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 450-459
            A, B, A, B, A, B, A, B, A, B,  // niveles 460-469
            A, B, A, B, A, B, A, B, A, B,  // niveles 470-479
            A, B, A, B, A, B, A, B, A, B,  // niveles 480-489
            A, B, A, B, A, B, A, B, A, B   // niveles 490-499
    };
}
