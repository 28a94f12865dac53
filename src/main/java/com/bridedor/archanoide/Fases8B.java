/*
 * Serves as pure data: 50 slots alternating two shared 15 × 10 grids, A at even and B at odd
 * indices. A's only value below row 8 is −2, placed at columns 1 and 7 of row 12. B mixes both
 * kinds: positive 25 in row 10 and a single −1 in row 12. Code scanning these grids therefore has
 * to handle negative and positive values in the same grid.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 750 to 799 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases8B {

    // diamond, 2 guardians
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 7, 7, 0, 0, 0, 0},
            {0, 0, 0, 7, 10, 10, 7, 0, 0, 0},
            {0, 0, 7, 10, 3, 3, 10, 7, 0, 0},
            {0, 7, 10, 3, 13, 13, 3, 10, 7, 0},
            {0, 0, 7, 10, 3, 3, 10, 7, 0, 0},
            {0, 0, 0, 7, 10, 10, 7, 0, 0, 0},
            {0, 0, 0, 0, 7, 7, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, -2, 0, 0, 0, 0, 0, -2, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // columns, 25 bouncers, 1 guardian
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {9, 9, 0, 0, 10, 10, 0, 0, 2, 2},
            {9, 9, 0, 0, 10, 10, 0, 0, 2, 2},
            {9, 9, 0, 0, 10, 10, 0, 0, 2, 2},
            {13, 13, 0, 0, 13, 13, 0, 0, 13, 13},
            {9, 9, 0, 0, 10, 10, 0, 0, 2, 2},
            {9, 9, 0, 0, 10, 10, 0, 0, 2, 2},
            {12, 12, 0, 0, 12, 12, 0, 0, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 25, 0, 0, 0, 0, 25, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, -1, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Slots alias A or B, so editing a cell through one slot edits it for every slot of the same
     * parity. Example: 19 is odd, so cuadro[19][12][5] is B's −1. cuadro[18][12][5] is A's row 12
     * at column 5, which is 0, while cuadro[18][12][1] gives −2.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 750-759
            A, B, A, B, A, B, A, B, A, B,  // niveles 760-769
            A, B, A, B, A, B, A, B, A, B,  // niveles 770-779
            A, B, A, B, A, B, A, B, A, B,  // niveles 780-789
            A, B, A, B, A, B, A, B, A, B   // niveles 790-799
    };
}
