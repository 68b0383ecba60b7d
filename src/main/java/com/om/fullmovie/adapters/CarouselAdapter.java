/*
 * Shows a row of drawable images as a carousel and opens a web page in a Custom Tab when an image
 * is tapped. The constructor starts binding to a browser's Custom Tabs service. When the service
 * connects, the callback stores a client and a session, and openCustomChromeTab later hands that
 * session to the tab builder. The page that opens depends only on the row: position 0 gets one
 * address and every other position gets the second. Whoever owns the adapter must release the bind
 * through unbindCustomTabsService.
 */
package com.om.fullmovie.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.recyclerview.widget.RecyclerView;

import com.om.fullmovie.R;

import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>
{
    /**
     * Drawable resource ids, one per slide. The list is held by reference, so the item count
     * follows whatever the caller's list holds.
     */
    private List<Integer> imageList;
    private Handler handler;
    private Runnable runnable;
    private Context context;
    /**
     * Set when the service connects and cleared when it disconnects. The session made from it
     * lives separately in customTabsSession.
     */
    private CustomTabsClient customTabsClient;
    /**
     * Null until the service connects, so a tab opened before then is built without a session.
     */
    private CustomTabsSession customTabsSession;

    private int currentPage = 0;
    private boolean isAutoScroll = true;
    private CustomTabsServiceConnection customTabsServiceConnection;
    /**
     * True only when bindCustomTabsService reported success. This stops unbindCustomTabsService
     * from unbinding a connection that was never made.
     */
    private boolean customTabsServiceBound;

    public CarouselAdapter(Context context, List<Integer> imageList)
    {
        this.context = context;
        this.imageList = imageList;

        // Bind to the Custom Tabs service
        customTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                customTabsClient = client;
                customTabsSession = customTabsClient.newSession(new CustomTabsCallback());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                customTabsClient = null;
            }
        };

        // The call returns at once and the connection callback runs later, so the session can
        // still be null just after construction. If the named browser package cannot be bound, the
        // call returns false.
        customTabsServiceBound = CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", customTabsServiceConnection);
    }

    /**
     * Releases the Custom Tabs service bound in the constructor, if the bind succeeded.
     */
    public void unbindCustomTabsService()
    {
        if (customTabsServiceBound)
        {
            context.unbindService(customTabsServiceConnection);
            // Reset so that a second call does nothing instead of calling unbindService again.
            customTabsServiceBound = false;
        }
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carousel_item, parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position)
    {
        int imageRes = imageList.get(position);
        holder.imageView.setImageResource(imageRes);

        // Both branches set a listener on every bind because holders are recycled. Without this, a
        // holder first shown at position 0 would keep opening the first page when reused at
        // position 1.
        if (position == 0)
        {
            holder.imageView.setOnClickListener(view -> openCustomChromeTab("https://7268.play.gamezop.com/"));
        }
        else
        {
            holder.imageView.setOnClickListener(view -> openCustomChromeTab("https://7269.play.quizzop.com/"));
        }
    }

    @Override
    public int getItemCount()
    {
        return imageList.size();
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;

        public CarouselViewHolder(@NonNull View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Builds a tab whose toolbar uses the app's primary colour and launches the URL from the
     * adapter's context. When a session exists, it ties the tab to the bound service.
     */
    private void openCustomChromeTab(String url)
    {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(customTabsSession);
        intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                .build());

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

}
