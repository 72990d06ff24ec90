// Stand-in for the content SDK's base fragment: one screen part that lives in an androidx Fragment
// (getFragment(), e_3) or, on hosts with platform fragments, an android.app.Fragment
// (getFragment2(), f). Either host inflates the layout into c_3 and hands on its lifecycle.
package com.bytedance.sdk.dp.proguard.r;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.IDPWidget;

public abstract class f implements IDPWidget {
    public Fragment e_3;
    public android.app.Fragment f;
    public View c_3;

    /** A layout id, or null for a part that overrides create. */
    protected abstract Integer getLayoutId();

    /** After the layout is made (c_3 is set). */
    protected void initView(View root) {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroyView() {
    }

    @Override
    public Fragment getFragment() {
        if (e_3 == null) {
            Host host = new Host();
            host.owner = this;
            e_3 = host;
        }
        return e_3;
    }

    public android.app.Fragment getFragment2() {
        if (f == null) {
            PlatformHost host = new PlatformHost();
            host.owner = this;
            f = host;
        }
        return f;
    }

    /** Whether the part lives in an androidx Fragment. */
    public boolean m() {
        return f == null;
    }

    /** Whether it is on screen (its fragment resumed and not hidden). */
    public boolean n() {
        return m() ? e_3 != null && e_3.isResumed() && !e_3.isHidden()
                : f.isResumed() && !f.isHidden();
    }

    public Activity o() {
        return m() ? e_3.getActivity() : f.getActivity();
    }

    public Context p() {
        return o() != null ? o() : c_3 != null ? c_3.getContext() : null;
    }

    public Resources i() {
        return p().getResources();
    }

    public FragmentManager t() {
        return e_3 == null ? null : e_3.getChildFragmentManager();
    }

    public android.app.FragmentManager x() {
        return f == null ? null : f.getChildFragmentManager();
    }

    /** Takes it off its host's fragment manager. */
    public void close() {
        if (m()) {
            if (e_3 != null && e_3.isAdded()) {
                e_3.getParentFragmentManager().beginTransaction().remove(e_3).commitAllowingStateLoss();
            }
        } else if (f.isAdded()) {
            f.getFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }

    public View create(LayoutInflater inflater, ViewGroup container) {
        c_3 = inflater.inflate(getLayoutId(), container, false);
        initView(c_3);
        return c_3;
    }

    public static class Host extends Fragment {
        f owner;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner == null ? null : owner.create(inflater, container);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (owner != null) {
                owner.onResume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (owner != null) {
                owner.onPause();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (owner != null) {
                owner.onDestroyView();
            }
        }
    }

    public static class PlatformHost extends android.app.Fragment {
        f owner;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner == null ? null : owner.create(inflater, container);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (owner != null) {
                owner.onResume();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (owner != null) {
                owner.onPause();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (owner != null) {
                owner.onDestroyView();
            }
        }
    }
}
