/*
 * Serves as pure data: cuadro holds 50 references to two 15 × 10 grids and alternates A at even
 * indices with B at odd ones. A leaves every odd column 0 in rows 1 to 7. Below that, A places
 * three values in separate rows: 39 in row 10, 27 in row 12 and 38 in row 14. In B, rows 0 and 1
 * are empty, rows 2 to 6 are full rows of one value each, and rows 10 and 12 hold 20 and 21.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 400 to 449 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases5 {

    // pillars, 39 and 38 fallers, 27 follower
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {7, 0, 1, 0, 13, 0, 1, 0, 7, 0},
            {7, 0, 1, 0, 13, 0, 1, 0, 7, 0},
            {7, 0, 1, 0, 13, 0, 1, 0, 7, 0},
            {10, 0, 10, 0, 10, 0, 10, 0, 10, 0},
            {7, 0, 1, 0, 13, 0, 1, 0, 7, 0},
            {7, 0, 1, 0, 13, 0, 1, 0, 7, 0},
            {12, 0, 12, 0, 12, 0, 12, 0, 12, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 39, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 27, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {38, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // stripes, rows of 20/21 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
            {5, 5, 5, 5, 5, 5, 5, 5, 5, 5},
            {9, 9, 9, 9, 9, 9, 9, 9, 9, 9},
            {13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
            {10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {20, 0, 0, 20, 0, 0, 20, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 21, 0, 0, 21, 0, 0, 21},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Because slots alias A or B, changing a cell through one slot changes it for all 25 slots of
     * that parity. Example: 1 is odd, so cuadro[1][5][7] reads B's row 5, which is all 13, giving
     * 13. cuadro[0][5][7] reads A's row {7, 0, 1, 0, 13, 0, 1, 0, 7, 0} at column 7, giving 7.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 400-409
            A, B, A, B, A, B, A, B, A, B,  // niveles 410-419
            A, B, A, B, A, B, A, B, A, B,  // niveles 420-429
            A, B, A, B, A, B, A, B, A, B,  // niveles 430-439
            A, B, A, B, A, B, A, B, A, B   // niveles 440-449
    };
}
