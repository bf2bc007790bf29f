/*
 * Class with no members; it holds no state and defines no behavior.
 */
package com.belvoro.player.activity;

class EmptyHolder {
}
