/*
 * Declares a static no-argument jump2Other whose empty body has no effect.
 */
package com.calvora.mpaas.util;

public class WebViewJumpHelper {
    public static void jump2Other() {
    }
}
