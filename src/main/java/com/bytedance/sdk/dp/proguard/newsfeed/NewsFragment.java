/*
 * Shows a news list in a RecyclerView, fed by NewsPresenter through onNewsLoaded, with
 * AdPlaceholder rows filled from the ad registry. onViewCreated sets the order: the presenter is
 * initialised, the ad listener registered and an ad prepared, the view attached, and only then the
 * first refresh sent. onDestroyView detaches the view and releases the ad listener. items is the
 * list the adapter reads, and ads ties each placeholder to the ad it got.
 */
package com.bytedance.sdk.dp.proguard.newsfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdData;
import unnamed.AdListenerRegistry;
import unnamed.AdLog;
import unnamed.AdPlaceholder;
import unnamed.DrawItem;

/**
 * The news feed widget: news items with ads between them. The first page loads when the view is
 * made, the next one when the list is scrolled to its end, and the bar above the list refreshes.
 */
public class NewsFragment extends Fragment implements NewsContract.View, NewsRequestListener {

    /**
     * Refresh, scroll-to-end and the first load all ask for this one category with feed type 1.
     */
    static final String CATEGORY = "news_hot";

    private DPWidgetNewsParams params;
    final NewsPresenter presenter = new NewsPresenter();
    final List<Object> items = new ArrayList<>();
    // The ad each placeholder shows, so a rebound row keeps its ad.
    private final Map<Object, AdData> ads = new HashMap<>();
    private final NewsAdapter adapter = new NewsAdapter();
    private TextView refreshBar;

    /**
     * params may be null; the ad listener is then registered as null.
     */
    public static NewsFragment newInstance(DPWidgetNewsParams params) {
        NewsFragment fragment = new NewsFragment();
        fragment.params = params;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ttdp_frag_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter.init(params, "news_feed", this, false);
        // Express native ads, loaded ahead so the first one is there when the news arrives.
        AdListenerRegistry.getInstance().register(2, presenter.adRequest, params == null ? null : params.mAdListener);
        // Index 0 asks for the first ad ahead of the news response.
        AdListenerRegistry.getInstance().prepareAd(presenter.adRequest, 0);
        presenter.attachView(this);

        refreshBar = view.findViewById(R.id.ttdp_news_refresh);
        refreshBar.setOnClickListener(v -> presenter.refresh(CATEGORY, 1));
        RecyclerView list = view.findViewById(R.id.ttdp_news_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only on a downward scroll that has reached the end, when the list can
                // no longer scroll down.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadMore(CATEGORY, 1);
                }
            }
        });
        presenter.refresh(CATEGORY, 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad listener registered in onViewCreated is released under the request's listener
        // key.
        presenter.detachView();
        AdListenerRegistry.getInstance().release(presenter.adRequest.getListenerKey());
    }

    @Override
    public void onNewsLoaded(boolean refresh, List<Object> news) {
        // A failed request only changes the bar text; the items already shown stay.
        if (news == null) {
            refreshBar.setText(R.string.ttdp_news_failed);
            return;
        }
        refreshBar.setText(R.string.ttdp_news_refresh);
        // For example, 10 items shown and 8 arriving give 8 after a refresh and 18 after a load
        // more.
        if (refresh) {
            items.clear();
        }
        items.addAll(news);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestEnd(long elapsed, int requestType, int inline, int code) {
        AdLog.d("NewsFragment", "news request " + requestType + " ended in " + elapsed + " ms, code " + code);
    }

    class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks ad rows and 0 news rows; onCreateViewHolder builds a frame or a text
            // view to match.
            return items.get(position) instanceof AdPlaceholder ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row;
            if (viewType == 1) {
                row = new FrameLayout(parent.getContext());
            } else {
                TextView text = new TextView(parent.getContext());
                // Padding is in px, not dp.
                text.setPadding(32, 24, 32, 24);
                text.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.ttdp_news_text));
                row = text;
            }
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            // A news row shows its title, with the user's name on a second line when a user is
            // set.
            if (item instanceof DrawItem) {
                DrawItem news = (DrawItem) item;
                ((TextView) holder.itemView).setText(news.getUser() == null ? news.getTitle()
                        : news.getTitle() + "\n" + news.getUser().getName());
                return;
            }
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A recycled frame may still hold the ad of the row it showed before.
            frame.removeAllViews();
            // computeIfAbsent stores nothing when getAd returns null, so a placeholder with no ad
            // yet asks again at its next bind.
            AdData ad = ads.computeIfAbsent(item, placeholder -> AdListenerRegistry.getInstance().getAd(presenter.adRequest));
            View adView = ad == null ? null : ad.getAdView();
            if (adView != null) {
                // A view can have only one parent, and the cached ad may still sit in another
                // frame, so it is detached before addView.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                frame.addView(adView);
            }
        }
    }
}
