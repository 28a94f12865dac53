/*
 * Serves as pure data: cuadro maps index 0 to 49 onto grid A (even) or grid B (odd), each 15 rows
 * by 10 columns. A leaves row 5 fully zero between its upper boxes and its lower rows 6 and 7. A
 * keeps 31 and 32 in opposite corners of rows 11 and 13. B fills rows 1 to 7 with 4, 7, 10 and 13,
 * places 20 twice in row 10, and places 27 once in row 12.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 500 to 549 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases6 {

    // walled boxes, 31/32 drifters
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {12, 12, 12, 12, 0, 0, 12, 12, 12, 12},
            {12, 1, 1, 12, 0, 0, 12, 5, 5, 12},
            {12, 1, 1, 12, 0, 0, 12, 5, 5, 12},
            {12, 0, 0, 12, 0, 0, 12, 0, 0, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
            {9, 9, 13, 9, 9, 9, 9, 13, 9, 9},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {31, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 32},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // cross, 20 sliders, 27 follower
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 13, 13, 0, 0, 0, 0},
            {0, 0, 0, 0, 13, 13, 0, 0, 0, 0},
            {0, 0, 4, 4, 10, 10, 4, 4, 0, 0},
            {13, 13, 4, 10, 7, 7, 10, 4, 13, 13},
            {0, 0, 4, 4, 10, 10, 4, 4, 0, 0},
            {0, 0, 0, 0, 13, 13, 0, 0, 0, 0},
            {0, 0, 0, 0, 13, 13, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {20, 0, 0, 0, 0, 20, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 27, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * The table stores references, so editing one grid through any slot changes every slot of the
     * same parity. Example: 0 is even, so cuadro[0][7][2] reads A's row {9, 9, 13, 9, 9, 9, 9, 13,
     * 9, 9} at column 2, giving 13. cuadro[1][12][5] reads B and gives 27.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 500-509
            A, B, A, B, A, B, A, B, A, B,  // niveles 510-519
            A, B, A, B, A, B, A, B, A, B,  // niveles 520-529
            A, B, A, B, A, B, A, B, A, B,  // niveles 530-539
            A, B, A, B, A, B, A, B, A, B   // niveles 540-549
    };
}
