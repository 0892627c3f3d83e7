package com.briterel.ncheche.constant;

/**
 * App-wide flags that one screen raises and another consumes (reads and clears) when it shows.
 */
public class AppConfig {

    /**
     * Raised at login; the home page reloads its data once when it next shows.
     */
    private static boolean isRe = false;
    /**
     * Raised when an order is placed from the cart; the cart page reloads once when it next shows.
     */
    private static boolean isCartChosed = false;

    public static boolean getIsRe() {
        return isRe;
    }

    public static void setIsRe(boolean isRe) {
        AppConfig.isRe = isRe;
    }

    public static boolean getIsCartChosed() {
        return isCartChosed;
    }

    public static void setIsCartChosed(boolean isCartChosed) {
        AppConfig.isCartChosed = isCartChosed;
    }
}
