/*
 * Serves as pure data: cuadro alternates two shared 15 × 10 grids over 50 slots, A at even and B
 * at odd indices, read as cuadro[i][row][col]. A's fortress uses 5, 10, 12 and 13 in rows 1 to 7
 * and holds three distinct negatives, −1, −3 and −2, in row 12. B holds −3 twice in row 12 and
 * positive 22s in the last row.
 */
package com.bridedor.archanoide;

/**
 * Holds the brick layouts for levels 850 to 899 as one static table and nothing else. Every
 * layout in the file has the same shape: 15 rows, each 10 entries wide. Each distinct layout is
 * written once as a constant and listed in cuadro as often as needed (nothing writes into it).
 */
public class Fases9B {

    // fortress, 3 guardians
    private static final int[][] A = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {12, 0, 12, 12, 0, 0, 12, 12, 0, 12},
            {12, 13, 13, 13, 13, 13, 13, 13, 13, 12},
            {12, 13, 10, 10, 10, 10, 10, 10, 13, 12},
            {12, 13, 10, 5, 5, 5, 5, 10, 13, 12},
            {12, 13, 10, 10, 10, 10, 10, 10, 13, 12},
            {12, 13, 13, 13, 13, 13, 13, 13, 13, 12},
            {12, 12, 12, 0, 0, 0, 0, 12, 12, 12},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, -1, 0, 0, -3, 0, 0, -2, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}
    };

    // cross, 2 guardians, 22 sliders
    private static final int[][] B = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 10, 10, 0, 0, 0, 0},
            {0, 0, 0, 0, 10, 10, 0, 0, 0, 0},
            {0, 0, 8, 8, 13, 13, 8, 8, 0, 0},
            {10, 10, 8, 13, 3, 3, 13, 8, 10, 10},
            {0, 0, 8, 8, 13, 13, 8, 8, 0, 0},
            {0, 0, 0, 0, 10, 10, 0, 0, 0, 0},
            {0, 0, 0, 0, 10, 10, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, -3, 0, 0, 0, 0, -3, 0, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {22, 0, 0, 0, 0, 22, 0, 0, 0, 0}
    };

    /**
     * Entries are references, so an in-place edit to A or B is visible at all 25 slots of that
     * parity. Example: 8 is even, so cuadro[8][12][4] reads A's row {0, −1, 0, 0, −3, 0, 0, −2, 0,
     * 0} at column 4, giving −3. cuadro[9][12][4] reads B and gives 0, since B's −3s are at
     * columns 2 and 7.
     */
    public static int cuadro[][][] = {
            A, B, A, B, A, B, A, B, A, B,  // niveles 850-859
            A, B, A, B, A, B, A, B, A, B,  // niveles 860-869
            A, B, A, B, A, B, A, B, A, B,  // niveles 870-879
            A, B, A, B, A, B, A, B, A, B,  // niveles 880-889
            A, B, A, B, A, B, A, B, A, B   // niveles 890-899
    };
}
