/*
 * Creates a WebView in code as the whole content, turns on the JavaScript and DOM storage the
 * embedded player needs, and loads an inline page whose iframe fills the window.
 */
package com.om.fullmovie.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the "videoId" extra full screen with the iframe player VideoPlayerActivity uses, sized to
 * the whole WebView. The manifest keeps it in landscape.
 */
public class FullscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView webView = new WebView(this);
        setContentView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the ?autoplay=1 player start without the user first tapping the page.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Uri.encode percent-escapes the id, so characters such as ? or & stay inside the embed
        // path instead of starting the query.
        String html = "<html style=\"height: 100%;\"><body style=\"background-color: black; margin: 0; padding: 0; height: 100%;\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"100%\" height=\"100%\" src=\"http://www.youtube.com/embed/" +
                Uri.encode(getIntent().getStringExtra("videoId")) + "?autoplay=1\" frameborder=\"0\" allow=\"autoplay; encrypted-media\" allowfullscreen></iframe></body></html>";
        // The page is passed as data with no base URL; only the iframe fetches anything remote.
        webView.loadData(html, "text/html", "utf-8");
    }
}
