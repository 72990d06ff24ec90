package com.obraren.base.utils;

import unnamed.ToastCompat;

/** The app's toasts under the base package's name: makeText is ToastCompat's. */
public class ToastUtils extends ToastCompat {
}
