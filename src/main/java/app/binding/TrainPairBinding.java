/*
 * Abstract data binding base for a row showing a pair of trains with a station name: three icons,
 * left and right layouts, two time texts, plus two nested item bindings typed as
 * BaseTrainLeftItemBinding and BaseTrainRightItemBinding. The constructor forwards the component,
 * root and local field count to ViewDataBinding and stores every other argument once in a public
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainPairBinding extends ViewDataBinding {
    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView iconCenter;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    /**
     * The nested bindings are held by their abstract base types, so TrainLeftItemBinding and
     * TrainRightItemBinding instances both fit here.
     */
    public final BaseTrainLeftItemBinding leftTrainItem;

    public final BaseTrainRightItemBinding rightTrainItem;

    public final TextView leftTimeText;

    public final TextView rightTimeText;

    public final TextView stationNameText;

    protected TrainPairBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ImageView iconLeft, ImageView iconRight, ImageView iconCenter,
       LinearLayout leftLayout, LinearLayout rightLayout, BaseTrainLeftItemBinding leftTrainItem,
       BaseTrainRightItemBinding rightTrainItem, TextView leftTimeText, TextView rightTimeText,
       TextView stationNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftTrainItem = leftTrainItem;
        this.rightTrainItem = rightTrainItem;
        this.leftTimeText = leftTimeText;
        this.rightTimeText = rightTimeText;
        this.stationNameText = stationNameText;
    }

}
