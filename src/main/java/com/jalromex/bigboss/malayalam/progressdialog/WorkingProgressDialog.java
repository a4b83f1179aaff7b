/*
 * A Dialog whose only content is an indeterminate ProgressBar, with the title bar removed.
 */
package com.jalromex.bigboss.malayalam.progressdialog;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A plain dialog with a spinner, shown while a Firebase read is pending.
 */
public class WorkingProgressDialog extends Dialog {

    public WorkingProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
    }
}
