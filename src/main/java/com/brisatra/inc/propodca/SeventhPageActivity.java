package com.brisatra.inc.propodca;

import android.app.Activity;
import android.os.Bundle;

/**
 * Seventh and last page, opened by SixthPageActivity. It only shows its layout.
 */
public class SeventhPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is the page's only content view, and PagesTest checks that it is the single
        // child.
        setContentView(R.layout.hgfjhlik7);
    }
}
