/*
 * A small stand-in for tr.xip.errorview.ErrorView, written for this project; it is not the real
 * library. That library is not served by any package registry reachable here, so this keeps only
 * what the app uses: a message, a "Retry" button and setRetryListener.
 */
package tr.xip.errorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred message above a "Retry" button. Clicking the button calls the retry listener, if one
 * is set.
 */
public class ErrorView extends LinearLayout {

    private RetryListener retryListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TextView message = new TextView(context);
        message.setText("Something went wrong");
        addView(message);

        Button retry = new Button(context);
        retry.setText("Retry");
        retry.setOnClickListener(view -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
        addView(retry);
    }

    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    public interface RetryListener {
        void onRetry();
    }
}
