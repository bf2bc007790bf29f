/*
 * Wraps one Android Dialog with a title-less window and an inflated spinner-and-message layout.
 * The Dialog and its message TextView are package-visible, so code in the same package can fill
 * and show them. Every show goes through a Handler bound to the main looper. dismiss clears that
 * Handler's whole queue before closing, so a show that was posted but has not yet run never
 * appears after a dismiss.
 */
package com.belvoro.player.http;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvoro.player.R;

/**
 * The "loading" dialog of the pages' LoadingView: a spinner with a message. show may be called from
 * any thread; the dialog is shown on the main thread (DialogShowTask), and a dismiss before that
 * cancels the pending show.
 */
public class LoadingDialog {

    /**
     * Created once in the constructor and reused for every show and dismiss of this instance.
     */
    final Dialog dialog;

    final TextView messageView;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread calls show;
     * dismiss depends on this being the only queue for pending shows.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(context).inflate(R.layout.http_loading_dialog, null);
        messageView = (TextView) content.findViewById(R.id.http_loading_message);
        dialog.setContentView(content);
    }

    /**
     * Shows the dialog with message (an empty one keeps the text shown before).
     */
    public void show(String message, boolean cancelable) {
        // Each call posts its own task, so several quick calls queue several shows that run in
        // order on the main thread.
        handler.post(new DialogShowTask(this, message, cancelable));
    }

    /**
     * Window settings applied right before each show.
     */
    void prepare() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Dims the screen behind the dialog lightly (20 %); the transparent background lets
            // the layout's own shape show.
            window.setDimAmount(0.2f);
        }
    }

    public void dismiss() {
        // A null token removes every pending callback and message of this handler, which cancels
        // any show that has not yet run.
        handler.removeCallbacksAndMessages(null);
        // A dialog that is not on screen has nothing to close.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // The host window may already be gone.
                e.printStackTrace();
            }
        }
    }
}
