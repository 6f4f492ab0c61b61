/*
 * Drives the launcher activity through its agreement dialog and the two screens that follow, using
 * BackendTest's open, waitUntil and next to run the main looper until each step is reached. Each
 * step goes through show, which prints the visible non-empty texts of a view tree depth first and
 * renders the same tree into an ARGB bitmap saved as a PNG.
 */
package com.talnobex.cn;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnobex.cn.businessmodel.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the app as its host would, from a first start: the launcher screen and its agreement
 * dialog, the splash poster with its countdown, then the login screen. Prints each screen's texts
 * and draws it to target/screens/<n>-<screen>.png. Not a test: `mvn -Pstart test` runs it alone.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTest {

    /**
     * Pre-incremented when a file is named, so the PNGs are numbered from 1 in the order drawn.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // The agreement dialog appears only after the activity has started, so the looper runs
        // until one exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.agree_tv).performClick();
        Activity splash = next(welcome);
        // The poster is set later; drawing before the image view has a drawable would capture the
        // screen without it.
        waitUntil(() -> ((ImageView) splash.findViewById(R.id.image)).getDrawable() != null);
        show(splash);
        show(next(splash));
    }

    private void show(Activity activity) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shown) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   drawn to " + file);
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
