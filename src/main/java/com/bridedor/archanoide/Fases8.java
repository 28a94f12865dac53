/*
 * Serves as pure data: cuadro maps index 0 to 49 onto A (even) or B (odd), two shared 15 × 10
 * grids. Unlike the positive codes 20 and above used in other layout tables, the only values below
 * row 8 here are negative. A has a single −1 in row 12, and B has two. Rows 1 to 8 still hold
 * positive values 2 to 13.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 700 to 749 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases8 {

    // stripes, 1 guardian
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
            {6, 6, 6, 6, 6, 6, 6, 6, 6, 6},
            {10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
            {13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
            {2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, -1, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // heart, 2 guardians
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 10, 10, 0, 0, 0, 0, 10, 10, 0},
            {10, 5, 5, 10, 0, 0, 10, 5, 5, 10},
            {10, 5, 5, 5, 10, 10, 5, 5, 5, 10},
            {10, 5, 5, 5, 5, 5, 5, 5, 5, 10},
            {0, 10, 5, 5, 5, 5, 5, 5, 10, 0},
            {0, 0, 10, 5, 5, 5, 5, 10, 0, 0},
            {0, 0, 0, 10, 5, 5, 10, 0, 0, 0},
            {0, 0, 0, 0, 10, 10, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, -1, 0, 0, 0, 0, -1, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Even slots all reference A and odd slots all reference B, so one write changes 25 levels'
     * worth of entries. Example: 7 is odd, so cuadro[7][12][7] reads B's row {0, 0, −1, 0, 0, 0,
     * 0, −1, 0, 0} at column 7, giving −1. cuadro[6][12][7] reads A and gives 0, since A's −1 sits
     * at column 4.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 700-709
            A, B, A, B, A, B, A, B, A, B,  // niveles 710-719
            A, B, A, B, A, B, A, B, A, B,  // niveles 720-729
            A, B, A, B, A, B, A, B, A, B,  // niveles 730-739
            A, B, A, B, A, B, A, B, A, B   // niveles 740-749
    };
}
