/*
 * Names activity types; SEARCH_ACTIVITY is the only value.
 */
package com.om.fullmovie.models;

public enum InterstitialActivityType {
    SEARCH_ACTIVITY
}
