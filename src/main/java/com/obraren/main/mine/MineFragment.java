/*
 * Lazily builds the mine tab's list and fills it from the idiom activity service, which ARouter
 * finds by interface. lazyInit attaches a vertical list to the shared ModuleAdapter and requests
 * the mine modules. The response's "data" string is parsed by fastjson into TaskRewardsConfig, and
 * its module list becomes the adapter's rows. Each row gets an ad holder or a tasks holder by
 * module type, and binding picks the cast from the holder's class.
 */
package com.obraren.main.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.business.fragment.LazyAndroidXFragment;
import com.obraren.business.holder.BaseViewHolder;
import com.obraren.business.router.idiomactivityservice.IIdiomActivityService;
import com.obraren.main.R;
import com.obraren.main.mine.holder.MineInsertADHolder;
import com.obraren.main.mine.holder.MineTasksToWinRewardsHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.TaskRewardsConfig;

/** The mine tab: the backend's modules, one row each, a tasks list or an ad. */
public class MineFragment extends LazyAndroidXFragment {

    /**
     * View type ids returned by getItemViewType; TYPE_AD also covers null modules.
     */
    private static final int TYPE_TASKS = 0;
    private static final int TYPE_AD = 1;

    /**
     * Created with the fragment and starting with an empty list, so the list shows zero rows until
     * the response arrives.
     */
    final ModuleAdapter adapter = new ModuleAdapter();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyInit() {
        // The list comes from the layout named by layoutResID.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_mine);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ARouter.getInstance().navigation(IIdiomActivityService.class).moduleMine(response -> {
            TaskRewardsConfig config = JSON.parseObject(response.optString("data"), TaskRewardsConfig.class);
            // A null config or a null module list leaves the adapter's current rows as they are.
            if (config != null && config.moduleList != null) {
                // The parsed list replaces the adapter's list reference, so notifyDataSetChanged
                // redraws every row.
                adapter.modules = config.moduleList;
                adapter.notifyDataSetChanged();
            }
        }, null);
    }

    static class ModuleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        List<TaskRewardsConfig.ModuleBean> modules = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            TaskRewardsConfig.ModuleBean module = modules.get(position);
            // A null module or one whose moduleType equals MODULE_TYPE_AD gets an ad row; every
            // other module gets a tasks row.
            return module == null || TaskRewardsConfig.MODULE_TYPE_AD.equals(module.moduleType) ? TYPE_AD : TYPE_TASKS;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_AD) {
                return new MineInsertADHolder(inflater.inflate(R.layout.mine_insert_ad_holder, parent, false));
            }
            return new MineTasksToWinRewardsHolder(inflater.inflate(R.layout.mine_tasks_to_win_rewards_holder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Dispatches on the holder class that onCreateViewHolder chose from the view type, so
            // a null module is passed to the ad holder's bindData.
            if (holder instanceof MineInsertADHolder) {
                ((MineInsertADHolder) holder).bindData(modules.get(position));
            } else {
                ((MineTasksToWinRewardsHolder) holder).bindData(modules.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return modules.size();
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            // Hands recycling to the holder's own onViewRecycled.
            holder.onViewRecycled();
        }
    }
}
