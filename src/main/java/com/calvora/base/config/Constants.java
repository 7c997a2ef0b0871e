/*
 * Declares Constants as an empty class with no values or methods.
 */
package com.calvora.base.config;

public class Constants {
}
