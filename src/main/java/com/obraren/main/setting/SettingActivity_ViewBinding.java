/*
 * Binds the settings screen's views to SettingActivity fields and sends clicks on fifteen of them
 * to the activity's single onClick method. The constructor looks up each id under a root view,
 * casts the views and stores them on the activity. It wraps each clickable view in its own
 * debounced listener, which holds the activity directly. The binding keeps the clickable views so
 * that unbind can detach every listener and null every field it set, on the binding and on the
 * activity. unbind can run once; a second call throws.
 */
package com.obraren.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.main.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
     * it has already run.
     */
    private SettingActivity target;
    /**
     * Clickable views are kept only so unbind can remove their listeners; four of them (sex, about
     * us, message, feedback) have no matching activity field, so these fields are their only
     * reference.
     */
    private View viewIvBackClose;
    private View viewLogoutLayout;
    private View viewRlSettingProfile;
    private View viewRlSettingGiveGood;
    private View viewRlSettingContact;
    private View viewRlSettingClearCache;
    private View viewCurrentVersionItem;
    private View viewRlSettingTaobaoAuthorize;
    private View viewRlSettingPhone;
    private View viewRlSettingLockScreen;
    private View viewRlSettingSignOut;
    private View viewRlSettingSex;
    private View viewRlSettingAboutUs;
    private View viewRlMessage;
    private View viewRlFeedback;

    /**
     * Main-thread only, like the other constructor, because both touch views and attach listeners.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity settingActivity) {
        // The decor view is the root of the whole window, so every id is searched for across the
        // activity's content; if the content view has not been set yet, the required lookups below
        // fail.
        this(settingActivity, settingActivity.getWindow().getDecorView());
    }

    /**
     * Each id is looked up under view. backClose throws if the id is absent, and the
     * description string becomes part of the error, so a layout missing any of these ids fails
     * here at construction.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        // Stored before any lookup; unbind later uses it both as the activity to clear and as its
        // already-unbound flag.
        this.target = settingActivity;
        // A view that needs both a field and a click handler is found once untyped and then
        // checked by castView, so the same View object gets the field value and the listener.
        View backClose = Utils.findRequiredView(view, R.id.iv_back_close, "field 'mIvBackClose' and method 'onClick'");
        settingActivity.mIvBackClose = Utils.castView(backClose, R.id.iv_back_close, "field 'mIvBackClose'", ImageView.class);
        // Kept so unbind can clear the listener, because nulling the activity field alone would
        // leave the listener attached.
        this.viewIvBackClose = backClose;
        // Every listener built here forwards to the same activity.onClick, so that method has to
        // tell the rows apart by the View it receives.
        backClose.setOnClickListener(new BackCloseClickListener(this, settingActivity));
        // Display-only views are found and cast in one call and get no listener, so the binding
        // keeps nothing for them.
        settingActivity.mCacheSizeTv = Utils.findRequiredViewAsType(view, R.id.cache_size_tv, "field 'mCacheSizeTv'", TextView.class);
        settingActivity.mCurrentVersionText = Utils.findRequiredViewAsType(view, R.id.current_version_text, "field 'mCurrentVersionText'", TextView.class);
        View logoutLayout = Utils.findRequiredView(view, R.id.logout_layout, "field 'mLoginOutLayout' and method 'onClick'");
        settingActivity.mLoginOutLayout = Utils.castView(logoutLayout, R.id.logout_layout, "field 'mLoginOutLayout'", RelativeLayout.class);
        this.viewLogoutLayout = logoutLayout;
        logoutLayout.setOnClickListener(new LogoutClickListener(this, settingActivity));
        settingActivity.mRlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        View settingProfile = Utils.findRequiredView(view, R.id.rl_setting_profile, "field 'mRlSettingProfile' and method 'onClick'");
        settingActivity.mRlSettingProfile = Utils.castView(settingProfile, R.id.rl_setting_profile, "field 'mRlSettingProfile'", RelativeLayout.class);
        this.viewRlSettingProfile = settingProfile;
        settingProfile.setOnClickListener(new ProfileClickListener(this, settingActivity));
        View settingGiveGood = Utils.findRequiredView(view, R.id.rl_setting_give_good, "field 'mRlSettingGiveGood' and method 'onClick'");
        settingActivity.mRlSettingGiveGood = Utils.castView(settingGiveGood, R.id.rl_setting_give_good, "field 'mRlSettingGiveGood'", RelativeLayout.class);
        this.viewRlSettingGiveGood = settingGiveGood;
        settingGiveGood.setOnClickListener(new GiveGoodClickListener(this, settingActivity));
        View settingContact = Utils.findRequiredView(view, R.id.rl_setting_contact, "field 'mRlSettingContact' and method 'onClick'");
        settingActivity.mRlSettingContact = Utils.castView(settingContact, R.id.rl_setting_contact, "field 'mRlSettingContact'", RelativeLayout.class);
        this.viewRlSettingContact = settingContact;
        settingContact.setOnClickListener(new ContactClickListener(this, settingActivity));
        View settingClearCache = Utils.findRequiredView(view, R.id.rl_setting_clear_cache, "field 'mRlSettingClearCache' and method 'onClick'");
        settingActivity.mRlSettingClearCache = Utils.castView(settingClearCache, R.id.rl_setting_clear_cache, "field 'mRlSettingClearCache'", RelativeLayout.class);
        this.viewRlSettingClearCache = settingClearCache;
        settingClearCache.setOnClickListener(new ClearCacheClickListener(this, settingActivity));
        View currentVersionItem = Utils.findRequiredView(view, R.id.current_version_item, "field 'mCurrentVersionItem' and method 'onClick'");
        settingActivity.mCurrentVersionItem = Utils.castView(currentVersionItem, R.id.current_version_item, "field 'mCurrentVersionItem'", RelativeLayout.class);
        this.viewCurrentVersionItem = currentVersionItem;
        currentVersionItem.setOnClickListener(new CurrentVersionClickListener(this, settingActivity));
        View taobaoItem = Utils.findRequiredView(view, R.id.rl_setting_taobao_authorize, "field 'mTaobaoItem' and method 'onClick'");
        settingActivity.mTaobaoItem = Utils.castView(taobaoItem, R.id.rl_setting_taobao_authorize, "field 'mTaobaoItem'", RelativeLayout.class);
        this.viewRlSettingTaobaoAuthorize = taobaoItem;
        taobaoItem.setOnClickListener(new TaobaoAuthorizeClickListener(this, settingActivity));
        settingActivity.mTaobaoName = Utils.findRequiredViewAsType(view, R.id.taobao_name_tv, "field 'mTaobaoName'", TextView.class);
        settingActivity.mTvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        View settingPhone = Utils.findRequiredView(view, R.id.rl_setting_phone, "field 'mSettingPhoneItem' and method 'onClick'");
        settingActivity.mSettingPhoneItem = Utils.castView(settingPhone, R.id.rl_setting_phone, "field 'mSettingPhoneItem'", RelativeLayout.class);
        this.viewRlSettingPhone = settingPhone;
        settingPhone.setOnClickListener(new PhoneClickListener(this, settingActivity));
        settingActivity.mPhoneTv = Utils.findRequiredViewAsType(view, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        settingActivity.mLogoutTv = Utils.findRequiredViewAsType(view, R.id.tv_logout, "field 'mLogoutTv'", TextView.class);
        settingActivity.mArrowPhone = Utils.findRequiredViewAsType(view, R.id.iv_arrow_phone, "field 'mArrowPhone'", ImageView.class);
        settingActivity.mArrowTaobao = Utils.findRequiredViewAsType(view, R.id.iv_arrow_taobao, "field 'mArrowTaobao'", ImageView.class);
        View lockScreenLayout = Utils.findRequiredView(view, R.id.rl_setting_lock_screen, "field 'mLockScreenLayout' and method 'onClick'");
        settingActivity.mLockScreenLayout = Utils.castView(lockScreenLayout, R.id.rl_setting_lock_screen, "field 'mLockScreenLayout'", RelativeLayout.class);
        this.viewRlSettingLockScreen = lockScreenLayout;
        lockScreenLayout.setOnClickListener(new LockScreenClickListener(this, settingActivity));
        // Fetched as a plain View with no cast, so any view type under that id is accepted.
        settingActivity.mLockScreenLineView = Utils.findRequiredView(view, R.id.line_lock_screen, "field 'mLockScreenLineView'");
        View signOutLayout = Utils.findRequiredView(view, R.id.rl_setting_signOut, "field 'mSignOutLayout' and method 'onClick'");
        settingActivity.mSignOutLayout = Utils.castView(signOutLayout, R.id.rl_setting_signOut, "field 'mSignOutLayout'", RelativeLayout.class);
        this.viewRlSettingSignOut = signOutLayout;
        signOutLayout.setOnClickListener(new SignOutClickListener(this, settingActivity));
        // The last four rows only need a click handler: the description names just the method, no
        // activity field is set, and the binding field is the only reference kept.
        this.viewRlSettingSex = Utils.findRequiredView(view, R.id.rl_setting_sex, "method 'onClick'");
        this.viewRlSettingSex.setOnClickListener(new SexClickListener(this, settingActivity));
        this.viewRlSettingAboutUs = Utils.findRequiredView(view, R.id.rl_setting_about_us, "method 'onClick'");
        this.viewRlSettingAboutUs.setOnClickListener(new AboutUsClickListener(this, settingActivity));
        this.viewRlMessage = Utils.findRequiredView(view, R.id.rl_message, "method 'onClick'");
        this.viewRlMessage.setOnClickListener(new MessageClickListener(this, settingActivity));
        this.viewRlFeedback = Utils.findRequiredView(view, R.id.rl_feedback, "method 'onClick'");
        this.viewRlFeedback.setOnClickListener(new FeedbackClickListener(this, settingActivity));
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, otherwise the
     * activity fields and listeners would stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity settingActivity = this.target;
        // A second call throws here instead of running into the already-nulled binding fields
        // below.
        if (settingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work, so the guard above trips on any later call.
        this.target = null;
        // Each of the twenty-one activity fields assigned in the constructor is reset, so the
        // activity stops holding these views after unbinding.
        settingActivity.mIvBackClose = null;
        settingActivity.mCacheSizeTv = null;
        settingActivity.mCurrentVersionText = null;
        settingActivity.mLoginOutLayout = null;
        settingActivity.mRlTitle = null;
        settingActivity.mRlSettingProfile = null;
        settingActivity.mRlSettingGiveGood = null;
        settingActivity.mRlSettingContact = null;
        settingActivity.mRlSettingClearCache = null;
        settingActivity.mCurrentVersionItem = null;
        settingActivity.mTaobaoItem = null;
        settingActivity.mTaobaoName = null;
        settingActivity.mTvSex = null;
        settingActivity.mSettingPhoneItem = null;
        settingActivity.mPhoneTv = null;
        settingActivity.mLogoutTv = null;
        settingActivity.mArrowPhone = null;
        settingActivity.mArrowTaobao = null;
        settingActivity.mLockScreenLayout = null;
        settingActivity.mLockScreenLineView = null;
        settingActivity.mSignOutLayout = null;
        // For each of the fifteen clickable views the listener is removed before the reference is
        // dropped, so the view no longer reaches the activity through a listener.
        this.viewIvBackClose.setOnClickListener(null);
        this.viewIvBackClose = null;
        this.viewLogoutLayout.setOnClickListener(null);
        this.viewLogoutLayout = null;
        this.viewRlSettingProfile.setOnClickListener(null);
        this.viewRlSettingProfile = null;
        this.viewRlSettingGiveGood.setOnClickListener(null);
        this.viewRlSettingGiveGood = null;
        this.viewRlSettingContact.setOnClickListener(null);
        this.viewRlSettingContact = null;
        this.viewRlSettingClearCache.setOnClickListener(null);
        this.viewRlSettingClearCache = null;
        this.viewCurrentVersionItem.setOnClickListener(null);
        this.viewCurrentVersionItem = null;
        this.viewRlSettingTaobaoAuthorize.setOnClickListener(null);
        this.viewRlSettingTaobaoAuthorize = null;
        this.viewRlSettingPhone.setOnClickListener(null);
        this.viewRlSettingPhone = null;
        this.viewRlSettingLockScreen.setOnClickListener(null);
        this.viewRlSettingLockScreen = null;
        this.viewRlSettingSignOut.setOnClickListener(null);
        this.viewRlSettingSignOut = null;
        this.viewRlSettingSex.setOnClickListener(null);
        this.viewRlSettingSex = null;
        this.viewRlSettingAboutUs.setOnClickListener(null);
        this.viewRlSettingAboutUs = null;
        this.viewRlMessage.setOnClickListener(null);
        this.viewRlMessage = null;
        this.viewRlFeedback.setOnClickListener(null);
        this.viewRlFeedback = null;
    }

    // The views' click listeners, each debounced: Butterknife ignores a click arriving before the
    // previous debounced click's frame has finished.

    private static final class BackCloseClickListener extends DebouncingOnClickListener {
        /**
         * Back-reference to the binding that created this listener.
         */
        final SettingActivity_ViewBinding binding;
        /**
         * Held explicitly because the class is static and has no implicit reference to an
         * enclosing instance.
         */
        final SettingActivity activity;

        /**
         * Built once per binding in the constructor, so one listener instance serves the
         * back/close image for the binding's lifetime.
         */
        BackCloseClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        /**
         * Runs only for a click that passes the debounce in the superclass's onClick; the
         * back/close image click goes to activity.onClick.
         */
        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    private static final class LogoutClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Created and attached to the logout layout in the binding constructor, right after that
         * view is cast and stored.
         */
        LogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Hands the logout layout's view to activity.onClick unchanged; the activity decides
            // what logging out does.
            this.activity.onClick(view);
        }
    }

    private static final class ProfileClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Bound to the profile row; the same activity instance is shared with every other listener
         * of this binding.
         */
        ProfileClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Forwards the profile row's click to activity.onClick, the shared handler for all
            // fifteen clickable views.
            this.activity.onClick(view);
        }
    }

    private static final class GiveGoodClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the give-good row once, at binding time.
         */
        GiveGoodClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Routes a debounced give-good click to activity.onClick with the row's view as
            // argument.
            this.activity.onClick(view);
        }
    }

    private static final class ContactClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the contact row; removed again only when unbind sets that view's listener to
         * null.
         */
        ContactClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Passes the contact row's view to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class ClearCacheClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the clear-cache row, whose size label is bound separately as a display-only
         * field.
         */
        ClearCacheClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Sends the clear-cache click to activity.onClick; rapid repeat taps are filtered by
            // the superclass before reaching here.
            this.activity.onClick(view);
        }
    }

    private static final class CurrentVersionClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the current-version row, next to the separately bound version text.
         */
        CurrentVersionClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Forwards the current-version row's click to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class TaobaoAuthorizeClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the authorize row, whose name label and arrow are bound without listeners.
         */
        TaobaoAuthorizeClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Routes the authorize row's click to activity.onClick with that row's view.
            this.activity.onClick(view);
        }
    }

    private static final class PhoneClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the phone row; the phone text and arrow beside it get no listener.
         */
        PhoneClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Hands the phone row's view to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class LockScreenClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the lock-screen row; the divider line under it is bound as a plain view
         * without a listener.
         */
        LockScreenClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Forwards the lock-screen row's click to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class SignOutClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the sign-out layout, one of the views bound both to an activity field and to
         * a listener.
         */
        SignOutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Passes the sign-out layout's view to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class SexClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the sex row, which has no activity field; the binding's own field is what
         * lets unbind detach this listener.
         */
        SexClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Routes the sex row's click to activity.onClick; the sex text shown elsewhere is
            // bound separately as a display-only view.
            this.activity.onClick(view);
        }
    }

    private static final class AboutUsClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the about-us row, another click-only view with no activity field.
         */
        AboutUsClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Forwards the about-us row's click to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class MessageClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the message row, bound only for its click.
         */
        MessageClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Passes the message row's view to activity.onClick.
            this.activity.onClick(view);
        }
    }

    private static final class FeedbackClickListener extends DebouncingOnClickListener {
        final SettingActivity_ViewBinding binding;
        final SettingActivity activity;

        /**
         * Attached to the feedback row, the last listener created in the constructor.
         */
        FeedbackClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
            super();
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            // Routes the feedback row's click to activity.onClick, like every other listener in
            // this binding.
            this.activity.onClick(view);
        }
    }
}
