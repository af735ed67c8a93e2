package com.beltetix.common.utils;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * A number from min to max, both included.
     */
    public static int nextInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
