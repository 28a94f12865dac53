/*
 * Serves as pure data: 50 slots alternating two shared 15 × 10 grids, A at even and B at odd
 * indices, read as cuadro[i][row][col]. A's wave uses 6, 10 and 13 in rows 1 to 8, with 33 and 34
 * in opposite corners of rows 11 and 13. B uses 2, 8, 9, 10 and 12 in rows 1 to 7. B holds three
 * larger values: 36 and 35 at the two ends of row 10, and 21 in row 12.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 550 to 599 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases6B {

    // wave, 33/34 drifters
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {10, 10, 0, 0, 0, 0, 0, 0, 10, 10},
            {0, 10, 10, 0, 0, 0, 0, 10, 10, 0},
            {0, 0, 10, 10, 0, 0, 10, 10, 0, 0},
            {6, 0, 0, 10, 10, 10, 10, 0, 0, 6},
            {6, 6, 0, 0, 10, 10, 0, 0, 6, 6},
            {0, 6, 6, 0, 0, 0, 0, 6, 6, 0},
            {0, 0, 6, 6, 13, 13, 6, 6, 0, 0},
            {0, 0, 0, 13, 13, 13, 13, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {33, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 34},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // arch, 36/35 drifters, 21 slider
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 8, 8, 8, 8, 8, 8, 8, 8, 0},
            {8, 8, 2, 2, 2, 2, 2, 2, 8, 8},
            {8, 2, 0, 0, 0, 0, 0, 0, 2, 8},
            {8, 2, 0, 10, 10, 10, 10, 0, 2, 8},
            {8, 2, 0, 10, 9, 9, 10, 0, 2, 8},
            {8, 2, 0, 10, 0, 0, 10, 0, 2, 8},
            {12, 12, 0, 0, 0, 0, 0, 0, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {36, 0, 0, 0, 0, 0, 0, 0, 0, 35},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 21, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Each even slot is the one A array and each odd slot the one B array, so a write through any
     * slot shows up at 25 indices. Example: 5 is odd, so cuadro[5][10][9] is B's 35 and
     * cuadro[5][10][0] is 36. In even slots both cells are 0, since A's row 10 is empty.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 550-559
            A, B, A, B, A, B, A, B, A, B,  // niveles 560-569
            A, B, A, B, A, B, A, B, A, B,  // niveles 570-579
            A, B, A, B, A, B, A, B, A, B,  // niveles 580-589
            A, B, A, B, A, B, A, B, A, B   // niveles 590-599
    };
}
