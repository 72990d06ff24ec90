/*
 * Checks and requests permission to read contacts, and reads every phone entry from the device's
 * contacts provider into a list of name and number pairs. Requests go through the permission
 * library with a rationale listener that always asks again and a callback built from the caller's
 * listener and context. Reading proceeds only when the permission is already granted, so callers
 * request it first.
 */
package com.obraren.business.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.business.R;
import com.obraren.business.bean.PhoneDto;
import com.obraren.business.utils.contacts.ContactsLoadListener;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtils {
    private static final Uri PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private static final String DISPLAY_NAME_COLUMN = ContactsContract.PhoneLookup.DISPLAY_NAME;
    private static final String PHONE_NUMBER_COLUMN = ContactsContract.CommonDataKinds.Phone.NUMBER;

    /**
     * This is evaluated during class initialisation, so AppContextHolder must already hold the
     * application context before any member of this class is first used.
     */
    static final String PERMISSION_HINT = "请在设置-应用-" + AppContextHolder.getApplicationContext()
                                                                       .getResources()
                                                                       .getString(R.string.app_name) + "-权限中开启通讯录权限，以正常使用";


    public static boolean canReadContacts() {
        return PermissionUtils.isGranted(android.Manifest.permission.READ_CONTACTS);
    }

    public static void applyContactsPermission(Context context, ContactsLoadListener listener) {
        // "CONTACTS" is a permission group name that the library resolves to its permissions, and
        // the theme callback makes the library's transparent request activity full screen.
        PermissionUtils.permission("CONTACTS").rationale(new ContactsPermissionRationale())
                .callback(new ContactsPermissionCallback(listener, context))
                .theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Returns an empty list, never null, when permission is missing, the query gives no cursor or
     * there are no rows. There is one entry per phone row, so a contact with two numbers appears
     * twice under the same name.
     */
    public static List<PhoneDto> getContactsList(Context context) {
        List<PhoneDto> contactsList = new ArrayList<>();
        if (canReadContacts()) {
            ContentResolver contentResolver = context.getContentResolver();
            // With no selection and no sort order, all phone rows come back in the provider's own
            // order.
            Cursor cursor = contentResolver.query(PHONE_URI,
                    new String[]{PHONE_NUMBER_COLUMN, DISPLAY_NAME_COLUMN}, null, null,
                    null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        PhoneDto phoneDto = new PhoneDto();
                        // Both columns are in the projection, so the lookups by name find them on
                        // every row.
                        phoneDto.setName(cursor.getString(cursor.getColumnIndex(DISPLAY_NAME_COLUMN)));
                        phoneDto.setTelPhone(cursor.getString(cursor.getColumnIndex(PHONE_NUMBER_COLUMN)));
                        contactsList.add(phoneDto);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        return contactsList;
    }

}
