/*
 * Builds the home-screen widget's views from three per-widget preference values that the
 * configuration screen stores under keys ending in the widget id. onUpdate refreshes every id it
 * is given, and onDeleted drops the stored values. The configuration screen calls
 * updateWidgetViews directly once a stop is picked. A tap on the widget opens the arrival dialog
 * with the stored values as extras.
 */
package com.galvedex.busroincheon.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;

/**
 * Implementation of App Widget functionality.
 */
public class BSRAppWidget extends AppWidgetProvider {
    /**
     * Cached application object; updateWidgetViews fills it in itself because the configuration
     * screen can call it before any onUpdate has run.
     */
    private static CommonAppMgr appManager;

	static void updateWidgetViews(Context context,AppWidgetManager appWidgetManager,int appWidgetId) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bsr_app_widget);

		// getWidgetPref returns "" for a missing key, so a widget without stored values shows
		// empty text rather than failing.
		String stationName = BSRAppWidgetConfigureActivity.getWidgetPref(context,"widget_st_name" + appWidgetId);
        String arsId = BSRAppWidgetConfigureActivity.getWidgetPref(context,"widget_ars_id" + appWidgetId);
        String routeId = BSRAppWidgetConfigureActivity.getWidgetPref(context,"widget_route_id" + appWidgetId);

		remoteViews.setTextViewText(R.id.tv_station_name,stationName);
		if(appManager == null) {
			appManager = (CommonAppMgr) context.getApplicationContext();
		}
		remoteViews.setTextViewText(R.id.tv_ars_id,appManager.formatArsId(arsId));

        Intent intent = new Intent(context,BSRWidgetDialogActivity.class);
        intent.putExtra("busStopId",routeId);
        intent.putExtra("arsId",arsId);
        intent.putExtra("stName",stationName);

        // The request code is the clock masked to 28 bits, so it is never negative and usually
        // differs between updates; distinct request codes keep separate PendingIntents, so one
        // widget's extras don't replace another's.
        remoteViews.setOnClickPendingIntent(R.id.ll_widget,PendingIntent.getActivity(context,
                (int) (System.currentTimeMillis() & 0xfffffff),intent,PendingIntent.FLAG_IMMUTABLE));

		// Instruct the widget manager to update the widget
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}

    @Override
    public void onDeleted(Context context,int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            BSRAppWidgetConfigureActivity.removeWidgetPrefs(context,appWidgetId);
        }
    }

    @Override
	public void onUpdate(Context context,AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		appManager = (CommonAppMgr) context.getApplicationContext();
		for (int appWidgetId : appWidgetIds) {
			updateWidgetViews(context,appWidgetManager,appWidgetId);
		}
	}

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {     
    }
}
