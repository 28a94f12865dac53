/*
 * Publishes one 300-entry int table under six static names and holds no other state or methods.
 * All six names refer to the same array object, so every reader sees identical values.
 */
package com.bridedor.archanoide;

/**
 * Bonus types that a broken brick gives, indexed by a random 0..299: tBonus1 for levels 0-99,
 * tBonus2 100-199, tBonus3 200-399, tBonus4 400-599, tBonus5 600-849, tBonus6 850-999. Types as
 * vueloBonus applies them, 1 multiball to 17 missile, in a plain repeating order. All six ranges
 * share one table (nothing writes into it).
 */
public class Bonus {
    /**
     * Length is 17 × 17 + 11 = 300, so valid indices are 0 to 299 and the value at index i is (i
     * mod 17) + 1. For example, index 299 gives 299 − 289 = 10, plus 1, which is 11; index 17
     * wraps back to 1. Types 1 to 11 occur 18 times each and types 12 to 17 occur 17 times each.
     */
    public static int[] tBonus1 = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
    };

    /**
     * These assignments copy the reference, not the contents. A write through any of the six
     * fields changes what all of them return. Reassigning tBonus1 later would not redirect the
     * other five.
     */
    public static int[] tBonus2 = tBonus1;
    public static int[] tBonus3 = tBonus1;
    public static int[] tBonus4 = tBonus1;
    public static int[] tBonus5 = tBonus1;
    public static int[] tBonus6 = tBonus1;
}
