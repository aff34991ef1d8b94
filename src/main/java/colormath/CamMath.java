package colormath;

/** Colour-appearance constants (CAM16): the D65 white point, the XYZ to CAM16 RGB matrix, mid-grey luminance. */
public final class CamMath {
    /** D65 white point in XYZ (Y = 100). */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 cone responses. */
    public static final float[][] XYZ_TO_RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f},
    };

    private CamMath() {
    }

    /** Relative luminance Y (0..100) of L* = 50, the usual adapting background. */
    public static float getLuminance() {
        return yFromLstar(50.0f);
    }

    /** Y (0..100) of a CIE L* value. */
    public static float yFromLstar(float lstar) {
        float fy = (lstar + 16.0f) / 116.0f;
        float kappa = 24389.0f / 27.0f;
        float epsilon = 216.0f / 24389.0f;
        float cube = fy * fy * fy;
        return 100.0f * (cube > epsilon ? cube : lstar / kappa);
    }
}
