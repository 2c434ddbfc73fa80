package com.brironor.livesporttv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: Robolectric hosts the app. The backend stand-in serves stubs/data; the launcher,
 * MSutu1, and then each activity that gets started are run, and each one's class name and
 * visible texts are printed. Run with: mvn test -Dtest=Start
 */
public class Start extends ScreenTestBase {
    @Override
    File data() {
        return new File("stubs/data");
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(MSutu1.class);
        while (activity != null) {
            StringBuilder texts = new StringBuilder(activity.getClass().getName() + ":");
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println(texts);
            Activity current = activity;
            until(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            activity = null;
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } else if (next != null) {
                System.out.println("started " + next);
            }
        }
    }

    static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
