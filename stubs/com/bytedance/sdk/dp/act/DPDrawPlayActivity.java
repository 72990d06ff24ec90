// Stand-in for the content SDK's draw play page opened from the video card: shows the title of
// the video it opens on and tells the SDK's bus (DrawItemEvent) that the draw page shows it; an
// index past the videos opens on more videos.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.dp.proguard.draw.ItemListBuilder;

import unnamed.AppContext;
import unnamed.DrawItem;
import unnamed.DrawItemEvent;

public class DPDrawPlayActivity extends Activity {
    private static List<DrawItem> pending = new ArrayList<>();

    public static void launch(ItemListBuilder data, int index) {
        pending = data.hasItems() ? data.items : new ArrayList<>();
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPDrawPlayActivity.class).putExtra("index", index)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = getIntent().getIntExtra("index", 0);
        TextView title = new TextView(this);
        setContentView(title);
        if (index >= 0 && index < pending.size()) {
            title.setText(pending.get(index).getTitle());
            new DrawItemEvent(pending.get(index)).send();
        } else {
            title.setText("more videos");
        }
    }
}
