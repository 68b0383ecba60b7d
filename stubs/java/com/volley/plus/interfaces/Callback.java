/*
 * A small stand-in for com.volley.plus's Callback, written for this project; it is not the real
 * library, which no package registry serves.
 */
package com.volley.plus.interfaces;

/**
 * Receives a request's outcome as text: the response body, or the error's text on failure.
 */
public interface Callback {
    void onResponce(String resp);
}
