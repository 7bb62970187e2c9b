package com.dranono.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dranono.games.stubs.ApiStandIn;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * "Start the app": starts the API stand-in, launches the manifest's launcher activity under Robolectric, follows the
 * app to the screens it opens, and prints each screen's class and visible texts; saves a PNG of the last one.
 * mvn test -Dtest=LaunchApp [-Drobolectric.graphicsMode=NATIVE  (real pixels; x86_64 only)]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {
    @Test public void launch() throws Exception {
        ApiStandIn server = new ApiStandIn();
        server.start();
        System.out.println("API stand-in: " + server.getBaseUrl());
        // An explicit MAIN/LAUNCHER intent limited to the app's own package, so the query below
        // only finds the app's own entry activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first match is used; if the manifest declares no launcher activity, get(0)
        // throws IndexOutOfBoundsException.
        String cls = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + cls);
        Class<? extends Activity> c;
        try {
            c = Class.forName(cls).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("STOPPED: " + cls + " is not in the build yet (pom.xml compiler excludes)");
            return;
        }
        // The same launcher intent is passed in, so the activity sees the extras and action a real
        // launch would give it; setup() runs it through create, start, resume and visible.
        Activity a = Robolectric.buildActivity(c, main).setup().get();
        show(a);
        // At most three hops, each waiting up to 15 seconds. A screen that starts nothing within
        // that time ends the walk early.
        for (int hop = 0; hop < 3; hop++) {
            Intent next = waitForNextActivity(a, 15000);
            if (next == null) break;
            System.out.println("opens: " + next.getComponent().getClassName());
            a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(a);
        }
        // The screenshot is of whichever activity was built last: the launcher if nothing opened,
        // otherwise the final hop.
        screenshot(a);
        server.stop();
    }

    /** Runs the main looper while the app's background work goes on, until it starts another activity. */
    static Intent waitForNextActivity(Activity from, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the callbacks those background threads have posted,
            // which is where the app usually calls startActivity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            // An activity can also be started through the application context, which Robolectric
            // records on a separate shadow, so both are checked.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component (implicit ones, for example) are passed over, because
            // the caller needs a class name to build the next activity.
            if (next != null && next.getComponent() != null) return next;
            // Sleeping between polls hands the CPU to the background threads instead of spinning.
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(Activity a) {
        System.out.println("screen: " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "  ");
    }

    private static void dump(View v, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so texts
        // inside hidden containers are not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextView subclasses, so their labels and input are printed
        // too; empty texts are left out. The indent is passed down unchanged, so the output is a
        // flat list rather than a tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + ": \"" + ((TextView) v).getText() + "\"");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }

    private static void screenshot(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        // The size comes from the configured qualifiers: 411dp by 891dp at xxhdpi (3x) gives 1233
        // by 2673 pixels.
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out the decor view at exactly the display size ensures it has real
        // bounds before drawing. Otherwise a root that was never laid out could draw as zero by
        // zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The output path can be overridden with -Dscreenshot=...; the default lands in Maven's
        // target directory.
        String out = System.getProperty("screenshot", "target/screenshot.png");
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        try (FileOutputStream f = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, f); }
        System.out.println("screenshot: " + out);
    }
}
