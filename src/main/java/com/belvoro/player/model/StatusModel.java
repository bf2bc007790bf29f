package com.belvoro.player.model;

/**
 * Payload of the answers that only report success or failure (the envelope's status says which);
 * the data object carries nothing the app reads.
 */
public class StatusModel {
}
