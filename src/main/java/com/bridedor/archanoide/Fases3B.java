/*
 * Serves as pure data: cuadro maps an index 0 to 49 onto one of two 15 × 10 grids, and element
 * [row][col] gives a cell value. Even indices get A and odd indices get B. A fills rows 1 to 7
 * with values 6 to 13 and puts 33 and 34 in opposite corners of rows 11 and 13. B fills rows 1 to
 * 8 with 2, 8 and 10, and below that holds a single nonzero cell, 27.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 250 to 299 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases3B {

    // fortress, 33/34 drifters
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {12, 0, 12, 12, 0, 0, 12, 12, 0, 12},
            {12, 6, 6, 6, 6, 6, 6, 6, 6, 12},
            {12, 6, 9, 9, 9, 9, 9, 9, 6, 12},
            {12, 6, 9, 13, 13, 13, 13, 9, 6, 12},
            {12, 6, 9, 9, 9, 9, 9, 9, 6, 12},
            {12, 6, 6, 6, 6, 6, 6, 6, 6, 12},
            {12, 12, 12, 0, 0, 0, 0, 12, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {33, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 34},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // smile, 27 ball follower
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 2, 2, 2, 2, 2, 2, 0, 0},
            {0, 2, 0, 0, 0, 0, 0, 0, 2, 0},
            {2, 0, 0, 10, 0, 0, 10, 0, 0, 2},
            {2, 0, 0, 10, 0, 0, 10, 0, 0, 2},
            {2, 0, 0, 0, 0, 0, 0, 0, 0, 2},
            {2, 0, 8, 0, 0, 0, 0, 8, 0, 2},
            {0, 2, 0, 8, 8, 8, 8, 0, 2, 0},
            {0, 0, 2, 2, 2, 2, 2, 2, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 27, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * All even slots alias A and all odd slots alias B, so an edit to a grid through any slot
     * reaches the 24 other slots of the same parity. Example: 49 is odd, so cuadro[49] is B, and
     * cuadro[49][12][4] gives 27, B's only value below row 8. The same cell in any even slot is 0.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 250-259
            A, B, A, B, A, B, A, B, A, B,  // niveles 260-269
            A, B, A, B, A, B, A, B, A, B,  // niveles 270-279
            A, B, A, B, A, B, A, B, A, B,  // niveles 280-289
            A, B, A, B, A, B, A, B, A, B   // niveles 290-299
    };
}
