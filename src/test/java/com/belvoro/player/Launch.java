/*
 * Robolectric test with native graphics that drives a whole app start. The class setup sets the
 * real-binder property and starts ApiServer before the Application exists. The test then reports
 * whether the database singleton is set and creates every content provider in the manifest. It
 * walks from the launcher activity, or launch.component, through up to eight started activities,
 * waiting on the main looper for each to start another screen or finish. The last activity's
 * visible texts are printed and its decor view is drawn into a PNG.
 */
package com.belvoro.player;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start under the host: Robolectric creates the Application from the manifest; this builds the
 * launcher activity (or -Dlaunch.component), follows the activities it starts, prints the visible
 * texts of the last screen and writes target/launch.png. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * The server stand-in runs before Robolectric creates the Application, so every URL the app
     * reads already points at it.
     */
    @BeforeClass
    public static void startServer() {
        // Bound services (the cast service) get their real binder, as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
        ApiServer.start();
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // App.onCreate opens the database only in the main process.
        java.lang.reflect.Field database = com.belvoro.player.daogen.DatabaseManager.class.getDeclaredField("instance");
        database.setAccessible(true);
        System.out.println("App.onCreate ran in the main process, database opened: " + (database.get(null) != null));
        // The host creates the manifest's content providers, as Android does when the app starts.
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers;
        // providers is null when the manifest declares none, and the loop condition covers that
        // case.
        for (int i = 0; providers != null && i < providers.length; i++) {
            // Each provider class is loaded by name and created with its ProviderInfo, so its
            // onCreate runs as it would at app start.
            Robolectric.buildContentProvider(Class.forName(providers[i].name)
                    .asSubclass(android.content.ContentProvider.class)).create(providers[i]);
        }
        // An empty value means no override, so the package manager's launcher intent is used.
        String component = System.getProperty("launch.component", "");
        Intent intent;
        if (component.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                fail("The manifest names no launcher activity");
            }
            component = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(app, component);
        }
        Activity activity = null;
        // At most eight screens are followed. The loop ends early when a screen starts no app
        // activity.
        for (int step = 0; step < 8 && intent != null; step++) {
            Class<? extends Activity> type;
            try {
                // A class missing from the classpath fails the test with its name instead of
                // throwing.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                fail(intent.getComponent().getClassName() + " is not in the build yet");
                return;
            }
            System.out.println("Screen: " + type.getName());
            // setup runs create, start, postCreate, resume and visible in turn.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Up to 20 rounds, each advancing the looper 500 ms and sleeping 50 ms of real time,
            // so about 10 s of looper time for the screen to start another or finish. It stops as
            // soon as an app screen is started or the activity is finishing.
            for (int i = 0; i < 20 && nextScreen(app) == null && !activity.isFinishing(); i++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            // nextScreen has already dropped intents without a component, so the intent taken here
            // is the app screen it found. When there is none, the walk ends on this activity.
            intent = nextScreen(app) == null ? null : shadowOf(app).getNextStartedActivity();
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Visible texts:" + texts);
        View root = activity.getWindow().getDecorView();
        // Each dimension is clamped to at least 1 because createBitmap rejects a zero width or
        // height, as with a decor view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under target in the working directory.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * The next app screen started, passing over system screens (intents without a component, such
     * as the permission prompt).
     */
    private static Intent nextScreen(android.app.Application app) {
        Intent next = shadowOf(app).peekNextStartedActivity();
        // Intents without a component are taken off the queue so they do not hide later ones. An
        // app intent is only peeked and stays queued for the caller.
        while (next != null && next.getComponent() == null) {
            shadowOf(app).getNextStartedActivity();
            next = shadowOf(app).peekNextStartedActivity();
        }
        return next;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE skips its whole subtree, so only texts on visible branches
        // are listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; subclasses of TextView such as Button and EditText count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
