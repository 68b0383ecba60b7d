package com.om.fullmovie.adapters;

/**
 * The player's list of related videos. Its rows are the search screen's rows (item_search_video:
 * thumbnail, title, description; a tap opens the player for that result), so it inherits
 * everything, setYoutubeList included, from SearchVideoAdapter.
 */
public class RelatedVideoAdapter extends SearchVideoAdapter {
}
