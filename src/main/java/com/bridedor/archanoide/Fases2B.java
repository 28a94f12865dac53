/*
 * Serves as pure data: cuadro holds 50 grids indexed cuadro[i][row][col], with row 0 to 14 and col
 * 0 to 9. Only two distinct grids back it, chosen by the parity of i. Values 4 to 13 fill rows 1
 * to 8. The larger values stay sparse: 25 appears only in A's row 10, and 20 and 21 appear in B's
 * rows 11 and 13.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 150 to 199 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases2B {

    // columns, 25 bouncers in the empty columns
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {4, 4, 0, 0, 7, 7, 0, 0, 9, 9},
            {4, 4, 0, 0, 7, 7, 0, 0, 9, 9},
            {4, 4, 0, 0, 7, 7, 0, 0, 9, 9},
            {10, 10, 0, 0, 10, 10, 0, 0, 10, 10},
            {4, 4, 0, 0, 7, 7, 0, 0, 9, 9},
            {4, 4, 0, 0, 7, 7, 0, 0, 9, 9},
            {12, 12, 0, 0, 12, 12, 0, 0, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 25, 0, 0, 0, 0, 25, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // wave, rows of 20/21 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {8, 8, 0, 0, 0, 0, 0, 0, 8, 8},
            {0, 8, 8, 0, 0, 0, 0, 8, 8, 0},
            {0, 0, 8, 8, 0, 0, 8, 8, 0, 0},
            {3, 0, 0, 8, 8, 8, 8, 0, 0, 3},
            {3, 3, 0, 0, 8, 8, 0, 0, 3, 3},
            {0, 3, 3, 0, 0, 0, 0, 3, 3, 0},
            {0, 0, 3, 3, 13, 13, 3, 3, 0, 0},
            {0, 0, 0, 13, 13, 13, 13, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {20, 0, 0, 0, 0, 20, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 21, 0, 0, 0, 0, 21, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Every even slot is the same A object and every odd slot the same B object, so one write
     * inside a grid shows up at 25 indices. Example: 21 is odd, so cuadro[21][8][3] reads B's row
     * {0, 0, 0, 13, 13, 13, 13, 0, 0, 0} at column 3, giving 13. cuadro[12][1][2] reads A's empty
     * column and gives 0.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 150-159
            A, B, A, B, A, B, A, B, A, B,  // niveles 160-169
            A, B, A, B, A, B, A, B, A, B,  // niveles 170-179
            A, B, A, B, A, B, A, B, A, B,  // niveles 180-189
            A, B, A, B, A, B, A, B, A, B   // niveles 190-199
    };
}
