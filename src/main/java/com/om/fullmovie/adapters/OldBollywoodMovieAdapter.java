package com.om.fullmovie.adapters;

/**
 * The home screen's old Bollywood row: the same large movie cards as ActionMovieAdapter.
 */
public class OldBollywoodMovieAdapter extends ActionMovieAdapter {
}
