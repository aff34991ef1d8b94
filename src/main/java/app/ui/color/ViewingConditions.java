/*
 * Computes, once at class load, a fixed set of color-appearance viewing parameters from CamMath's
 * white point, XYZ-to-RGB matrix and luminance, and exposes them as DEFAULT_CONDITIONS. The
 * constructor only stores values, so any other instance needs already derived figures from its
 * caller.
 */
package app.ui.color;

import colormath.CamMath;

/**
 * CAM16 viewing-condition values precomputed for the default sRGB environment.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT_CONDITIONS;

    public final float backgroundRatio;

    public final float whiteAppearance;
    public final float brightnessInduction;

    public final float chromaInduction;
    public final float surroundFactor;

    public final float discountFactor;
    public final float[] rgbScaling;
    public final float adaptationLuminance;
    public final float fourthRootLuminance;
    public final float responseExponent;

    static {
        // Standard viewing conditions (sRGB)
        final float whitePoint[] = CamMath.WHITE_POINT;
        final float adaptingLuminance = (float) (CamMath.getLuminance() * 63.66197723675813 / 100.0);

        final float[][] matrix = CamMath.XYZ_TO_RGB;
        // rW, gW and bW are the white point converted to RGB, one matrix row per channel.
        final float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        final float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        final float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];

        // Both operands are constants, so surroundFactor is always 0.69.
        final float surroundFactor = 1.0f >= 0.9 ? 0.69f : 0.655f;
        final float discountFactor = 1.0f;

        // Degree of adaptation, clamped to 0..1 just below; e.g. with adaptingLuminance 0 it is 1
        // - 0.2778 * e^(-42/92), about 0.824.
        float discountingCoefficient = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * discountFactor;

        final double exponentDouble = (double) discountingCoefficient;
        if (exponentDouble > 1.0) {
            discountingCoefficient = 1.0f;
        } else if (exponentDouble < 0.0) {
            discountingCoefficient = 0.0f;
        }
        // Each channel is scaled by 100 / white * D + 1 - D, so D = 1 brings that channel's white
        // to 100 and D = 0 leaves the scale at 1.
        final float[] rgbScaling = {
                100.0f / rW * discountingCoefficient + 1.0f - discountingCoefficient,
                100.0f / gW * discountingCoefficient + 1.0f - discountingCoefficient,
                100.0f / bW * discountingCoefficient + 1.0f - discountingCoefficient
        };

        // k is 1 / (5 * La + 1) to the fourth power; e.g. La 10 gives k about 1.5e-7, so
        // adaptationLuminance is about 0.1 * cbrt(50), roughly 0.368.
        float k1 = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k = k1 * k1 * k1 * k1;

        float k2 = 1.0f - k;
        final float adaptationLuminance =
                (0.1f * k2 * k2 * (float) Math.cbrt(adaptingLuminance * 5.0)) + (k * adaptingLuminance);

        // Background luminance relative to the white's Y; e.g. 0.2 gives responseExponent 1.48 +
        // 0.447, about 1.927, and brightnessInduction 0.725 / 0.2^0.2, about 1.000.
        final float backgroundRatio = CamMath.getLuminance() / whitePoint[1];
        final double p = (double) backgroundRatio;
        final float responseExponent = (float) Math.sqrt(p) + 1.48f;

        final float brightnessInduction = 0.725f / (float) Math.pow(p, 0.2);
        // Chroma induction is set equal to brightness induction.
        final float chromaInduction = brightnessInduction;

        // Adapted white responses are raised to 0.42 and then compressed by 400 * x / (x + 27.13),
        // so an x of 27.13 maps to 200.
        final float[] rAl = {
                (float) Math.pow(rgbScaling[0] * adaptationLuminance * rW / 100.0, 0.42),
                (float) Math.pow(rgbScaling[1] * adaptationLuminance * gW / 100.0, 0.42),
                (float) Math.pow(rgbScaling[2] * adaptationLuminance * bW / 100.0, 0.42)};

        final float rW_A = rAl[0] * 400.0f / (rAl[0] + 27.13f);
        final float gW_A = rAl[1] * 400.0f / (rAl[1] + 27.13f);
        final float bW_A = rAl[2] * 400.0f / (rAl[2] + 27.13f);

        // whiteAppearance weights the compressed white channels 2 : 1 : 0.05 and scales the sum by
        // brightnessInduction.
        final float whiteAppearance = (bW_A * 0.05f + (rW_A * 2.0f + gW_A)) * brightnessInduction;

        // fourthRootLuminance is adaptationLuminance to the 0.25 power, worked out here once.
        DEFAULT_CONDITIONS = new ViewingConditions(
                backgroundRatio,
                whiteAppearance,
                brightnessInduction,
                chromaInduction,
                surroundFactor,
                discountFactor,
                rgbScaling,
                adaptationLuminance,
                (float) Math.pow(adaptationLuminance, 0.25),
                responseExponent
        );
    }

    /**
     * Stores the values as given, without checks; rgbScaling keeps the caller's array reference,
     * so later writes to that array change this instance.
     */
    public ViewingConditions(
            float backgroundRatio,
            float whiteAppearance,
            float brightnessInduction,
            float chromaInduction,
            float surroundFactor,
            float discountFactor,
            float[] rgbScaling,
            float adaptationLuminance,
            float fourthRootLuminance,
            float responseExponent) {
        this.backgroundRatio = backgroundRatio;
        this.whiteAppearance = whiteAppearance;
        this.brightnessInduction = brightnessInduction;
        this.chromaInduction = chromaInduction;
        this.surroundFactor = surroundFactor;
        this.discountFactor = discountFactor;
        this.rgbScaling = rgbScaling;
        this.adaptationLuminance = adaptationLuminance;
        this.fourthRootLuminance = fourthRootLuminance;
        this.responseExponent = responseExponent;
    }
}
