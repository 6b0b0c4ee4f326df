package com.calvaria.utils;

public final class RangeMath {
    public static final RangeMath instance = new RangeMath();

    private RangeMath() {
    }

    // Maps value from [min, max] to [0, 1], clamped at both ends.
    public final float lerpClamped(float value, float min, float max) {
        if (value < min) {
            return 0.0f;
        }
        if (value > max) {
            return 1.0f;
        }
        // min equal to max divides by zero and gives NaN when value equals both.
        return (value - min) / (max - min);
    }

    // Maps value from [min, max] to [1, 0], clamped at both ends.
    public final float lerpClampedInverse(float value, float min, float max) {
        if (value < min) {
            return 1.0f;
        }
        if (value > max) {
            return 0.0f;
        }
        // Example: value 2 in [0, 10] gives (2 - 10) / (0 - 10) = 0.8.
        return (value - max) / (min - max);
    }
}
