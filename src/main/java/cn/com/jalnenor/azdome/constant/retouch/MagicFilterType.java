package cn.com.jalnenor.azdome.constant.retouch;

/**
 * The colour filters the photo editor offers.
 */
public enum MagicFilterType {
    NONE,
    FAIRYTALE,
    SUNRISE,
    SUNSET,
    WARM,
    ANTIQUE,
    ROMANCE,
    SAKURA,
    SWEETS,
    HEALTHY
}
