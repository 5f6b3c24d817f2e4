// Stand-in for SpinKit's com.github.ybq.android.spinkit.SpinKitView: a loading indicator, here a
// plain view that is only shown or hidden.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
