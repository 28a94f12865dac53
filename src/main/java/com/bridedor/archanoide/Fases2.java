/*
 * Serves as pure data: cuadro holds 50 grids read as cuadro[i][row][col], with row 0 to 14 and col
 * 0 to 9. Only two grids exist, and cuadro alternates them, so an even i always yields A and an
 * odd i always yields B. In both grids row 0 is zero, rows 1 to 8 carry values 2 to 13, and the
 * values 20 to 23 sit only in rows 10 and 12.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 100 to 149 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases2 {

    // arch, rows of 20/21 sliders
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 3, 3, 3, 3, 3, 3, 3, 3, 0},
            {3, 3, 5, 5, 5, 5, 5, 5, 3, 3},
            {3, 5, 0, 0, 0, 0, 0, 0, 5, 3},
            {3, 5, 0, 10, 10, 10, 10, 0, 5, 3},
            {3, 5, 0, 10, 13, 13, 10, 0, 5, 3},
            {3, 5, 0, 10, 0, 0, 10, 0, 5, 3},
            {12, 12, 0, 0, 0, 0, 0, 0, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {20, 0, 0, 0, 20, 0, 0, 0, 20, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 21, 0, 0, 0, 21, 0, 0, 0, 21},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // cross, rows of 22/23 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 6, 6, 0, 0, 0, 0},
            {0, 0, 0, 0, 6, 6, 0, 0, 0, 0},
            {0, 0, 2, 2, 8, 8, 2, 2, 0, 0},
            {6, 6, 2, 8, 11, 11, 8, 2, 6, 6},
            {0, 0, 2, 2, 8, 8, 2, 2, 0, 0},
            {0, 0, 0, 0, 6, 6, 0, 0, 0, 0},
            {0, 0, 0, 0, 6, 6, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {22, 0, 0, 0, 0, 22, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 23, 0, 0, 0, 0, 23, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    /**
     * Entries are shared references, not copies. A write such as cuadro[0][1][1] = 0 would also
     * change slots 2, 4 and so on up to 48. Example: 37 is odd, so cuadro[37] is B, and
     * cuadro[37][4][4] reads {6, 6, 2, 8, 11, 11, 8, 2, 6, 6} at column 4, giving 11. Any i
     * outside 0..49 throws ArrayIndexOutOfBoundsException.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 100-109
            A, B, A, B, A, B, A, B, A, B,  // niveles 110-119
            A, B, A, B, A, B, A, B, A, B,  // niveles 120-129
            A, B, A, B, A, B, A, B, A, B,  // niveles 130-139
            A, B, A, B, A, B, A, B, A, B   // niveles 140-149
    };
}
