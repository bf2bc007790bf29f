/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvoro.player.widget;

public class PlaceholderWidget2 {
}
