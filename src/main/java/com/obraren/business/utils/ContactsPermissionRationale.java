/*
 * Answers every rationale request from the permission library by asking it to request the
 * permission again straight away, without showing an explanation.
 */
package com.obraren.business.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

final class ContactsPermissionRationale implements PermissionUtils.OnRationaleListener {

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
