// Stand-in for the content SDK's author page: shows the author's name.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPDrawListener;

import unnamed.AppContext;
import unnamed.DrawItem;

public class DPAuthorActivity extends Activity {
    public static void launch(DrawItem item, long authorId, String adCodeId, IDPDrawListener listener) {
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPAuthorActivity.class)
                .putExtra("author_id", authorId)
                .putExtra("author_name", item.getAuthor().getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText("@" + getIntent().getStringExtra("author_name"));
        setContentView(name);
    }
}
