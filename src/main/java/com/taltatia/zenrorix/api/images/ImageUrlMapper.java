package com.taltatia.zenrorix.api.images;

/**
 * The device traits are fixed at construction; subclasses read them through the final getters and
 * decide how map builds the URL.
 */
abstract public class ImageUrlMapper {

    private final boolean isTablet;

    private final ScreenDensity screenDensity;

    public ImageUrlMapper(boolean isTablet, ScreenDensity screenDensity) {
        this.isTablet = isTablet;
        this.screenDensity = screenDensity;
    }

    protected final ScreenDensity getScreenDensity() {
        return screenDensity;
    }

    protected final boolean isTablet() {
        return isTablet;
    }

    /**
     * Method for creating an url including user-specific image policies (e.g. resolution)
     *
     * @param originalUrl    original url
     * @param imagePolicyGroup group with policies which will be applied to the original to get the resulting user-specific url
     */
    abstract public String map(String originalUrl, ImagePolicyGroup imagePolicyGroup);
}
