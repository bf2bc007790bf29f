/*
 * Typed by the wrapped class, so each stack keeps its own device type.
 */
package com.belvoro.link.entity;

/**
 * A rendering device found on the network, wrapping the UPnP stack's own device object.
 */
public interface IDevice<T> {

    T getDevice();
}
