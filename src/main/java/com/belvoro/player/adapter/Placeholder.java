/*
 * Empty class with no fields or methods.
 */
package com.belvoro.player.adapter;

public class Placeholder {
}
