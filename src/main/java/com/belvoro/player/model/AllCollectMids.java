package com.belvoro.player.model;

/**
 * Answer of the request for the ids of all movies the user collected; the app reads nothing from it.
 */
public class AllCollectMids {
}
