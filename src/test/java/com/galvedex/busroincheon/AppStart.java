/*
 * Runs the app from start to finish under Robolectric and prints what each screen shows. It starts
 * the local service, builds the intro activity, waits until the intro finishes, and builds the
 * main activity from the intent the intro started. It then finds the ViewPager in the main window
 * and switches to each tab in turn. On each tab it idles so data can load, then prints the window
 * texts outside the pager and the texts of that tab's fragment view. main runs this single test
 * through JUnit and exits with 0 on success and 1 otherwise.
 */
package com.galvedex.busroincheon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;

import com.galvedex.busroincheon.activity.BSRIntroActivity;
import com.galvedex.busroincheon.activity.BSRMainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app from its launcher activity under Robolectric, against the local
 * service, and prints the texts each screen it reaches shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        TestSupport.startService();
        Activity intro = Robolectric.buildActivity(BSRIntroActivity.class).setup().get();
        print("인트로", intro);
        // The main activity is built from the intent the intro starts, so this waits until the
        // intro has finished before reading getNextStartedActivity.
        TestSupport.waitUntil(() -> intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(BSRMainActivity.class, next).setup().get();
        ViewPager pager = findPager(main.getWindow().getDecorView());
        TabPagerAdapter tabs = (TabPagerAdapter) pager.getAdapter();
        for (int tab = 0; tab < tabs.getCount(); tab++) {
            // Passing false skips the smooth scroll, so the page changes at once, before the idle
            // wait.
            pager.setCurrentItem(tab, false);
            sleepAndIdle();
            System.out.println("== 메인 / " + tabs.getPageTitle(tab));
            // The pager subtree is left out here and the tab's own fragment view is printed next.
            // Each tab's texts are therefore listed once and not mixed with other pages the pager
            // keeps.
            printTexts(main.getWindow().getDecorView(), pager);
            printTexts(tabs.getItem(tab).getView(), null);
        }
    }

    private static void sleepAndIdle() {
        // The condition only turns true after 1.5 s of wall-clock time; waitUntil decides how the
        // looper is driven in the meantime.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Searches depth first in child order and returns the first ViewPager found, or null when the
     * tree has none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(activity.getWindow().getDecorView(), null);
    }

    /** Prints the visible texts under view, leaving out the subtree skip. */
    private static void printTexts(View view, View skip) {
        // A hidden view ends the walk for its whole subtree, just like the skipped view.
        if (view == null || view == skip || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), skip);
            }
        }
    }
}
