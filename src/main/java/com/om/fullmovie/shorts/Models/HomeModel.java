package com.om.fullmovie.shorts.Models;

/**
 * One short video of the shorts feed, as built by Functions.parseVideoData.
 */
public class HomeModel {
    public String username;
    public String description;
    public String thumbnail;
    public String videoUrl;
}
