// Stand-in for the content SDK's draw play page opened from the video card: it shows the SDK's
// draw feed (DPSdk.factory().createDraw) on the card's videos at the clicked index; an index past
// the videos opens on more videos.
package com.bytedance.sdk.dp.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.proguard.draw.ItemListBuilder;
import com.bytedance.sdk.dp.proguard.draw.DrawFeedFragment;

import unnamed.AppContext;

public class DPDrawPlayActivity extends FragmentActivity {
    private static ItemListBuilder pending = ItemListBuilder.create();

    public static void launch(ItemListBuilder data, int index) {
        pending = data;
        Context context = AppContext.get();
        context.startActivity(new Intent(context, DPDrawPlayActivity.class).putExtra("index", index)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawFeedFragment draw = ((DrawFeedFragment) DPSdk.factory().createDraw(DPWidgetDrawParams.obtain())).openAt(pending, getIntent().getIntExtra("index", 0));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, draw.getFragment()).commit();
    }
}
