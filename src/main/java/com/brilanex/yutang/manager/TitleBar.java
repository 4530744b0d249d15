/*
 * A process-wide helper that sets the title text and shows a back button on whichever activity was
 * last passed to setActivity. Views are found by the resource names "title" and "back" on every
 * call, so setActivity must be called first.
 */
package com.brilanex.yutang.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

public class TitleBar {

  private static TitleBar instance;
  private Activity activity;
  private TextView titleView;
  private View backButton;

  public static TitleBar getInstance() {
    if (instance == null) {
      instance = new TitleBar();
    }
    return instance;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public void setTitle(String title) {
    titleView = (TextView) activity.findViewById(getResourceId(activity, "title"));
    titleView.setText(title);
  }

  public void showBackButton() {
    backButton = activity.findViewById(getResourceId(activity, "back"));
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });
  }

  public int getResourceId(Context context, String name) {
    // Returns 0 when the context is null or no id with that name exists.
    int id = 0;
    if (context != null) {
      Resources resource = context.getResources();
      id = resource.getIdentifier(name, "id", context.getPackageName());
    }
    return id;
  }

}
