// Stand-in for the android-slidr library's com.github.florent37.androidslidr.Slidr: a slider that
// keeps its range, value, steps, end labels and text formatter, and moves its value when dragged;
// it draws nothing.
package com.github.florent37.androidslidr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the value behaves in this stub. It is clamped to 0..max, and setMax clamps it again. A
 * touch at x sets the value to x*max/width, so x=150 on a 300-wide view with max 1000 gives 500.
 * Steps, labels and the formatter are only stored.
 */
public class Slidr extends View {

    public interface TextFormatter {
        String format(float value);
    }

    public static class Step {
        private final String name;
        private final float value;
        private final int colorBefore;
        private final int colorAfter;

        public Step(String name, float value, int colorBefore, int colorAfter) {
            this.name = name;
            this.value = value;
            this.colorBefore = colorBefore;
            this.colorAfter = colorAfter;
        }
    }

    private final List<Step> steps = new ArrayList<>();
    private float max = 1000;
    private float currentValue;
    private String textMin = "";
    private String textMax = "";
    private TextFormatter textFormatter;

    public Slidr(Context context) {
        super(context);
    }

    public Slidr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        setCurrentValue(currentValue);
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float value) {
        currentValue = Math.max(0, Math.min(max, value));
    }

    public void addStep(Step step) {
        steps.add(step);
    }

    public void setTextMin(String textMin) {
        this.textMin = textMin;
    }

    public void setTextMax(String textMax) {
        this.textMax = textMax;
    }

    public TextFormatter getTextFormatter() {
        return textFormatter;
    }

    public void setTextFormatter(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            setCurrentValue(event.getX() * max / getWidth());
        }
        return true;
    }
}
