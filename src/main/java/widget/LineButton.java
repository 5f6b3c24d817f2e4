/*
 * Shows a clickable text label with white centred text and horizontal padding of 8 dp converted to
 * pixels, so at density 2.0 it gets 16 px. setButtonColor applies the colour for the given subway
 * id.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.galvedex.busroincheon.util.SubwayUtil;

/**
 * A small button in the colour of one subway line.
 */
public class LineButton extends AppCompatTextView {

    public LineButton(Context context) {
        super(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setClickable(true);
    }

    public void setButtonColor(String subwayId) {
        new SubwayUtil(getContext()).applyLineColor(subwayId, this);
    }
}
