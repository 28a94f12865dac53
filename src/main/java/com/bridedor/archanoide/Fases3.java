/*
 * Serves as pure data: a 50-slot table of 15 × 10 grids read as cuadro[i][row][col]. Only two
 * grids back every slot, chosen by whether i is even (A) or odd (B). Both keep the values 1 to 13
 * in rows 1 to 8. Both place 31 and 32 once each in rows 11 and 13, in opposite corners: A has 31
 * at the left of row 11, while B has 32 at the right of row 11.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 200 to 249 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases3 {

    // invader, 31/32 drifters
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 5, 0, 0, 0, 0, 5, 0, 0},
            {0, 0, 0, 5, 0, 0, 5, 0, 0, 0},
            {0, 0, 2, 2, 2, 2, 2, 2, 0, 0},
            {0, 2, 2, 13, 2, 2, 13, 2, 2, 0},
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
            {2, 0, 2, 2, 2, 2, 2, 2, 0, 2},
            {2, 0, 2, 0, 0, 0, 0, 2, 0, 2},
            {0, 0, 0, 10, 10, 0, 10, 10, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {31, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 32},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // ladder, 32/31 drifters
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
            {12, 0, 0, 0, 0, 0, 0, 0, 0, 12},
            {4, 4, 4, 4, 4, 4, 4, 4, 4, 4},
            {0, 12, 0, 0, 0, 0, 0, 0, 12, 0},
            {7, 7, 7, 7, 7, 7, 7, 7, 7, 7},
            {0, 0, 12, 0, 0, 0, 0, 12, 0, 0},
            {9, 9, 9, 9, 9, 9, 9, 9, 9, 9},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 32},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {31, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Slots share arrays, so a change to one grid appears at all 25 slots of the same parity.
     * Example of the mirrored corners: 3 is odd, so cuadro[3][11][9] is B's value 32.
     * cuadro[2][11][9] is A's value 0, because A keeps its 31 at column 0 of that row. Indices
     * outside 0..49 throw ArrayIndexOutOfBoundsException.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 200-209
            A, B, A, B, A, B, A, B, A, B,  // niveles 210-219
            A, B, A, B, A, B, A, B, A, B,  // niveles 220-229
            A, B, A, B, A, B, A, B, A, B,  // niveles 230-239
            A, B, A, B, A, B, A, B, A, B   // niveles 240-249
    };
}
