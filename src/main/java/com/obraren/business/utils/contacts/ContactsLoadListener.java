package com.obraren.business.utils.contacts;

import com.obraren.business.bean.PhoneDto;

import java.util.List;

/**
 * Answer of ContactsUtils.applyContactsPermission: the contacts once the permission is granted,
 * or the denial.
 */
public interface ContactsLoadListener {
    void onContactsLoaded(List<PhoneDto> contacts);

    void onPermissionDenied();
}
