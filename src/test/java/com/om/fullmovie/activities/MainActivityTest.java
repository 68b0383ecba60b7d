package com.om.fullmovie.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.AppTest;
import com.om.fullmovie.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsHomeRowsFromTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View main = activity.findViewById(R.id.main_layout);
        idleUntil(() -> main.getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_action)).getAdapter().getItemCount());
    }
}
