package com.om.fullmovie.enums;

/**
 * Genre of a movie list. ViewAllFullMovieActivity passes it as its name() and reads it back with
 * valueOf.
 */
public enum MovieCategory {
    Romantic, Action, Comedy, Drama, Horror, Science, Old
}
