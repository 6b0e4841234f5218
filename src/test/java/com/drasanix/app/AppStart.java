package com.drasanix.app;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (see README): the backend stand-in on this machine, then the launcher
 * activity under Robolectric as a phone would start it. Prints the first screen's texts and saves
 * a picture of it to target/start.png. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHost.backend().getUrl());
        // native graphics must meet its JNI helpers on the main thread before the image library
        // decodes the downloaded pictures on its own threads
        BitmapFactory.decodeFile("src/main/res/mipmap-mdpi/ic_launcher.png");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idleFor(3000);
        final View content = activity.findViewById(R.id.lly_top_content);
        AppHost.waitUntil(() -> content.isShown() && activity.mHomeFragment.getView() != null
                && AppHost.visibleTexts(activity.mHomeFragment.getView()).size() > 3);
        // the banner's picture, downloaded from the stand-in
        final View banner = activity.findViewById(R.id.convenientBanner);
        AppHost.waitUntil(() -> AppHost.find(banner, ImageView.class).getDrawable() instanceof BitmapDrawable);
        AppHost.idleFor(500);
        System.out.println("---- first screen ----");
        for (String text : AppHost.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        File png = new File("target/start.png");
        if (AppHost.screenshot(activity, png)) {
            System.out.println("picture of the window: " + png.getAbsolutePath());
        }
    }
}
