package com.om.fullmovie.adapters;

/**
 * The home screen's science-fiction row: the same large movie cards as ActionMovieAdapter.
 */
public class ScienceFictionMovieAdapter extends ActionMovieAdapter {
}
