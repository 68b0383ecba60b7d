package com.om.fullmovie.enums;

/**
 * Which kind of list a see-all screen shows; it picks the query prefix there.
 */
public enum MovieType {
    NewRelease, Anime, TrendingNow, BlockBuster
}
