package com.obraren.business.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.business.utils.contacts.ContactsLoadListener;

/**
 * On grant loads the contacts and hands them to the listener; on denial tells the listener and
 * shows where to turn the permission on.
 */
final class ContactsPermissionCallback implements PermissionUtils.SimpleCallback {
    final ContactsLoadListener listener;
    final Context context;

    ContactsPermissionCallback(ContactsLoadListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onGranted() {
        listener.onContactsLoaded(ContactsUtils.getContactsList(context));
    }

    @Override
    public void onDenied() {
        listener.onPermissionDenied();
        Toast.makeText(context, ContactsUtils.PERMISSION_HINT, Toast.LENGTH_LONG).show();
    }
}
