/*
 * Tests ContactsUtils against PhoneProvider, a fake provider registered under the contacts
 * authority, so contact queries return three fixed phone rows. The listener records each contact
 * as "name:number" and a denial as "denied" in answers, and each test compares that list. The
 * granted path reads contacts directly. The denied path goes through a UtilsTransActivity
 * permission request that the test answers by hand.
 */
package com.obraren.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.obraren.business.bean.PhoneDto;
import com.obraren.business.utils.contacts.ContactsLoadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsUtilsTest {
    /**
     * JUnit builds a new instance for each test, so answers starts empty in each one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private final ContactsLoadListener listener = new ContactsLoadListener() {
        @Override
        public void onContactsLoaded(List<PhoneDto> contacts) {
            for (PhoneDto phone : contacts) {
                answers.add(phone.getName() + ":" + phone.getTelPhone());
            }
        }

        @Override
        public void onPermissionDenied() {
            answers.add("denied");
        }
    };

    /** The phone table: one row per number. */
    public static class PhoneProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, and RowBuilder.add fills only columns
            // named in it, so the rows follow whatever columns ContactsUtils asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Ann appears twice with different numbers, so the expected list shows that each row
            // is reported and rows with the same name are not merged.
            for (String[] row : new String[][]{{"Ann", "111"}, {"Ann", "222"}, {"Bob", "333"}}) {
                cursor.newRow().add(ContactsContract.PhoneLookup.DISPLAY_NAME, row[0])
                        .add(ContactsContract.CommonDataKinds.Phone.NUMBER, row[1]);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void grantedRequestLoadsEachPhoneRow() {
        // The permission is granted before the call, so no request screen is started.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsUtils.applyContactsPermission(app, listener);
        // The list is checked without idling the looper, so on the granted path all three rows
        // reach the listener before applyContactsPermission returns.
        assertEquals(List.of("Ann:111", "Ann:222", "Bob:333"), answers);
    }

    @Test
    public void deniedRequestTellsTheListenerAndShowsTheHint() {
        // Without READ_CONTACTS, getContactsList gives an empty list instead of reading the
        // provider.
        assertTrue(ContactsUtils.getContactsList(app).isEmpty());

        ContactsUtils.applyContactsPermission(app, listener);
        // The request is made from a UtilsTransActivity started by the call; the test builds it
        // from that intent so it can receive the result.
        Activity activity = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling runs the posted permission request, which sets the request code read on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
        // The result must carry the same request code, or the activity will not match it to this
        // request.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});

        // A denial only calls onPermissionDenied; no contact rows are reported.
        assertEquals(List.of("denied"), answers);
        assertEquals(ContactsUtils.PERMISSION_HINT, ShadowToast.getTextOfLatestToast());
        assertTrue(ContactsUtils.PERMISSION_HINT.contains("WiFi助手"));
    }
}
