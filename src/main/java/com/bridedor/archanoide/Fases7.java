/*
 * Serves as pure data: cuadro alternates two shared 15 × 10 grids over 50 slots, even indices
 * giving A and odd ones giving B. In A, columns 2, 3, 6 and 7 stay 0 through rows 1 to 7, and rows
 * 8 to 13 are all zero. A's only larger values are 37 and 38 in the last row. B fills rows 1 to 7
 * with 3 to 13 and spreads 20 and 21 across rows 10 and 12.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 600 to 649 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases7 {

    // columns, 37 climber and 38 faller in the empty columns
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {7, 7, 0, 0, 10, 10, 0, 0, 13, 13},
            {7, 7, 0, 0, 10, 10, 0, 0, 13, 13},
            {7, 7, 0, 0, 10, 10, 0, 0, 13, 13},
            {5, 5, 0, 0, 5, 5, 0, 0, 5, 5},
            {7, 7, 0, 0, 10, 10, 0, 0, 13, 13},
            {7, 7, 0, 0, 10, 10, 0, 0, 13, 13},
            {12, 12, 0, 0, 12, 12, 0, 0, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 37, 0, 0, 38, 0, 0, 0}
    };

    // ladder, rows of 20/21 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {10, 10, 10, 10, 10, 10, 10, 10, 10, 10},
            {12, 0, 0, 0, 0, 0, 0, 0, 0, 12},
            {3, 3, 3, 3, 3, 3, 3, 3, 3, 3},
            {0, 12, 0, 0, 0, 0, 0, 0, 12, 0},
            {6, 6, 6, 6, 6, 6, 6, 6, 6, 6},
            {0, 0, 12, 0, 0, 0, 0, 12, 0, 0},
            {13, 13, 13, 13, 13, 13, 13, 13, 13, 13},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {20, 0, 0, 20, 0, 0, 20, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 21, 0, 0, 21, 0, 0, 21, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Slots hold references rather than copies, so any in-place edit to a grid is seen by all 25
     * slots of that parity. Example: 30 is even, so cuadro[30][14][3] reads A's last row at column
     * 3, giving 37. Column 6 of the same row gives 38. In an odd slot such as cuadro[31], row 14
     * is all 0.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 600-609
            A, B, A, B, A, B, A, B, A, B,  // niveles 610-619
            A, B, A, B, A, B, A, B, A, B,  // niveles 620-629
            A, B, A, B, A, B, A, B, A, B,  // niveles 630-639
            A, B, A, B, A, B, A, B, A, B   // niveles 640-649
    };
}
